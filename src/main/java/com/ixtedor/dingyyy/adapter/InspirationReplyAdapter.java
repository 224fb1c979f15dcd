/*
 * Binds a list of plain strings, one per row, and writes each string unchanged into the row's
 * sentence text view.
 */
package com.ixtedor.dingyyy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtedor.dingyyy.R;

import java.util.List;

public class InspirationReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InspirationReplyAdapter(List<String> list) {
        super(R.layout.layout_sentences_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_sentence_show);
        textView.setText(item);
    }
}
