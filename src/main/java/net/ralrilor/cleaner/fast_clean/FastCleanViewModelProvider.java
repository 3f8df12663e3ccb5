package net.ralrilor.cleaner.fast_clean;

import mb.a_2;

import za.d_2;

public final class FastCleanViewModelProvider implements a_2 {
    /**
     * The key is computed from the class-name string, so it changes if that string changes.
     */
    public static String key() {
        return d_2.d(FastCleanViewModelName.className());
    }
}
