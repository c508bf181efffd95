/*
 * Title-only 修改密码 screen on TitleActivity's default layout, no behavior.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class EditPwdActivity : TitleActivity("修改密码")
