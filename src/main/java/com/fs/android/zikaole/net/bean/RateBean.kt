package com.fs.android.zikaole.net.bean

//评价列表
class RateBean
