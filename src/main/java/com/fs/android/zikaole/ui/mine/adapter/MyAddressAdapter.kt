/*
 * Lists saved addresses, showing area and address joined with no separator, plus a selected or
 * unselected icon for the default flag.
 */
package com.fs.android.zikaole.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyAddressBean
import com.lihang.R as LihangR

class MyAddressAdapter : BaseQuickAdapter<MyAddressBean, BaseViewHolder>(R.layout.item_my_address) {
    override fun convert(holder: BaseViewHolder, item: MyAddressBean) {
        holder.setText(LihangR.id.content,"${item.area}${item.address}")
        // Only isDefault 0 gets the unselected icon; every other value counts as the default.
        if(item.isDefault==0){
            holder.setImageResource(LihangR.id.icon,R.mipmap.ic_address_unselect)
        }else{
            holder.setImageResource(LihangR.id.icon,R.mipmap.ic_address_select)
        }
    }
}
