package com.fs.android.zikaole.net.bean

//售后订单
class Order
