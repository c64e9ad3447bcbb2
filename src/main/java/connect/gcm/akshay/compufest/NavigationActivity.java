/*
 * Sets up a side drawer whose rows come from R.array.drawer_items, and opens it at launch. Tapping
 * a row either starts another activity or swaps a team fragment into R.id.content, and every tap
 * closes the drawer again. Row positions map onto TEAMS with an offset of two, so the string array
 * and TEAMS must stay in step.
 */
package connect.gcm.akshay.compufest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import connect.gcm.akshay.compufest.ScheduleActivityPackage.ScheduleActivity;
import connect.gcm.akshay.compufest.Teams.*;

/**
 * The launcher: a drawer with Schedule, Notifications and the teams. A team is shown in the
 * content area; Schedule and Notifications open their own activities.
 */
public class NavigationActivity extends FragmentActivity {
    // In the order of R.array.drawer_items, after Schedule and Notifications.
    static final Class<?>[] TEAMS = {CoreTeam.class, CreativityTeam.class, CulturalTeam.class,
            DatabaseTeam.class, DesignTeam.class, EMTeam.class, HospitalityTeam.class,
            PublicityTeam.class, SponsorshipTeam.class, TechnicalTeam.class, VedioTeam.class};

    private DrawerLayout drawerLayout;
    private ListView drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawer = findViewById(R.id.drawer);
        drawer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_items)));
        drawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        // The drawer is opened on every create, recreation included, so the menu is what the user
        // sees first.
        drawerLayout.openDrawer(drawer);
    }

    private void select(int position) {
        if (position == 0) {
            startActivity(new Intent(this, ScheduleActivity.class));
        } else if (position == 1) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else {
            // Positions 2 to 12 index TEAMS 0 to 10: row 2 gives CoreTeam and row 12 gives
            // VedioTeam. A longer drawer list would index past the array and throw. replace drops
            // whichever team fragment was shown before.
            Fragment team = Fragment.instantiate(this, TEAMS[position - 2].getName());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, team).commit();
        }
        drawerLayout.closeDrawer(drawer);
    }
}
