/*
 * Handles each incoming Firebase message in three steps. It logs the message and opens and closes
 * the database handler within the call. It appends the data payload and a timestamp to a numbered
 * log in the "fcm" shared preferences. It then posts a notification whose tap opens
 * NotificationActivity with NavigationActivity beneath it on the back stack.
 */
package connect.gcm.akshay.compufest.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import connect.gcm.akshay.compufest.DatabaseHandler;
import connect.gcm.akshay.compufest.NavigationActivity;
import connect.gcm.akshay.compufest.NotificationActivity;
import connect.gcm.akshay.compufest.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    SQLiteDatabase database;
    DatabaseHandler db;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages have no notification part, so the title and body are null-checked
        // here and in the builder.
        Log.d("FCMMessage","Content: "+(notification == null ? null : notification.getTitle()));
        Log.d("FCMMessage","Content: "+remoteMessage.getData().toString());
        db = new DatabaseHandler(this);
        database = db.getWritableDatabase();

        // A sortable year-month-day_hour-minute-second string, stored beside each message.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());

        // The count defaults to 0 and is incremented before use. The first message is stored as
        // fcm_msg1 and fcm_time1, the second as fcm_msg2 and fcm_time2, and so on; each key is
        // written by its own edit.
        int count = getSharedPreferences("fcm",MODE_PRIVATE).getInt("fcm_count",0);
        getSharedPreferences("fcm",MODE_PRIVATE).edit().putInt("fcm_count",++count).apply();
        getSharedPreferences("fcm",MODE_PRIVATE).edit().putString("fcm_msg"+count,remoteMessage.getData().toString()).apply();
        getSharedPreferences("fcm",MODE_PRIVATE).edit().putString("fcm_time"+count,currentDateandTime).apply();

        Intent intent = new Intent(this, NotificationActivity.class);
        // If NotificationActivity is already on the task, the activities above it are cleared
        // rather than stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setContentTitle(notification == null ? null : notification.getTitle())
                        .setContentText(notification == null ? null : notification.getBody());
        // Use TaskStackBuilder to build the back stack and get the PendingIntent
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Add the intent, which inflates the back stack
        stackBuilder.addParentStack(NavigationActivity.class);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message and
        // refreshes its contents each time.
        PendingIntent pendingIntent =stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        // The notification is removed once the user taps it.
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new message replace the previous notification instead of
        // adding another.
        mNotificationManager.notify(1, mBuilder.build());
        db.close();
    }
}
