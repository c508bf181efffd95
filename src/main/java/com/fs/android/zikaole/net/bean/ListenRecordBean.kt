/*
 * Holds one listening record of a course section and its parent section; every property is
 * nullable except isSelect, which defaults to false.
 */
package com.fs.android.zikaole.net.bean

data class ListenRecordBean(
    var courseId: Int?,
    var courseSection: CourseSection?,
    var courseSectionParent: CourseSectionParent?,
    var et: String?,
    var id: Int?,
    var LearnRate: String?,
    var learnVideoLong: Int?,
    var sectionId: Int?,
    var St: String?,
    var StartDate: String?,
    var StudentId: Int?,
    var isSelect: Boolean = false
)
