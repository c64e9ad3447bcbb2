/*
 * Feeds messages to FirebaseMessagingService through the stub, which turns intent extras into a
 * RemoteMessage. It then checks what the service stored in the "fcm" preferences, the notification
 * it posted, and the list that NotificationActivity builds from the stored messages.
 */
package connect.gcm.akshay.compufest.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import connect.gcm.akshay.compufest.NotificationActivity;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The extras notification.title and notification.body form the notification part; text becomes
     * the only data entry.
     */
    private Intent message(String title, String body, String text) {
        return new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("notification.title", title).putExtra("notification.body", body)
                .putExtra("text", text);
    }

    private static ListAdapter listed(Intent intent) {
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get().getListAdapter();
    }

    @Test
    public void messagesAreStoredNotifiedAndListedNewestFirst() {
        // This message has no title, so it has no notification part.
        Intent first = message(null, null, "first");
        assertEquals(FirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(first, 0).serviceInfo.name);
        ServiceController<FirebaseMessagingService> service =
                Robolectric.buildService(FirebaseMessagingService.class, first).create();
        service.startCommand(0, 1);
        // The second start reuses the same service instance with a new start id.
        service.withIntent(message("Again", "Second body", "second")).startCommand(0, 2);

        SharedPreferences prefs = app.getSharedPreferences("fcm", 0);
        assertEquals(2, prefs.getInt("fcm_count", 0));
        String time1 = prefs.getString("fcm_time1", "");
        String time2 = prefs.getString("fcm_time2", "");
        // Stored times are eight digits, an underscore and six digits.
        assertTrue(time1.matches("\\d{8}_\\d{6}") && time2.matches("\\d{8}_\\d{6}"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Only one notification exists, under id 1, and it shows the second message's title and
        // body.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Again", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Second body", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens NotificationActivity, which reads back the stored
        // messages.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());

        ListAdapter listed = listed(tap);
        assertEquals(2, listed.getCount());
        // Each row is the stored time, a line break, and the data map as text. Rows are newest
        // first, so index 0 is message 2.
        assertEquals(time2 + "\n{text=second}", listed.getItem(0));
        assertEquals(time1 + "\n{text=first}", listed.getItem(1));
    }

    @Test
    public void noMessagesListNothing() {
        // With nothing stored, fcm_count defaults to 0 and the loop adds no rows.
        assertEquals(0, listed(new Intent()).getCount());
    }
}
