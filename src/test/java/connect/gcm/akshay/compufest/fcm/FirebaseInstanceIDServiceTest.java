/*
 * Checks the token refresh path. The stub FirebaseInstanceId reads the token from the fcm.token
 * system property, and each request the service adds to the shared Volley queue is captured
 * instead of sent. A token of eleven characters is posted once, with a set timeout and backoff; no
 * token, or one of ten characters, posts nothing.
 */
package connect.gcm.akshay.compufest.fcm;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import connect.gcm.akshay.compufest.VolleySingleton;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInstanceIDServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Request<?>> queued = new ArrayList<>();

    @Before
    public void holdTheQueue() {
        RequestQueue queue = VolleySingleton.getInstance(app).getRequestQueue();
        queue.stop(); // still takes requests, sends none
        // Records requests as they are queued, so the tests can read the method, URL, body and
        // retry policy without a network.
        queue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    queued.add(request);
                }
            }
        });
    }

    @After
    public void clearToken() {
        // The property is unset after every test so that the next one starts with no token.
        System.clearProperty("fcm.token");
    }

    private void refresh() {
        // Resolving the intent first checks that the manifest routes the token event to this app's
        // service.
        Intent intent = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        assertEquals(FirebaseInstanceIDService.class.getName(),
                app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        Robolectric.buildService(FirebaseInstanceIDService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aRefreshedTokenIsPostedToTheTokenServer() throws Exception {
        System.setProperty("fcm.token", "01234567890");
        refresh();
        assertEquals(1, queued.size());
        Request<?> request = queued.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals("http://tokens.example/cfest/save_token_to_db.php", request.getUrl());
        // Only this form field is checked; the body may hold other fields too.
        assertTrue(new String(request.getBody(), "UTF-8").contains("fcm_token=01234567890"));
        DefaultRetryPolicy policy = (DefaultRetryPolicy) request.getRetryPolicy();
        // 3000 ms is the first attempt's timeout; the multiplier of 2 scales it on retries.
        assertEquals(3000, policy.getCurrentTimeout());
        assertEquals(2f, policy.getBackoffMultiplier(), 0f);
    }

    @Test
    public void aMissingOrShortTokenSendsNothing() {
        refresh();
        System.setProperty("fcm.token", "0123456789");
        refresh();
        assertTrue(queued.isEmpty());
    }
}
