/*
 * A Volley string request that POSTs one form field, fcm_token, to a fixed server script. Volley
 * calls getParams when it builds the request body, then passes the server's text reply or the
 * error to the listeners given to the constructor.
 */
package connect.gcm.akshay.compufest.fcm;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class TokenRefreshRequest extends StringRequest{
    private Context mContext;
    private String mToken;
    private static String TAG = "TokenRefreshRequest";
    public TokenRefreshRequest(Context context, String tok, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://tokens.example/cfest/save_token_to_db.php", listener, errorListener);
        mContext = context;
        mToken = tok;
        Log.d(TAG,"Performing request to fcm_token");
    }
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // StringRequest form-encodes this map as the POST body. A null token would be placed here
        // as-is.
        params.put("fcm_token", mToken);
        Log.d(TAG,params.toString());
        return params;
    }
}
