package com.fs.android.zikaole.net.bean

/**
 * All properties are nullable except isSelect, which defaults to false and may be omitted.
 */
data class ListenRecordBean(
    var CourseId: Int?,
    var CourseSection: CourseSection?,
    var CourseSectionParent: CourseSectionParent?,
    var Et: String?,
    var Id: Int?,
    var LearnRate: String?,
    var LearnVideoLong: Int?,
    var SectionId: Int?,
    var St: String?,
    var StartDate: String?,
    var StudentId: Int?,
    var isSelect: Boolean = false
)
