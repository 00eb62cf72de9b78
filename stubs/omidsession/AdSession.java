// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): an ad session: the measured ad view, its friendly obstructions and its lifecycle
// (start, finish), published to the session's OM script through its state publisher.
package omidsession;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import omidbridge.OmidBridge;

public final class AdSession {
    /** Every session not finished yet, and those of them that have started. */
    private static final ArrayList<AdSession> adSessions = new ArrayList<>();
    private static final ArrayList<AdSession> activeAdSessions = new ArrayList<>();

    public final ObstructionRegistry obstructionRegistry = new ObstructionRegistry();
    public AdSessionStatePublisher statePublisher;
    public WeakReference<View> viewReference = new WeakReference<>(null);
    public boolean isStarted;
    public boolean isFinished;
    public boolean impressionOccurred;
    public boolean loadedOccurred;
    OmidAdSession mediaEvents;
    OmidAdSession adEvents;
    final AdSessionContext context;

    private AdSession(AdSessionContext context) {
        this.context = context;
        this.statePublisher = new AdSessionStatePublisher(UUID.randomUUID().toString(), null);
    }

    public static AdSession createAdSession(AdSessionContext context) {
        AdSession session = new AdSession(context);
        adSessions.add(session);
        return session;
    }

    public void start() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        activeAdSessions.add(this);
        OmidBridge.INSTANCE.publish(statePublisher.webView, "startSession", statePublisher.adSessionId);
    }

    /** The view becomes this session's ad view; any other session measuring the same view loses it. */
    public void registerAdView(View adView) {
        if (isFinished || viewReference.get() == adView) {
            return;
        }
        viewReference = new WeakReference<>(adView);
        statePublisher.stateTimestamp = System.nanoTime();
        statePublisher.viewState = 1;
        Collection<AdSession> sessions = new ArrayList<>(adSessions);
        for (AdSession other : sessions) {
            if (other != this && other.viewReference.get() == adView) {
                other.viewReference.clear();
            }
        }
    }

    public void finish() {
        if (isFinished) {
            return;
        }
        viewReference.clear();
        obstructionRegistry.obstructions.clear();
        isFinished = true;
        OmidBridge.INSTANCE.publish(statePublisher.webView, "finishSession", statePublisher.adSessionId);
        adSessions.remove(this);
        activeAdSessions.remove(this);
        statePublisher.destroy();
        statePublisher = null;
    }
}
