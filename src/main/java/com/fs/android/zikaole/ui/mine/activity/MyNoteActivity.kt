package com.fs.android.zikaole.ui.mine.activity

/** 笔记: the question notes (Type 2) of the stored class's course. */
class MyNoteActivity : MyCollectionActivity(2, "笔记")
