/*
 * Holds one placement entry behind named getters; the show limit reads tamncu and the click limit
 * reads nqvkelymudpej.
 */
package net.ralrilor.cleaner.configv2.data

// Property names are the serialized keys of the placement config.
data class AdPlacement(
    val fwcqsavqx: String,
    val ztbzdocr: Long,
    val zqdrfrifvwkru: String,
    val tamncu: Int,
    val nqvkelymudpej: Int
) {
    fun getAdUnitId(): String {
        return fwcqsavqx
    }

    fun getAdPlacementId(): Long {
        return ztbzdocr
    }

    fun getClickLimitCount(): Int {
        return nqvkelymudpej
    }

    fun getShowLimitCount(): Int {
        return tamncu
    }

    /**
     * True only for the exact string "1", and any other value leaves the placement enabled.
     */
    fun disable(): Boolean {
        return zqdrfrifvwkru == "1"
    }
}
