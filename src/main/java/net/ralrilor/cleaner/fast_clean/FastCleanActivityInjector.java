/*
 * Declares one inject method that fills a given FastCleanActivity.
 */
package net.ralrilor.cleaner.fast_clean;

public interface FastCleanActivityInjector {
    void inject(FastCleanActivity target);
}
