/*
 * Robolectric tests of the character pager on MainActivity's first tab. Moving the pager must
 * change both the portrait and the root background. The gender toggle must swap to the other set
 * at the same index. The start-chat and list buttons must send the profile or gender currently
 * shown, and the teenager preference must block the chat.
 */
package com.ixtedor.dingyyy;

import static com.ixtedor.dingyyy.TestSupport.resId;
import static com.ixtedor.dingyyy.TestSupport.startedChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ixtedor.dingyyy.activity.ChatListActivity;
import com.ixtedor.dingyyy.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewChatListFragmentTest {

    private MainActivity activity;
    private ViewPager vp;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vp = activity.findViewById(R.id.vp);
        // Idled so any work the activity posted during setup has run before a test touches the
        // pager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The portrait that the pager shows on its current page. */
    private int currentPortrait() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            // The pager keeps neighbouring pages as children too, and the shown one is the child
            // whose left edge matches the scroll offset. With no padding or margin, page 3 of
            // width w has left 3w while scrollX is 3w.
            if (page.getLeft() == vp.getScrollX()) {
                return resId(((ImageView) page).getDrawable());
            }
        }
        throw new AssertionError("no view for page " + vp.getCurrentItem());
    }

    @Test
    public void swipingShowsThatPagesPortraitAndBackground() {
        // Passing false jumps without the smooth scroll, so no animation has to finish. Page index
        // 3 is expected to show the resources numbered 4.
        vp.setCurrentItem(3, false);
        assertEquals(R.mipmap.vp_character_boy_4, currentPortrait());
        assertEquals(R.mipmap.character_boy_list_bg_4, resId(activity.findViewById(R.id.rl_root).getBackground()));
    }

    @Test
    public void genderToggleSwitchesTheSetAndStartChatSendsThatProfile() {
        vp.setCurrentItem(2, false);
        ImageView ivGender = activity.findViewById(R.id.iv_gender);
        // The index stays 2, so after the toggle the girl resources numbered 3 are expected.
        ivGender.performClick();
        assertEquals(R.mipmap.icon_gender_female, resId(ivGender.getDrawable()));
        assertEquals(R.mipmap.character_girl_list_bg_3, resId(activity.findViewById(R.id.rl_root).getBackground()));
        assertEquals(R.mipmap.vp_character_girl_3, currentPortrait());

        activity.findViewById(R.id.iv_start_chat).performClick();
        assertEquals("撒娇女友", startedChat(activity).getTitle());

        // The first start was already taken from Robolectric's queue, so the next startedChat
        // reads this second click's profile.
        ivGender.performClick();
        assertEquals(R.mipmap.icon_gender_male, resId(ivGender.getDrawable()));
        activity.findViewById(R.id.iv_start_chat).performClick();
        assertEquals("运动男友", startedChat(activity).getTitle());
    }

    @Test
    public void teenagerPreferenceBlocksTheChat() {
        TestSupport.setTeenager(true);
        activity.findViewById(R.id.iv_start_chat).performClick();
        assertEquals("未成年人禁止使用", ShadowToast.getTextOfLatestToast());
        assertNull(startedChat(activity));
    }

    @Test
    public void characterListOpensWithThePagersGender() {
        activity.findViewById(R.id.iv_to_chat_list).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 tells a missing extra from a real gender: 1 is expected at first, and
        // 0 after one toggle.
        assertEquals(1, intent.getIntExtra("gender", -1));

        activity.findViewById(R.id.iv_gender).performClick();
        activity.findViewById(R.id.iv_to_chat_list).performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("gender", -1));
    }
}
