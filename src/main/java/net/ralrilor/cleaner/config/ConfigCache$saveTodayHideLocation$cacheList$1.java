package net.ralrilor.cleaner.config;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.ralrilor.cleaner.config.bean.TodayHideLocation;

/**
 * Captures ArrayList<TodayHideLocation> as a runtime type so Gson serializes and reads back the
 * list with its element class.
 */
public final class ConfigCache$saveTodayHideLocation$cacheList$1 extends TypeToken<ArrayList<TodayHideLocation>> {
    ConfigCache$saveTodayHideLocation$cacheList$1() {
    }
}
