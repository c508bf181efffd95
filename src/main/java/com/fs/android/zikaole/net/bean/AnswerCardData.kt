/*
 * One answer-card entry: question ids, answer status and type style, each nullable.
 */
package com.fs.android.zikaole.net.bean

data class AnswerCardData (
        var AnswerStatus: Int?,
        var QuestionId: Int?,
        var QuestionRecordsItemId: Int?,
        var QuestionTypeStyle: Int?
)
