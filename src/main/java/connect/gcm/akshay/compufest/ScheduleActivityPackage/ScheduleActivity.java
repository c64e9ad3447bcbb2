/*
 * Hosts a ViewPager whose pages come from PageAdapter; the tests show page 0 as Day 1 and page 1
 * as Day 2.
 */
package connect.gcm.akshay.compufest.ScheduleActivityPackage;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import connect.gcm.akshay.compufest.R;

/**
 * Pages through the two days of the schedule.
 */
public class ScheduleActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ViewPager pager = findViewById(R.id.pager);
        // The support manager is needed because the day pages are support-library fragments.
        pager.setAdapter(new PageAdapter(getSupportFragmentManager()));
    }
}
