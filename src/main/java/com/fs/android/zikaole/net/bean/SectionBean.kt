/*
 * Carries one course section's video, audio, courseware and question-progress fields, all nullable
 * except isPlaying.
 */
package com.fs.android.zikaole.net.bean

import java.io.Serializable

/**
 * Implementing Serializable lets it pass through Java serialization; isPlaying defaults to false
 * when omitted.
 */
data class SectionBean(
        var CosAppId: String?,
        var courseId: Int?,
        var CoursewareUrl: String?,
        var id: Int?,
        var learnRate: String?,
        var LearnVideoLong: Long?,
        var Pid: Int?,
        var questionCount: Int?,
        var QuestionCountFinish: Int?,
        var questionScore: String?,
        var questionScoreMax: String?,
        var QuestionScoreOk: String?,
        var StudentId: Int?,
        var title: String?,
        var VideoId: String?,
        var videoLong: Int?,
        var isPlaying: Boolean = false,
        var videoUrl: String?,
        var AudioUrl: String?
) :Serializable
