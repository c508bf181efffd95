package com.fs.android.zikaole.net.bean

//支付信息
class PaymentInfoBean
