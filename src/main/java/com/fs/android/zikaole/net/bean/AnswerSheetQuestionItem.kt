/*
 * Four nullable Int fields; QuestionTypeStyle is Int here, but String in AnswerCardDetailsBean.
 */
package com.fs.android.zikaole.net.bean

data class AnswerSheetQuestionItem(
    var AnswerStatus: Int?,
    var QuestionId: Int?,
    var QuestionRecordsItemId: Int?,
    var QuestionTypeStyle: Int?
)
