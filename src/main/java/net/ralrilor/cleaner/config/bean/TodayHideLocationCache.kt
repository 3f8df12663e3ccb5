/*
 * Holds a list of TodayHideLocation entries as one value-compared object.
 */
package net.ralrilor.cleaner.config.bean

data class TodayHideLocationCache(
    val cacheList: List<TodayHideLocation>
)
