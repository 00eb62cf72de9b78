package host;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The overlay's link to its backend for one account: the requests the host makes for it (the live
 * program, then its project) go to baseUrl on requestQueue, tagged with requestTag so they can be
 * cancelled together.
 */
public final class Analytics {
    /**
     * The overlay backend. The SDK's own host is not in the tree; this is a placeholder.
     */
    public final String baseUrl = "https://api.ixlelor.example";
    public final String accountId;
    public final Object requestTag;
    public final RequestQueue requestQueue;

    public Analytics(Context context, String accountId) {
        this.accountId = accountId;
        this.requestTag = this;
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }
}
