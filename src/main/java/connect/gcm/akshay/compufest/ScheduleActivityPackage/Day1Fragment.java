/*
 * Shows day 1 by inflating the static layout fragment_day1; it holds no state.
 */
package connect.gcm.akshay.compufest.ScheduleActivityPackage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import connect.gcm.akshay.compufest.R;

/**
 * Day 1 of the schedule, page 0 of PageAdapter.
 */
public class Day1Fragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_day1, container, false);
    }
}
