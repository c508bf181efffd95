package com.fs.android.zikaole.net.bean

//发票详情
class BillBean
