package com.fs.android.zikaole.net.bean

/**
 * 课程列表子集
 */
data class CourseSection(

        var Id: Int?,
        var Pid: Int?,
        var title: String?,
        var videoLong: Int?
)
