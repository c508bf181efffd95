package com.fs.android.zikaole.net.bean

/**
 * All counts are nullable, so callers must treat null separately from zero.
 */
data class SummaryBean(
	/**
	 * Count 应刷题数
	 * FinishCount 完成数
	 * WaitCount 待完成
	 * ErrCount 错误数
	 * CorrectCount 正确数
	 * CorrectPartCount 部分对
	 * UnknownCount 不知道
	 * Scores 分数
	 */

	var CorrectCount: Int?,
	var CorrectPartCount: Int?,
	var Count: Int?,
	var ErrCount: Int?,
	var FinishCount: Int?,
	var Scores: Int?,
	var UnknownCount: Int?,
	var WaitCount: Int?)
