/*
 * Wraps a nullable ItemBean and SummaryBean together with a nullable total count.
 */
package com.fs.android.zikaole.net.bean

data class ExerciseBean(
    var Item: ItemBean?,
    var TotalCount: Int?,
    var Summary: SummaryBean?
)
