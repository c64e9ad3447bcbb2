/*
 * Supplies a two-page schedule pager: the state-saving pager base class calls getItem whenever it
 * needs a page, and each call builds a new Day1Fragment for page 0 or Day2Fragment for page 1.
 */
package connect.gcm.akshay.compufest.ScheduleActivityPackage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

public class PageAdapter extends FragmentStatePagerAdapter{
    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Log.wtf("WTF","asdasda"+position);
        if(position == 0){
            return new Day1Fragment();
        }
        else if(position == 1){
            return new Day2Fragment();
        }
        else{
            // Any position other than 0 or 1 gets null; getCount returning 2 keeps the pager
            // asking only for positions 0 and 1.
            return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
