/*
 * Runs one of two L-banner ad reactions as a no-argument callback that returns Unit, and which one
 * depends on the constructor used. With the manager first it reports a failed resource fetch to
 * the ad item's error URLs. With the pair first it handles a click. Both paths read the ad item
 * from the pair's second element, which must be an LBannerAdItem.
 */
package ads.banner;

import app.dispatch.ReplayQueueConsumer;

import com.obnomex.component.analytics.player.PlayerAdTaggingPlan;

import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker;
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerManagerImpl;
import com.obnomex.feature.dalvitra.domain.tracker.VastError;
import com.obnomex.feature.player.domain.ad.AdType;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

public final class LBannerTrackingTask implements Function0 {
    /**
     * 0 selects error reporting; any other value, here always 1, takes the click path in invoke.
     */
    public final int kind;
    public final Pair data$delegate;
    public final LBannerManagerImpl banner$delegate;

    /**
     * Pair-first argument order builds the click kind.
     */
    public LBannerTrackingTask(Pair pair2, LBannerManagerImpl lBannerManagerImpl) {
        this.kind = 1;
        this.data$delegate = pair2;
        this.banner$delegate = lBannerManagerImpl;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Sends the item's error tracking URLs with the non-linear fetch-failure VAST error.
            case 0:
                ((DalviTraTracker) this.banner$delegate.getDalviTraTracker()).sendErrorUrls(((LBannerAdItem) this.data$delegate.getSecond()).getErrorTrackingUrls(), VastError.NON_LINEAR_UNABLE_FETCH_RESOURCE);
                return Unit.INSTANCE;
            default:
                String clickThrough = ((LBannerAdItem) this.data$delegate.getSecond()).getClickThrough();
                // A banner without a click-through URL does nothing on click, so there is no
                // navigation and no click tracking.
                if (clickThrough != null) {
                    LBannerManagerImpl lBannerManagerImpl = this.banner$delegate;
                    ReplayQueueConsumer replayQueueConsumer = lBannerManagerImpl.getCueRequest();
                    // The URL consumer is optional; when it is null, the click is still tagged and
                    // the click trackings are still sent.
                    if (replayQueueConsumer != null) {
                        replayQueueConsumer.invoke(clickThrough);
                    }
                    PlayerAdTaggingPlan navigationListener = lBannerManagerImpl.getPlayerAdTaggingPlan();
                    AdType adType = AdType.PREROLL;
                    navigationListener.trackClick("l-banner");
                    ((DalviTraTracker) lBannerManagerImpl.getDalviTraTracker()).sendEvents(((LBannerAdItem) this.data$delegate.getSecond()).filterTrackings("clickTracking"));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Manager-first argument order builds the error-reporting kind.
     */
    public LBannerTrackingTask(LBannerManagerImpl lBannerManagerImpl, Pair pair2) {
        this.kind = 0;
        this.banner$delegate = lBannerManagerImpl;
        this.data$delegate = pair2;
    }
}
