/*
 * Nullable record for one exam entry, in which scores and created and updated times are kept as
 * strings rather than numbers.
 */
package com.fs.android.zikaole.net.bean

data class ExamListBean(
    var CourseId: Int?,
    var CreatedAt: String?,
    var Id: Int?,
    var Long: Int?,
    var PassScores: String?,
    var QuestionScoreMax: String?,
    var Title: String?,
    var TotalScores: String?,
    var Type: Int?,
    var UpdatedAt: String?
)
