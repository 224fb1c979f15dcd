/*
 * Lists audio entries and fills each row with a cover image, a name, a duration text and an
 * author. setDataSafe is the way to replace the rows.
 */
package com.ixtedor.dingyyy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hfd.common.util.GlideEngine;
import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.model.FMDetailData;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<FMDetailData, BaseViewHolder> {

    /**
     * These view fields are reassigned on every convert call, so they only point at the views of
     * the row bound most recently.
     */
    private ImageView ivIcon;

    private TextView tvFMname;

    private TextView tvFMTime;

    private TextView tvFMAuthor;

    public MusicAdapter() {

        super(R.layout.music_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, FMDetailData item) {
        ivIcon = holder.findView(R.id.iv_local_profile);
        tvFMname = holder.findView(R.id.song_list_name);
        tvFMTime = holder.findView(R.id.song_list_long);
        tvFMAuthor = holder.findView(R.id.tv_author);
        GlideEngine.createGlideEngine().loadGridImage(getContext(), item.getAvator(), ivIcon);
        tvFMname.setText(item.getName());
        tvFMTime.setText(item.getMp3TimeStr());
        tvFMAuthor.setText(item.getAuthor());
    }

    /**
     * A null list clears the rows. Otherwise the items are copied into a new list, so later
     * changes to the caller's list do not reach the adapter.
     */
    public void setDataSafe(List<FMDetailData> data) {
        if (data == null) {
            setList(new ArrayList<>());
        } else {
            setList(new ArrayList<>(data));
        }
    }
}
