package com.fs.android.zikaole.net.bean

import java.io.Serializable

/**
 * Serializing this also serializes children, so every SectionBean must be serializable or writing
 * fails.
 */
data class UnitBean(
    var courseId: Int?,
    var CoursewareUrl: String?,
    var id: Int?,
    var Pid: Int?,
    var QuestionCount: Int?,
    var QuestionCountFinish: Int?,
    var StudentId: Int?,
    var title: String?,
    var isOpen: Boolean = false,
    var children: List<SectionBean>?
) : Serializable
