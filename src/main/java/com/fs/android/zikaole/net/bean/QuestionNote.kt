package com.fs.android.zikaole.net.bean

//题目做题笔记
class QuestionNote
