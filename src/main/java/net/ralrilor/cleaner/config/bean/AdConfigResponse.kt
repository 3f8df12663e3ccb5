package net.ralrilor.cleaner.config.bean

//广告配置返回
data class AdConfigResponse(
    val notes: String,
    val record: List<AdvertisementData>,
    val backState: Int
)
