package net.ralrilor.cleaner.config;

import mb.a_2;

import za.d_2;

public final class ConfigViewModelProvider implements a_2 {
    /**
     * The key is computed from the class-name string, so changing that string changes the key.
     */
    public static String key() {
        return d_2.d(ConfigViewModelName.className());
    }
}
