package com.fs.android.zikaole.net.bean

/**
 *  @Describe 收藏答案
 */
data class CollectBean(
    var CreatedAt: String?,
    var Id: String?,
    var Note: String?,
    var Question: CollectQuestion?,
    var QuestionId: String?,
    var QuestionRecordType: Int?,
    var QuestionRecordsId: Int?,
    var QuestionRecordsItemId: Int?,
    var Type: Int?,
    var UpdatedAt: String?
)
