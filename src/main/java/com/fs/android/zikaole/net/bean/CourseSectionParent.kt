package com.fs.android.zikaole.net.bean

/**
 * 课程列表父集
 */
data class CourseSectionParent(

        var id: Int?,
        var Pid: Int?,
        var title: String?

)
