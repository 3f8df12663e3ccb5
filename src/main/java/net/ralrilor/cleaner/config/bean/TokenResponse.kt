package net.ralrilor.cleaner.config.bean

/**
 * The ment status code sits beside information; both are non-nullable in this type.
 */
data class TokenResponse(
    //"explain": "说明",
    //"information": "详细信息",
    //"ment": 状态码
    val explain: String,
    val information: Information,
    val ment: Int
)
