package com.fs.android.zikaole.net.bean

/**
 *  课程列表
 */
data class CourseListBean(
        var Code: String?,
        var Courseware: String?,
        var CreatedAt: String?,
        var Desc: String?,
        var Expired: String?,
        var ExpiredStatus: Boolean?,
        var Id: Int?,
        var StudentId: Int?,
        var Thumb: String?,
        var Title: String?,
        var Type: Int?,
        var isSelect: Boolean = false
)
