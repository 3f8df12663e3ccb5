/*
 * Dagger Factory that returns HomeViewModel's fully qualified name as a String;
 * checkNotNullFromProvides rejects a null.
 */
package net.ralrilor.cleaner.home;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HomeViewModelKeyProvider implements Factory {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(HomeViewModelName.getName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
