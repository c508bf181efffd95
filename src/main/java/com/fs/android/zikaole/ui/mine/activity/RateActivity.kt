/*
 * Declares the 评价中心 screen through TitleActivity, adding no code of its own.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class RateActivity : TitleActivity("评价中心")
