package com.fs.android.zikaole.net.bean

/**
 * The student's class and sub-class ids, passed on to the classmate page.
 */
data class StudentClass(
    var classChildrenId: Int? = null,
    var classId: Int? = null
)
