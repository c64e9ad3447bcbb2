/*
 * Rebuilds the list on each create from the "fcm" preferences, reading numbered time and message
 * pairs from fcm_count down to 1. With no count stored, the list is empty.
 */
package connect.gcm.akshay.compufest;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the push messages that FirebaseMessagingService stored, newest first, each with its time.
 */
public class NotificationActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("fcm", MODE_PRIVATE);
        List<String> messages = new ArrayList<>();
        // fcm_count is the highest stored index; indexes start at 1.
        for (int i = prefs.getInt("fcm_count", 0); i >= 1; i--) {
            // A missing key yields an empty string, so a gap in the numbering shows as a row
            // holding only a line break.
            messages.add(prefs.getString("fcm_time" + i, "") + "\n" + prefs.getString("fcm_msg" + i, ""));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages));
    }
}
