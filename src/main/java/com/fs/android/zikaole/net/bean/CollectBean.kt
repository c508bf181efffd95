package com.fs.android.zikaole.net.bean

/**
 *  @Describe 收藏答案
 */
data class CollectBean(
    var createdAt: String?,
    var id: String?,
    var Note: String?,
    var question: CollectQuestion?,
    var QuestionId: String?,
    var questionRecordType: Int?,
    var QuestionRecordsId: Int?,
    var QuestionRecordsItemId: Int?,
    var Type: Int?,
    var UpdatedAt: String?
)
