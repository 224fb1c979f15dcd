package com.ixtedor.dingyyy.model

/**
 * One character's profile: what the pager, the grid and the messages tab hand to ChatActivity as
 * Gson JSON under "DATA".
 */
data class ChatListData(
    val title: String,
    val headImg: String,
    val showMsg: String,
    val messageCount: String,
    val userType: Int,
    val detailsPrompt: String,
    val gender: Int,
    val voiceType: String
)
