package com.fs.android.zikaole.net.bean

import java.io.Serializable

/**
 * Serializable, so every field type must be serializable too. isPlaying alone is non-null and
 * defaults to false; as a constructor property it counts in equals and copy.
 */
data class SectionBean(
        var CosAppId: String?,
        var CourseId: Int?,
        var CoursewareUrl: String?,
        var Id: Int?,
        var LearnRate: String?,
        var LearnVideoLong: Long?,
        var Pid: Int?,
        var QuestionCount: Int?,
        var QuestionCountFinish: Int?,
        var QuestionScore: String?,
        var QuestionScoreMax: String?,
        var QuestionScoreOk: String?,
        var StudentId: Int?,
        var Title: String?,
        var VideoId: String?,
        var VideoLong: Int?,
        var isPlaying: Boolean = false,
        var VideoUrl: String?,
        var AudioUrl: String?
) :Serializable
