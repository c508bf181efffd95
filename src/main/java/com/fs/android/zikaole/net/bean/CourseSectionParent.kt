package com.fs.android.zikaole.net.bean

/**
 * 课程列表父集
 */
data class CourseSectionParent(

        var Id: Int?,
        var Pid: Int?,
        var Title: String?

)
