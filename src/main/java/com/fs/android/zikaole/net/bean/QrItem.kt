package com.fs.android.zikaole.net.bean

//答题卡题目
class QrItem
