// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): the argument and session-state checks of the SDK's calls.
package omidchecks;

import android.text.TextUtils;

import omidsession.AdSession;

public final class OmidPreconditions {
    private OmidPreconditions() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNullOrEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotFinished(AdSession adSession) {
        if (adSession.isFinished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static void checkStarted(AdSession adSession) {
        if (!adSession.isStarted) {
            throw new IllegalStateException("AdSession is not started");
        }
        checkNotFinished(adSession);
    }
}
