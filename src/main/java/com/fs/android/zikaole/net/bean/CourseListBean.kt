package com.fs.android.zikaole.net.bean

/**
 *  课程列表
 */
data class CourseListBean(
        var Code: String?,
        var courseware: String?,
        var CreatedAt: String?,
        var Desc: String?,
        var Expired: String?,
        var ExpiredStatus: Boolean?,
        var id: Int?,
        var StudentId: Int?,
        var Thumb: String?,
        var title: String?,
        var Type: Int?,
        var select: Boolean = false
)
