package com.fs.android.zikaole.net.bean

//题目信息
class Question
