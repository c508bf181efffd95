/*
 * Title-only 发票中心 screen on TitleActivity's default layout, no behavior.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class BillActivity : TitleActivity("发票中心")
