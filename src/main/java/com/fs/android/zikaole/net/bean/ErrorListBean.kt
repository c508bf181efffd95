/*
 * Nullable record of course, student and question-type counts; isOpen is the only field with a
 * default, which is false.
 */
package com.fs.android.zikaole.net.bean

data class ErrorListBean(
    var CourseId: Int?,
    var QuestionCount: Int?,
    var QuestionTypeName: String?,
    var QuestionTypeStyle: Int?,
    var StudentId: Int?,
    var isOpen:Boolean = false
)
