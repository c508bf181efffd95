package com.fs.android.zikaole.net.bean

//收藏
class MyCollectionBean {
}
