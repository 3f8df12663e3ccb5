/*
 * Returns FastCleanViewModel's fully qualified class name as a constant string.
 */
package net.ralrilor.cleaner.fast_clean;

public final class FastCleanViewModelName {
    public static String className() {
        return "net.ralrilor.cleaner.fast_clean.FastCleanViewModel";
    }
}
