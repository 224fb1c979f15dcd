/*
 * Robolectric tests of the message tab. Saved ChatMsg rows must show as one row per role, newest
 * first, each with the role's display name, its latest text without a trailing AI marker, and a
 * calendar-day label. A row click must start that role's chat unless the teenager preference is
 * set. The helpers NaturalDaysAgoUtil and removeAiSuffix are also checked directly.
 */
package com.ixtedor.dingyyy;

import static com.ixtedor.dingyyy.TestSupport.startedChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtedor.dingyyy.activity.MainActivity;
import com.ixtedor.dingyyy.adapter.RecentMessageAdapter;
import com.ixtedor.dingyyy.model.ChatMsg;
import com.ixtedor.dingyyy.util.NaturalDaysAgoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Held as a field so the same activity can later be paused and resumed. JUnit makes a new test
     * instance, and so a new controller, for each test.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity openMessagesTab() {
        MainActivity activity = controller.setup().get();
        activity.findViewById(R.id.tv_tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Rows only get view holders once the list is laid out, so the list is laid out first. An
     * unbound position would give a null holder and a NullPointerException.
     */
    private static String text(RecyclerView rv, int position, int id) {
        TestSupport.layOut(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachRolesLatestMessageNewestFirstAndOpensItsChat() {
        long now = System.currentTimeMillis();
        // One role gets two rows and another gets one. The adapter is expected to keep only each
        // role's latest, so two rows result, with the newest on top.
        new ChatMsg("元气女友", "早上好", now - 2 * DAY).save();
        new ChatMsg("控制欲男友", "别走", now - DAY).save();
        new ChatMsg("元气女友", "想你了(AI生成)", now).save();
        MainActivity activity = openMessagesTab();
        RecyclerView rv = activity.findViewById(R.id.slide_rv);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_message).getVisibility());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("夏悠悠", text(rv, 0, R.id.role_name));
        assertEquals("想你了", text(rv, 0, R.id.last_msg));
        assertEquals("今天", text(rv, 0, R.id.tv_data));
        assertEquals("顾衍", text(rv, 1, R.id.role_name));
        assertEquals("别走", text(rv, 1, R.id.last_msg));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("控制欲男友", startedChat(activity).getTitle());

        // Back from a chat, the tab shows the newest message.
        controller.pause();
        new ChatMsg("控制欲男友", "我回来了", now + 1).save();
        controller.resume();
        assertEquals("我回来了", text(rv, 0, R.id.last_msg));
    }

    @Test
    public void emptyHistoryShowsTheNoMessageView() {
        MainActivity activity = openMessagesTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_message).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.slide_rv)).getAdapter().getItemCount());
    }

    @Test
    public void teenagerPreferenceBlocksTheChat() {
        new ChatMsg("元气女友", "早上好", System.currentTimeMillis()).save();
        MainActivity activity = openMessagesTab();
        // Set after the tab is open, so the check must happen at click time, not when the list is
        // built.
        TestSupport.setTeenager(true);
        RecyclerView rv = activity.findViewById(R.id.slide_rv);
        TestSupport.layOut(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("未成年人禁止使用", ShadowToast.getTextOfLatestToast());
        assertNull(startedChat(activity));
    }

    @Test
    public void naturalDaysCountCalendarDays() {
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals("今天", NaturalDaysAgoUtil.naturalDaysAgoText(midnight));
        assertEquals("昨天", NaturalDaysAgoUtil.naturalDaysAgoText(midnight - 1));
        // midnight - 2 * DAY - 1 is the last millisecond of the day three calendar days back, so
        // the label is three days ago even though the time is barely 48 hours before today began.
        assertEquals("3天前", NaturalDaysAgoUtil.naturalDaysAgoText(midnight - 2 * DAY - 1));
        // Both the epoch and a time in the future are expected to give null rather than a label.
        assertNull(NaturalDaysAgoUtil.naturalDaysAgoText(0));
        assertNull(NaturalDaysAgoUtil.naturalDaysAgoText(midnight + DAY));
    }

    @Test
    public void aiSuffixIsStrippedOnlyAtTheEnd() {
        assertEquals("你好", RecentMessageAdapter.removeAiSuffix("你好(AI生成)"));
        assertEquals("(AI生成)你好", RecentMessageAdapter.removeAiSuffix("(AI生成)你好"));
        assertNull(RecentMessageAdapter.removeAiSuffix(null));
    }
}
