/*
 * Title-only 帮助中心 screen on TitleActivity's default layout, no behavior.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class HelpActivity : TitleActivity("帮助中心")
