/*
 * Binds each Int in the list as a drawable resource on a tile's image view and turns tile taps
 * into a plain position callback.
 */
package com.ixtedor.dingyyy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtedor.dingyyy.R

/** Grid tiles, one per image resource in list. */
class ChatListNewAdapter(list: List<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_chat_list, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_character, item)
    }

    /** A tap on a tile hands its position to listener. */
    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        // The adapter and view arguments are dropped; only the position reaches listener.
        setOnItemClickListener(OnItemClickListener { _, _, position -> listener(position) })
    }
}
