/*
 * Shows picked media items as rounded thumbnails, each with a close button that drops that item
 * from the adapter's list.
 */
package com.ixtedor.dingyyy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hfd.common.util.ImageLoaderManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixtedor.dingyyy.R;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public FeedbackAdapter(List<LocalMedia> list) {
        super(R.layout.item_feedback_layout, list);
    }


    @Override
    protected void convert(BaseViewHolder holder, final LocalMedia media) {
        ImageView imgSet = holder.getView(R.id.img_set);
        ImageView imgClose = holder.getView(R.id.img_close);
        // The image is loaded from the item's real path, with 10 passed as the corner value for
        // the rounding.
        ImageLoaderManager.loadRoundImage(getContext(), media.getRealPath(), imgSet, 10);
        // The listener captures the item bound here, so a tap removes that exact object rather
        // than whatever sits at a position.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove(media);
            }
        });
    }
}
