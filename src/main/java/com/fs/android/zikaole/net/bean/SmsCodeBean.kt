package com.fs.android.zikaole.net.bean

//验证码
class SmsCodeBean
