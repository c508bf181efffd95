package com.fs.android.zikaole.net.bean

//学习统计
class StatisticsDetailsBean
