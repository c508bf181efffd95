/*
 * Holds an answer card's counts, scores, times and QrItem list as mutable fields; all but
 * RelationId and QuestionTypeStyle are nullable, so readers must handle null values.
 */
package com.fs.android.zikaole.net.bean

data class AnswerCardDetailsBean(
    var CourseId: Int?,
    var CreatedAt: String?,
    var FinishTime: String?,
    var Id: Int?,
    var LastItemId: Int?,
    var QrItems: List<QrItem>?,
    var QuestionCount: Int?,
    var QuestionCountErr: Int?,
    var QuestionCountFinish: Int?,
    var QuestionCountOK: Int?,
    var Scores: String?,
    var StartTime: String?,
    var StudentId: Int?,
    var Title: String?,
    var TotalScores: String?,
    var Type: Int?,
    var UpdatedAt: String?,
    var RelationId:Int,
    var QuestionTypeStyle:String,
)
