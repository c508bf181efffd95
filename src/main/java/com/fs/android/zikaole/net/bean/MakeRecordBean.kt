package com.fs.android.zikaole.net.bean

/**
 * 做题记录: an empty finishTime means unfinished; scores are strings. isSelect is local only.
 */
data class MakeRecordBean(
    var finishTime: String? = null,
    var id: Int? = null,
    var questionCount: Int? = null,
    var questionCountFinish: Int? = null,
    var scores: String? = null,
    var title: String? = null,
    var titleSub: String? = null,
    var totalScores: String? = null,
    var type: Int? = null,
    var isSelect: Boolean = false
)
