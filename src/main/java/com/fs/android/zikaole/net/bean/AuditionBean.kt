/*
 * Mutable holder for an audition item: courseware, section limit, thumbnail and title.
 */
package com.fs.android.zikaole.net.bean

data class AuditionBean(
    var Courseware: String?, //课件
    var id: Int?,
    var LimitSection: Int?, //试听节次
    var thumb: String?,
    var title: String? //标题
)
