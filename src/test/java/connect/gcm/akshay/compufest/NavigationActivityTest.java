/*
 * Drives NavigationActivity under Robolectric from the launcher intent, picking drawer rows by
 * simulated clicks and checking what each row starts or shows. The drawer slides with no real
 * frames here, so every open or close is followed by settleDrawer before isDrawerOpen is trusted.
 */
package connect.gcm.akshay.compufest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import connect.gcm.akshay.compufest.ScheduleActivityPackage.ScheduleActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private NavigationActivity activity;
    private DrawerLayout drawerLayout;
    private ListView drawer;

    @Before
    public void startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the manifest makes NavigationActivity the launcher before that intent is
        // used to build it.
        assertEquals(NavigationActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs the lifecycle through resume, so onCreate has already opened the drawer.
        activity = Robolectric.buildActivity(NavigationActivity.class, launch).setup().get();
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        drawer = activity.findViewById(R.id.drawer);
    }

    // The drawer has no draw pass here: let its slide run out, then settle it. Its drag helper
    // sees the end of a slide only on the second scroll step.
    private void settleDrawer() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        drawerLayout.computeScroll();
        drawerLayout.computeScroll();
        // Runs whatever the settling step posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks both sides of a tap: the drawer is open before it and closed after it, since select
     * always asks to close it.
     */
    private void pick(int position) {
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        settleDrawer();
        assertFalse(drawerLayout.isDrawerOpen(drawer));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start.
     */
    private String startedActivity() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void scheduleAndNotificationsStartTheirActivities() {
        // 13 rows: Schedule, Notifications and the eleven TEAMS entries.
        assertEquals(13, drawer.getAdapter().getCount());
        pick(0);
        assertEquals(ScheduleActivity.class.getName(), startedActivity());
        // pick closed the drawer, so it is reopened for the next tap.
        drawerLayout.openDrawer(drawer);
        settleDrawer();
        pick(1);
        assertEquals(NotificationActivity.class.getName(), startedActivity());
    }

    @Test
    public void eachTeamShowsItsFragmentWithItsLayout() {
        for (int i = 0; i < NavigationActivity.TEAMS.length; i++) {
            pick(i + 2);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(NavigationActivity.TEAMS[i], shown.getClass());
            // Each team layout is expected to put its title TextView first, with the same text as
            // the drawer label of its row.
            TextView name = (TextView) ((ViewGroup) shown.getView()).getChildAt(0);
            assertEquals(drawer.getAdapter().getItem(i + 2), name.getText().toString());
            drawerLayout.openDrawer(drawer);
            settleDrawer();
        }
    }
}
