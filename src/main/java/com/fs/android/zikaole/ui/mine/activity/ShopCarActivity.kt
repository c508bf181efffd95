/*
 * Declares the 购物车 screen through TitleActivity, adding no code of its own.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.ui.TitleActivity

class ShopCarActivity : TitleActivity("购物车")
