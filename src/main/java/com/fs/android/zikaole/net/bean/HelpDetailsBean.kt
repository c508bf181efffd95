package com.fs.android.zikaole.net.bean

//互助详情
class HelpDetailsBean
