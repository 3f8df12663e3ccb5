package net.ralrilor.cleaner.config.bean

//广告信息实体
data class AdvertisementData(
    val showAmount: Int,//	广告显示上限
    val showStatus: Int,//	显示状态
    val adPallet: Int,//	广告平台ID
    val infoMold: Int,//	信息模式
    val advertiseKey: String,//	广告密钥
    val advButtionCondition: Int,//广告结束按钮出现时长
    val gainForm: String,// 加载模板
    val handOut: String,//投放位置
    val adsLocation: Int,//广告位id
    val definition: String,//	备注
    val clickNumber: Int,//	广告点击上限
    val handsetId: String//	手机ID
) {// 当前显示次数
    /**
     * Declared in the body, not the constructor, so equals, hashCode, toString and copy ignore
     * these counters, and a copy starts again at 0.
     */
    var currentShowTime = 0

    // 当前点击次数
    var currentClickTime = 0
}
