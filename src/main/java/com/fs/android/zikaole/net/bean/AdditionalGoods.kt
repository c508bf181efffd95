package com.fs.android.zikaole.net.bean

//补价商品
class AdditionalGoods
