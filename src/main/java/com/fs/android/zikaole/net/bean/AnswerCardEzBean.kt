/*
 * Pairs an Id and StartTime with a nullable AnswerSheetQuestionItem list.
 */
package com.fs.android.zikaole.net.bean

data class AnswerCardEzBean(
    var AnswerSheetQuestionItems: List<AnswerSheetQuestionItem>?,
    var Id: Int?,
    var StartTime: String?
)
