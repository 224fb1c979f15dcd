/*
 * Only the (Context, AttributeSet) constructor exists, which is the one layout inflation calls for
 * views declared in XML.
 */
package com.ixtedor.dingyyy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The recent-chats list. */
public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
