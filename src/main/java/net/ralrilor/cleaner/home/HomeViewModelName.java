/*
 * Returns the fully qualified class name of HomeViewModel as a constant.
 */
package net.ralrilor.cleaner.home;

public final class HomeViewModelName {
    public static String getName() {
        return "net.ralrilor.cleaner.home.HomeViewModel";
    }
}
