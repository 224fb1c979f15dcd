/*
 * Owns the grid adapter and opens a character's chat for the screen it was given; until
 * setChatListActivity is called, jump does nothing.
 */
package com.ixtedor.dingyyy.vm

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.hfd.common.util.SPUtils
import com.hfd.common.util.ToastUtil
import com.ixtedor.dingyyy.activity.ChatActivity
import com.ixtedor.dingyyy.activity.ChatListActivity
import com.ixtedor.dingyyy.adapter.ChatListNewAdapter
import com.ixtedor.dingyyy.model.ChatListData

class ChatListVM : ViewModel() {
    val mAdapter = ChatListNewAdapter(emptyList())
    private var chatListActivity: ChatListActivity? = null

    fun setChatListActivity(activity: ChatListActivity) {
        chatListActivity = activity
    }

    /** Opens ChatActivity with chatData as "DATA", unless the teenager preference is set. */
    fun jump(chatData: ChatListData) {
        val activity = chatListActivity ?: return
        // The preference is read on every tap, with false as the default, so a change takes effect
        // at once without reopening the screen.
        if (SPUtils.getParam("teenager", false) as Boolean) {
            ToastUtil.showLongToast("未成年人禁止使用")
            return
        }
        activity.startActivity(Intent(activity, ChatActivity::class.java).putExtra("DATA", Gson().toJson(chatData)))
    }
}
