/*
 * Title-only 修改手机号 screen on TitleActivity's default layout, no behavior.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class EditPhoneActivity : TitleActivity("修改手机号")
