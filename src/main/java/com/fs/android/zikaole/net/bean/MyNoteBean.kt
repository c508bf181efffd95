package com.fs.android.zikaole.net.bean

//笔记
class MyNoteBean {
}
