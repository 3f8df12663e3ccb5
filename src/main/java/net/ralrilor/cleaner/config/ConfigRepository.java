/*
 * Holds the dependencies for configuration work: an Android context, Gson, an AdHttpUseCase as the
 * HTTP client, a ConfigCache and an EventLogger.
 */
package net.ralrilor.cleaner.config;

import analytics.EventLogger;

import android.content.Context;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdHttpUseCase;

public final class ConfigRepository {

    private final Context context;
    private final Gson gson;
    private final AdHttpUseCase httpClient;
    private final ConfigCache cache;
    private final EventLogger eventLogger;

    public ConfigRepository(
            Context context,
            final Gson gson,
            final AdHttpUseCase httpClient,
            final ConfigCache cache,
            final EventLogger eventLogger
    ) {
        // Each dependency is checked before any field is assigned, so an instance never exists
        // with a null collaborator.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");
        this.context = context;
        this.gson = gson;
        this.httpClient = httpClient;
        this.cache = cache;
        this.eventLogger = eventLogger;
    }
}
