/*
 * Declares the 订单中心 screen through TitleActivity, adding no code of its own.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class OrderActivity : TitleActivity("订单中心")
