/*
 * Builds ScheduleActivity and checks the text of the shown day page before and after moving the
 * pager. It also checks that PageAdapter has no page past the second.
 */
package connect.gcm.akshay.compufest.ScheduleActivityPackage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import connect.gcm.akshay.compufest.R;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    // The text of the page that the pager shows now.
    private static String shown(ViewPager pager) {
        // The visible hint ties the page found here to the one the pager is showing.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(page.getUserVisibleHint());
        return ((TextView) ((ViewGroup) page.getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void pagesThroughDay1AndDay2() {
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("Day 1", shown(pager));
        pager.setCurrentItem(1);
        // Runs the work that the page change posted to the main looper before the new page is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Day 2", shown(pager));
        // getItem here needs no fragment manager, so null is passed; position 2 gives null.
        assertNull(new PageAdapter(null).getItem(2));
    }
}
