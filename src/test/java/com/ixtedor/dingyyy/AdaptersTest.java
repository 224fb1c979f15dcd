/*
 * Robolectric tests that put each list adapter into a real RecyclerView on a started activity, lay
 * it out and check row contents or the effect of a click. bind and row share the layout step, and
 * text reads one TextView by id from a laid-out row.
 */
package com.ixtedor.dingyyy;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtedor.dingyyy.adapter.FeedbackAdapter;
import com.ixtedor.dingyyy.adapter.InspirationReplyAdapter;
import com.ixtedor.dingyyy.adapter.MusicAdapter;
import com.ixtedor.dingyyy.adapter.ParagraphAdapter;
import com.ixtedor.dingyyy.model.FMDetailData;
import com.ixtedor.dingyyy.model.Paragraph;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** Shows adapter in a list on a screen, laid out. */
    private static RecyclerView bind(RecyclerView.Adapter<?> adapter) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The layout manager must be set before layout, or RecyclerView creates no rows.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        TestSupport.layOut(rv);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Laying out again first picks up data changes or clicks made after bind, since a holder
        // for a changed position exists only after a new pass.
        TestSupport.layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** A picked file as the picker gives it: its own id and path. */
    private static LocalMedia media(long id, String path) {
        LocalMedia media = new LocalMedia();
        media.setId(id);
        media.setPath(path);
        media.setRealPath(path);
        return media;
    }

    @Test
    public void feedbackCloseButtonRemovesItsMedia() {
        LocalMedia first = media(1, "/sdcard/a.png");
        LocalMedia second = media(2, "/sdcard/b.png");
        LocalMedia third = media(3, "/sdcard/c.png");
        // Wrapped in an ArrayList because Arrays.asList has a fixed size and would throw on
        // removal.
        FeedbackAdapter adapter = new FeedbackAdapter(new ArrayList<>(Arrays.asList(first, second, third)));
        RecyclerView rv = bind(adapter);
        // All three rows are laid out, so row 1 has a holder to click.
        assertEquals(3, rv.getChildCount());
        row(rv, 1).findViewById(R.id.img_close).performClick();
        // The middle row's close button must remove only the second item and keep the others in
        // order.
        assertEquals(Arrays.asList(first, third), adapter.getData());
    }

    @Test
    public void inspirationRepliesShowEachString() {
        RecyclerView rv = bind(new InspirationReplyAdapter(new ArrayList<>(Arrays.asList("晚安", "想你"))));
        assertEquals("晚安", text(rv, 0, R.id.tv_sentence_show));
        assertEquals("想你", text(rv, 1, R.id.tv_sentence_show));
    }

    @Test
    public void musicRowsShowNameTimeAndAuthor() {
        MusicAdapter adapter = new MusicAdapter();
        RecyclerView rv = bind(adapter);
        // The data is set after binding, so row() must lay out again before reading.
        adapter.setDataSafe(Arrays.asList(new FMDetailData("", "夜曲", "03:45", "小林"),
                new FMDetailData("", "晨光", "02:10", "阿明")));
        assertEquals("夜曲", text(rv, 0, R.id.song_list_name));
        assertEquals("03:45", text(rv, 0, R.id.song_list_long));
        assertEquals("小林", text(rv, 0, R.id.tv_author));
        assertEquals("晨光", text(rv, 1, R.id.song_list_name));
        // A null list must leave the adapter empty rather than throw.
        adapter.setDataSafe(null);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void paragraphAtCurrentIndexIsHighlighted() {
        ArrayList<Paragraph> paragraphs = new ArrayList<>();
        for (String text : new String[]{"一", "二", "三"}) {
            Paragraph paragraph = new Paragraph();
            paragraph.text = text;
            paragraphs.add(paragraph);
        }
        ParagraphAdapter adapter = new ParagraphAdapter(paragraphs);
        // Set before bind, so the first layout already draws the highlight.
        adapter.currentIndex = 1;
        RecyclerView rv = bind(adapter);
        // Each row's item view is itself the TextView.
        assertEquals("二", ((TextView) row(rv, 1)).getText().toString());
        // A delta of 0 demands exact alphas: 1 for the current paragraph and 0.35 for the rest.
        assertEquals(1f, row(rv, 1).getAlpha(), 0f);
        assertEquals(0.35f, row(rv, 0).getAlpha(), 0f);
        assertEquals(0.35f, row(rv, 2).getAlpha(), 0f);
    }
}
