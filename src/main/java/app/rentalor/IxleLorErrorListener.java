/*
 * Volley error listener that reports any request failure to its IxleLorManager as an Error with
 * level 100 and the invalid-URL message.
 */
package app.rentalor;

import com.android.volley.Response;

import com.android.volley.VolleyError;

public final class IxleLorErrorListener implements Response.ErrorListener {
    public final IxleLorManager owner;

    public final int mode;

    public IxleLorErrorListener(IxleLorManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Mode 0 and every other mode report the same Error(100, 205, 300), so the mode only
        // selects an identical branch.
        switch (this.mode) {
            case 0: {
                this.owner.reportError(new tv.ixlelor.easelivesdk.model.Error(100, 205, 300, "invalid url for Ease Live"));
                return;
            }
            default: {
                this.owner.reportError(new tv.ixlelor.easelivesdk.model.Error(100, 205, 300, "invalid url for Ease Live"));
            }
        }
    }
}
