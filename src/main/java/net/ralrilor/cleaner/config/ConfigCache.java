/*
 * Holds a preferences helper and a Gson instance for reading and writing cached configuration, and
 * declares type tokens for a list of TodayHideLocation. Both dependencies are rejected if null
 * when the cache is built.
 */
package net.ralrilor.cleaner.config;

import app.cleaner.PreferencesHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.ralrilor.cleaner.config.bean.TodayHideLocation;

public final class ConfigCache {
    private final Gson gson;

    private final PreferencesHelper sharedPreferencesHelper;

    public ConfigCache(
            final PreferencesHelper sharedPreferencesHelper,
            final Gson gson
    ) {
        // checkNotNullParameter throws a NullPointerException naming the parameter, so a missing
        // dependency fails at construction instead of on first use.
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.gson = gson;
    }

    public static final Companion companion = new Companion(null);

    /**
     * Has no members; the public constructor taking a DefaultConstructorMarker only delegates to
     * the private one, and that is how the static companion field is built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Subclassing TypeToken keeps the full generic type ArrayList<TodayHideLocation> at runtime,
     * which Gson needs because a plain ArrayList class loses its element type to erasure.
     */
    private static final class GetTodayHideLocationListType extends TypeToken<ArrayList<TodayHideLocation>> {
        GetTodayHideLocationListType() {
        }
    }

    /**
     * Captures the same list type as its own class.
     */
    private static final class SaveTodayHideLocationListType extends TypeToken<ArrayList<TodayHideLocation>> {
        SaveTodayHideLocationListType() {
        }
    }

    /**
     * Captures the same list type again, as a separate class.
     */
    private static final class DeleteTodayHideLocationListType extends TypeToken<ArrayList<TodayHideLocation>> {
        DeleteTodayHideLocationListType() {
        }
    }
}
