/*
 * Returns the fully qualified class name of FileViewModel as a constant.
 */
package net.ralrilor.cleaner.home;

public final class FileViewModelName {
    public static String getName() {
        return "net.ralrilor.cleaner.home.FileViewModel";
    }
}
