/*
 * Declares the 我的题库 screen through TitleActivity, adding no code of its own.
 */
package com.fs.android.zikaole.ui.quest.activity

import com.fs.android.zikaole.ui.TitleActivity

class QuestActivity : TitleActivity("我的题库")
