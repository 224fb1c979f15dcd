/*
 * Swaps two tab fragments inside fl_container through fragment transactions, tracks the visible
 * one in current and tints the tab labels to match.
 */
package com.ixtedor.dingyyy.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.fragment.MessageFragment;
import com.ixtedor.dingyyy.fragment.NewChatListFragment;

/**
 * Launcher: the character pager tab and the messages tab. A tab's fragment is added the first
 * time it is shown and is then only hidden and shown, so it keeps its state.
 */
public class MainActivity extends FragmentActivity {

    private final Fragment[] fragments = {new NewChatListFragment(), new MessageFragment()};
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first showTab(0) has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_tab_chat), findViewById(R.id.tv_tab_message)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        // Tapping the visible tab again commits nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Adding a fragment that is already added throws, so isAdded picks between add and show.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_container, fragments[index]);
        }
        transaction.commit();
        current = index;
        // The chosen tab gets the first colour and every other tab gets the second.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#E91E63") : Color.parseColor("#757575"));
        }
    }
}
