/*
 * Holds one record of question counts, scores, and start and finish times, all as nullable mutable
 * fields.
 */
package com.fs.android.zikaole.net.bean

/**
 * No parameter has a default, so all eighteen arguments must be given; Scores is an Int while
 * TotalScores is a Double.
 */
data class SmartCreateCardBean(
    var CourseId: Int?,
    var CreatedAt: String?,
    var FinishTime: String?,
    var Id: Int?,
    var LastItemId: Int?,
    var questionCount: Int?,
    var QuestionCountErr: Int?,
    var QuestionCountFinish: Int?,
    var QuestionCountOK: Int?,
    var Scores: Int?,
    var StartTime: String?,
    var StudentId: Int?,
    var title: String?,
    var TotalScores: Double?,
    var Type: Int?,
    var UpdatedAt: String?,
    var QuestionLongLimit: Long?,
    var Remark: String?
)
