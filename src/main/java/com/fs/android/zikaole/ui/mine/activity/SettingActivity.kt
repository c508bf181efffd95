/*
 * Declares the 设置 screen through TitleActivity, adding no code of its own.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class SettingActivity : TitleActivity("设置")
