package net.ralrilor.cleaner.config.bean

/**
 * Equality and copy compare all four fields, including the ciphertext and vitiationTime.
 */
data class Information(
    //"ciphertext": "密文",
    //"dailyRecordId": "每日记录id",
    //"analysisId": "分析id",
    //"vitiationTime": 失效时间
    val ciphertext: String,
    val dailyRecordId: String,
    val analysisId: String,
    val vitiationTime: Long
)
