/*
 * Holds a response's placement list and status code, with key strings for reading it.
 */
package net.ralrilor.cleaner.configv2.data

data class AdPlacementResponse(
    val rtlkzirdntij: List<AdPlacement>,
    val fvzryubkn: Int
) {
    companion object{
        /**
         * Matches the fvzryubkn property name that getCode() returns.
         */
        const val code_key = "fvzryubkn"
        const val response_level1_key = "pmdqnokbrxy"
        const val response_level2_key = "mekjrvfgwfvz"
    }

    fun getAdLocations(): List<AdPlacement> {
        return rtlkzirdntij
    }

    fun getCode(): Int {
        return fvzryubkn
    }
}
