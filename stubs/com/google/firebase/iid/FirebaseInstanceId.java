// Stand-in for Firebase's instance id, which needs Google's servers. The token is the one that the
// system property fcm.token names; null while it is unset, as before registration.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Only reads the property; Firebase's getToken also starts fetching a token it lacks.
        return System.getProperty("fcm.token");
    }
}
