/*
 * Holds the list view with id rv from a screen's layout and a ChatListVM that callers set. Its
 * public static bind(View) is the method BaseMvvMActivity calls by reflection.
 */
package com.ixtedor.dingyyy.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.vm.ChatListVM;

/**
 * The binding that data binding would generate for layout activity_chat_list, written by hand
 * because this build has no Gradle.
 */
public class ActivityChatListBinding {

    public final RecyclerView rv;
    private ChatListVM vm;

    private ActivityChatListBinding(RecyclerView rv) {
        this.rv = rv;
    }

    public static ActivityChatListBinding bind(View root) {
        return new ActivityChatListBinding(root.findViewById(R.id.rv));
    }

    public ChatListVM getVm() {
        return vm;
    }

    /**
     * Only stores the reference; no view is updated.
     */
    public void setVm(ChatListVM vm) {
        this.vm = vm;
    }
}
