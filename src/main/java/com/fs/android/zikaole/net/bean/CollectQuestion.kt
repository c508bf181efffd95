package com.fs.android.zikaole.net.bean

/**
 *  @Describe 收藏答案
 */
data class CollectQuestion(
    var Audio: String?,
    var Id: String?,
    var title: String?,
    var TitleImg: String?
)
