/*
 * Returns ConfigViewModel's fully qualified class name as a constant string.
 */
package net.ralrilor.cleaner.config;

public final class ConfigViewModelName {
    public static String className() {
        return "net.ralrilor.cleaner.config.ConfigViewModel";
    }
}
