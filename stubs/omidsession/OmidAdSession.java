// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): the media events (quartiles, buffering, player state) and ad events (impression,
// loaded) of one ad session. The SDK allows one of each per session, created before the session starts.
package omidsession;

import omidbridge.OmidBridge;
import omidchecks.OmidPreconditions;

public final class OmidAdSession {
    public final AdSession adSession;

    private OmidAdSession(AdSession adSession) {
        this.adSession = adSession;
    }

    public static OmidAdSession createMediaEvents(AdSession adSession) {
        OmidPreconditions.checkNotNull(adSession, "AdSession is null");
        if (adSession.isStarted) {
            throw new IllegalStateException("AdSession is started");
        }
        OmidPreconditions.checkNotFinished(adSession);
        if (adSession.mediaEvents != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }
        adSession.mediaEvents = new OmidAdSession(adSession);
        return adSession.mediaEvents;
    }

    public static OmidAdSession createAdEvents(AdSession adSession) {
        OmidPreconditions.checkNotNull(adSession, "AdSession is null");
        if (adSession.adEvents != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
        OmidPreconditions.checkNotFinished(adSession);
        adSession.adEvents = new OmidAdSession(adSession);
        return adSession.adEvents;
    }

    /** The media's start, with its duration in seconds. */
    public void start(float duration) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        OmidPreconditions.checkStarted(adSession);
        AdSessionStatePublisher publisher = adSession.statePublisher;
        OmidBridge.INSTANCE.publish(publisher.webView, "publishMediaEvent", "start", duration, publisher.adSessionId);
    }
}
