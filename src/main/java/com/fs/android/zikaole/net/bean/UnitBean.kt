package com.fs.android.zikaole.net.bean

import java.io.Serializable

/**
 * Serializing this also serializes Children, so every SectionBean must be serializable or writing
 * fails.
 */
data class UnitBean(
    var CourseId: Int?,
    var CoursewareUrl: String?,
    var Id: Int?,
    var Pid: Int?,
    var QuestionCount: Int?,
    var QuestionCountFinish: Int?,
    var StudentId: Int?,
    var Title: String?,
    var isOpen: Boolean = false,
    var Children: List<SectionBean>?
) : Serializable
