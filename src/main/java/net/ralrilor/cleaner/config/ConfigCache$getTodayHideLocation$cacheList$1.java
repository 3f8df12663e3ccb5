package net.ralrilor.cleaner.config;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.ralrilor.cleaner.config.bean.TodayHideLocation;

/**
 * Captures ArrayList<TodayHideLocation> as a runtime type so Gson deserializes the stored list
 * with the right element class.
 */
public final class ConfigCache$getTodayHideLocation$cacheList$1 extends TypeToken<ArrayList<TodayHideLocation>> {
    ConfigCache$getTodayHideLocation$cacheList$1() {
    }
}
