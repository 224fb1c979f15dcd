/*
 * Robolectric check of MainActivity's tab bar. After the activity is created, started and resumed,
 * the pager must hold 14 pages. The message tab must then bring a MessageFragment into view, and
 * the chat tab must show the NewChatListFragment and hide that same MessageFragment.
 */
package com.ixtedor.dingyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixtedor.dingyyy.activity.MainActivity;
import com.ixtedor.dingyyy.fragment.MessageFragment;
import com.ixtedor.dingyyy.fragment.NewChatListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnThePagerAndTheTabBarOpensTheMessages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = activity.findViewById(R.id.vp);
        assertEquals(14, vp.getAdapter().getCount());

        activity.findViewById(R.id.tv_tab_message).performClick();
        // Fragment transactions are applied from posted work, so the looper is idled before the
        // fragment manager is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        assertTrue(shown instanceof MessageFragment);

        activity.findViewById(R.id.tv_tab_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is expected to be the chat list fragment, the one the fragment manager holds
        // first.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof NewChatListFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertFalse(shown.isVisible());
    }
}
