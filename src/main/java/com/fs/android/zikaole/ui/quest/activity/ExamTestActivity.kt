/*
 * Declares the 考试测试 screen through TitleActivity, adding no code of its own.
 */
package com.fs.android.zikaole.ui.quest.activity

import com.fs.android.zikaole.ui.TitleActivity

class ExamTestActivity : TitleActivity("考试测试")
