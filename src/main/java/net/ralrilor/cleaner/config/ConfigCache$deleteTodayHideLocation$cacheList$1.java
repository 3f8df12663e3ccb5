package net.ralrilor.cleaner.config;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.ralrilor.cleaner.config.bean.TodayHideLocation;

/**
 * Subclassing TypeToken keeps the element type TodayHideLocation at runtime, so Gson can rebuild a
 * typed ArrayList instead of a list of generic maps.
 */
public final class ConfigCache$deleteTodayHideLocation$cacheList$1 extends TypeToken<ArrayList<TodayHideLocation>> {
    ConfigCache$deleteTodayHideLocation$cacheList$1() {
    }
}
