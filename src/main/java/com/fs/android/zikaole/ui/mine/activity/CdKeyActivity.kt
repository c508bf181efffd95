/*
 * Title-only 激活码 screen on TitleActivity's default layout, no behavior.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class CdKeyActivity : TitleActivity("激活码")
