/*
 * Pairs an integer location with a date kept as a string; instances compare by value.
 */
package net.ralrilor.cleaner.config.bean

data class TodayHideLocation(
    val location: Int,
    val date: String
)
