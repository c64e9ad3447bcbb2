/*
 * Sends each new or refreshed Firebase instance token to the server. When a usable token exists,
 * it wraps the token in a TokenRefreshRequest with listeners that only log, sets a retry policy,
 * and enqueues the request on the Volley queue shared through VolleySingleton. With no usable
 * token it only logs that the device cannot receive messages.
 */
package connect.gcm.akshay.compufest.fcm;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import connect.gcm.akshay.compufest.VolleySingleton;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Log.d("FCMToken","Token Created. Token is '"+ FirebaseInstanceId.getInstance().getToken());

        // Send the FCM token to our server
        String fcm_token = FirebaseInstanceId.getInstance().getToken();
        // A null token, or one of ten characters or fewer, is never sent.
        if(fcm_token != null && fcm_token.length()>10) {
            RequestQueue rq = VolleySingleton.getInstance(getBaseContext()).getRequestQueue();
            TokenRefreshRequest tfr = new TokenRefreshRequest(getBaseContext(), fcm_token,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            Log.d("TokenRefreshRequest", "Server response on token update/refresh: " + s);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                        }
                    });
            // An initial timeout of 3000 ms, up to 3 retries, and a backoff multiplier of 2.
            // Volley adds the current timeout times 2 on each retry, so the attempts wait 3000,
            // 9000, 27000 and 81000 ms.
            tfr.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
            // The queue sends the request asynchronously, and the listeners run once the server
            // answers or the retries run out.
            rq.add(tfr);
        } else {
            Log.d("FCMToken","FCM Token is not generated :(. This device will not be able to receive fcm messages");
        }
    }
}
