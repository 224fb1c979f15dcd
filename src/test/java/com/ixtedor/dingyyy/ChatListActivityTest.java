/*
 * Checks the character grid screen: which tiles it shows for the gender extra, what a tap hands to
 * ChatActivity, and that the teenager preference stops the chat. open lays out the grid so tiles
 * have holders to click. tap returns what TestSupport.startedChat gives for the activity after the
 * click.
 */
package com.ixtedor.dingyyy;

import static com.ixtedor.dingyyy.TestSupport.startedChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtedor.dingyyy.activity.ChatListActivity;
import com.ixtedor.dingyyy.model.ChatListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {

    private ChatListActivity open(Integer gender) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatListActivity.class);
        // Without the extra the screen uses its default, which the first test expects to carry the
        // title 女朋友.
        if (gender != null) {
            intent.putExtra("gender", gender);
        }
        ChatListActivity activity = Robolectric.buildActivity(ChatListActivity.class, intent).setup().get();
        TestSupport.layOut(activity.findViewById(R.id.rv));
        return activity;
    }

    private ChatListData tap(ChatListActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return startedChat(activity);
    }

    @Test
    public void gridShowsFourteenTilesOfTheGivenGender() {
        ChatListActivity girls = open(null);
        RecyclerView rv = girls.findViewById(R.id.rv);
        assertEquals("女朋友", ((TextView) girls.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(14, rv.getAdapter().getItemCount());
        // Two columns, so the fourteen tiles fill seven rows.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        ChatListActivity boys = open(1);
        assertEquals("男朋友", ((TextView) boys.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(14, ((RecyclerView) boys.findViewById(R.id.rv)).getAdapter().getItemCount());

        boys.findViewById(R.id.iv_back).performClick();
        // The back button finishes the screen.
        assertTrue(boys.isFinishing());
    }

    @Test
    public void tappingATileOpensThatCharactersChat() {
        assertEquals("元气女友", tap(open(0), 0).getTitle());
        // Position 13 is the last of the fourteen tiles.
        ChatListData steady = tap(open(1), 13);
        assertEquals("稳重男友", steady.getTitle());
        // The data carries its own userType and gender, which the test expects to be 14 and 0
        // here.
        assertEquals(14, steady.getUserType());
        assertEquals(0, steady.getGender());
    }

    @Test
    public void teenagerPreferenceBlocksTheChat() {
        ChatListActivity activity = open(0);
        // Set after the screen has opened; it still blocks the chat because ChatListVM reads the
        // preference at tap time.
        TestSupport.setTeenager(true);
        // No chat is started, so tap is expected to give null.
        assertNull(tap(activity, 0));
        assertEquals("未成年人禁止使用", ShadowToast.getTextOfLatestToast());
    }
}
