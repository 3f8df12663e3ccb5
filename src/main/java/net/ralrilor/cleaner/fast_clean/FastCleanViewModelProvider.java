/*
 * Dagger Factory whose get() supplies the FastCleanViewModel class name as a key;
 * checkNotNullFromProvides throws if that name is null.
 */
package net.ralrilor.cleaner.fast_clean;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class FastCleanViewModelProvider implements Factory {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(FastCleanViewModelName.className());
    }

    @Override
    public String get() {
        return key();
    }
}
