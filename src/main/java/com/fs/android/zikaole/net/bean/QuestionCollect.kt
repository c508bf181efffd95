package com.fs.android.zikaole.net.bean

//题目收藏
class QuestionCollect
