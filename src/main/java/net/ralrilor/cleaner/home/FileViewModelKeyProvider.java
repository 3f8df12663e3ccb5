/*
 * Dagger Factory that returns FileViewModel's fully qualified name as a String;
 * checkNotNullFromProvides rejects a null.
 */
package net.ralrilor.cleaner.home;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FileViewModelKeyProvider implements Factory {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(FileViewModelName.getName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
