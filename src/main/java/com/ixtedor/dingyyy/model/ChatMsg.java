/*
 * A LitePal row class whose save() writes roleName, content and time. ChatActivity loads a
 * conversation by matching roleName and sorting on time, so the timestamp alone decides message
 * order.
 */
package com.ixtedor.dingyyy.model;

import org.litepal.crud.LitePalSupport;

/**
 * One stored chat message. roleName is the character's title; the model's messages end with
 * "(AI生成)"; time is in milliseconds.
 */
public class ChatMsg extends LitePalSupport {

    private String roleName;
    private String content;
    private long time;

    public ChatMsg() {
    }

    /**
     * Fields are set once here; the class has no setters.
     */
    public ChatMsg(String roleName, String content, long time) {
        this.roleName = roleName;
        this.content = content;
        this.time = time;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "ChatMsg{roleName='" + roleName + "', content='" + content + "', time=" + time + "}";
    }
}
