package com.fs.android.zikaole.net.bean

/**
 * Only SerialNumber is non-null; every other field needs a null check.
 */
data class ItemBean (
var AnswerContent: List<AnswerContent>?,//我的答案
var AnswerId: String?,//正确答案
var AnswerStatus: Int?,//答题状态
var Id: Int?,
var Question: Question?,//题目信息
var QuestionId: Int?,//题号
var QuestionRecordsId: Int?,//做题记录
var StudentId: Int?,
var QuestionCollect: QuestionCollect?,//题目收藏
var QuestionNote: QuestionNote?,//题目做题笔记
var SerialNumber: Int){

}
