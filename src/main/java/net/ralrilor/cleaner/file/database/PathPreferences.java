/*
 * Immutable value for one folder row, with every field set once. The id is either given explicitly
 * or, through the shorter constructors, set to 0. The Integer feature is unboxed when passed on,
 * so a null feature throws NullPointerException.
 */
package net.ralrilor.cleaner.file.database;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A folder (absolute path) that a cleaning feature looks in, keyed by feature code; excludes marks
 * the entries that come from the external path list. Room entity of table PathPreferences, unique
 * on (path, feature).
 */
public final class PathPreferences {
    private final int id;
    private final String path;
    private final int feature;
    private final boolean excludes;

    public PathPreferences(int id, String path, int feature, boolean excludes) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.path = path;
        this.feature = feature;
        this.excludes = excludes;
    }

    public PathPreferences(String path, Integer feature, boolean excludes) {
        // The feature is unboxed here, so null throws, and the id is passed as 0.
        this(0, path, feature, excludes);
    }

    // Bit 4 of the mask gives excludes its default, false.
    public PathPreferences(String path, Integer feature, boolean excludes, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 with excludes true gives false, while mask 0 keeps true.
        this(path, feature, (mask & 4) == 0 && excludes);
    }

    public int getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public int getFeature() {
        return this.feature;
    }

    public boolean getExcludes() {
        return this.excludes;
    }

    @Override
    public String toString() {
        // The id is left out of the text, so rows with the same path, feature and flag print the
        // same.
        return "PathPreferences(path=" + this.path + ", feature=" + this.feature + ", excludes=" + this.excludes + ')';
    }
}
