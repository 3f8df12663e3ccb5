/*
 * Dagger Factory whose get() supplies the ConfigViewModel class name as a key;
 * checkNotNullFromProvides throws if that name is null.
 */
package net.ralrilor.cleaner.config;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ConfigViewModelProvider implements Factory {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(ConfigViewModelName.className());
    }

    @Override
    public String get() {
        return key();
    }
}
