// Stand-in for Firebase Cloud Messaging's message. The extras "notification.title" and
// "notification.body" make the notification part, none without a title; every other extra is data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Notification getNotification() {
        return extras.getString("notification.title") == null ? null : new Notification();
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!key.startsWith("notification.")) {
                data.put(key, extras.getString(key));
            }
        }
        return data;
    }

    public class Notification {
        public String getTitle() {
            return extras.getString("notification.title");
        }

        public String getBody() {
            return extras.getString("notification.body");
        }
    }
}
