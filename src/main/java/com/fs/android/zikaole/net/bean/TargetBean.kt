package com.fs.android.zikaole.net.bean

/**
 * Targets are held as nullable Strings, so callers must parse them before arithmetic.
 */
data class TargetBean(
	/**
	 * targetQuestionNum
	 目标题目数量，targetLearnLong
	 目标学习时长
	 * targetScoresRate
	 目标得分率
	 */

	var targetLearnLong: String?,
	var targetQuestionNum: String?,
	var targetScoresRate:String?)
