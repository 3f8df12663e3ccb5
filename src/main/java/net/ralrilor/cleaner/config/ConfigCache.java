package net.ralrilor.cleaner.config;

import app.cleaner.PreferencesHelper;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores config data through the preferences helper, with Gson converting objects to and from
 * text.
 */
public final class ConfigCache {
    private final Gson gson;

    private final PreferencesHelper sharedPreferencesHelper;

    /**
     * Both dependencies are required; a null argument throws before any field is set.
     */
    public ConfigCache(
            final PreferencesHelper sharedPreferencesHelper,
            final Gson gson
    ) {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.gson = gson;
    }

    /**
     * Single shared companion; the marker constructor only delegates to the private one.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
