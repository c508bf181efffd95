package com.fs.android.zikaole.net.bean

/**
 * Targets are held as nullable Strings, so callers must parse them before arithmetic.
 */
data class TargetBean(
	/**
	 * TargetQuestionNum
	 目标题目数量，TargetLearnLong
	 目标学习时长
	 * TargetScoresRate
	 目标得分率
	 */

	var TargetLearnLong: String?,
	var TargetQuestionNum: String?,
	var TargetScoresRate:String?)
