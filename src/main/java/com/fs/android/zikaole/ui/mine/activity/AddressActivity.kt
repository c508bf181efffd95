package com.fs.android.zikaole.ui.mine.activity

import com.calderix.dev.ruina.net.apiService
import com.fs.android.zikaole.net.bean.MyAddressBean
import com.fs.android.zikaole.ui.mine.adapter.MyAddressAdapter

/** 收货中心: the student's delivery addresses, the default one marked. */
class AddressActivity : SimpleListActivity<MyAddressBean>("收货中心", MyAddressAdapter(), { apiService().getAddressList() })
