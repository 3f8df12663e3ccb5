package net.ralrilor.cleaner.home;

import za.d_2;

public final class FileViewModelKeyProvider implements mb.a_2 {
    public static String getKey() {
        // Derived from FileViewModelName, so both must change together.
        return d_2.d(FileViewModelName.getName());
    }
}
