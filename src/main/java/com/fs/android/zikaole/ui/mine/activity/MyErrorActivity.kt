/*
 * Declares the 错题库 screen through TitleActivity, adding no code of its own.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class MyErrorActivity : TitleActivity("错题库")
