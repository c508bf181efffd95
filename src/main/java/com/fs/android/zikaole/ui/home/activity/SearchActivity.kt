/*
 * Title-only 搜索 screen on TitleActivity's default layout, adding no behavior.
 */
package com.fs.android.zikaole.ui.home.activity

import com.fs.android.zikaole.ui.TitleActivity

class SearchActivity : TitleActivity("搜索")
