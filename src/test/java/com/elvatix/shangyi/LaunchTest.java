/*
 * Robolectric tests for the splash screen and its hand-off to MainActivity. The first test waits
 * for the splash image and checks that it covers the view. It then advances the paused main looper
 * one second at a time to follow the countdown label until MainActivity is started and the splash
 * finishes. Finally it builds MainActivity from that Intent and checks its three tabs and pages.
 * The second test checks that tapping the label skips the wait.
 */
package com.elvatix.shangyi;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatix.shangyi.ui.activity.LaunchActivity;
import com.elvatix.shangyi.ui.activity.MainActivity;
import com.elvatix.shangyi.ui.fragment.HomeFragment;
import com.elvatix.shangyi.ui.fragment.MainFragment;
import com.elvatix.shangyi.ui.fragment.MeFragment;
import com.elvatix.shangyi.ui.fragment.information.InformationFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void splashShowsServerImageCountsDownThenMainShowsThreeTabs() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        final ImageView image = launch.findViewById(R.id.iv_launch);
        waitUntil("splash image", () -> image.getDrawable() instanceof BitmapDrawable);
        // The image fills the splash view.
        RectF shown = new RectF(image.getDrawable().getBounds());
        // The image matrix maps the drawable bounds into view coordinates, so the mapped rectangle
        // is the area actually drawn; being at least as wide and as tall as the view means no gap
        // shows around the image.
        image.getImageMatrix().mapRect(shown);
        assertTrue(shown.width() >= image.getWidth() && shown.height() >= image.getHeight());

        TextView label = launch.findViewById(R.id.tv_ignore);
        // idleFor moves the looper clock one second and runs whatever falls due, so each step is
        // one tick of the countdown: 2, then 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 跳过", label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1 跳过", label.getText().toString());
        // Nothing has started at the 1 mark; the third second is what starts MainActivity.
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Builds MainActivity from the same Intent the splash started, so it receives the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        assertEquals("主页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("资讯中心", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("我", ((TextView) tabs.getChildAt(2)).getText().toString());
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        List<Class<?>> pages = new ArrayList<>();
        // Every child page must be added with a view, not just created, and the three page classes
        // may appear in any order.
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            assertTrue(f.isAdded() && f.getView() != null);
            pages.add(f.getClass());
        }
        assertTrue(pages.contains(HomeFragment.class));
        assertTrue(pages.contains(InformationFragment.class));
        assertTrue(pages.contains(MeFragment.class));
    }

    @Test
    public void skipOpensMainAtOnce() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.tv_ignore).performClick();
        // A plain idle with no clock advance is enough after the click, so the skip does not wait
        // for the countdown.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
