package com.fs.android.zikaole.net.bean

//我的课程
class MyCourseBean {
}
