/*
 * Supplies either an install referrer Single or a referrer client connection, chosen by mode. Mode
 * 0 reads the CampaignTrackPreferences store: once CheckRequest is set it returns the stored
 * ReferrerUrl, or an empty result when none is stored. Until then it builds a pipeline from a
 * mode-1 copy of this provider, a MultiDispatcher over the same preferences and
 * TrackingCloseConsumer, bounded by a 5-second timeout on the computation scheduler. Any other
 * mode opens a new ReferrerClientConnection on the use case's application context.
 */
package app.referrer;

import app.operators.ReferrerEmpty;
import app.operators.ReferrerRetry;
import app.operators.ReferrerSingle;
import app.operators.ReferrerTimeout;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.referrerclient.ReferrerClientConnection;

import android.content.Context;
import android.content.SharedPreferences;

import app.dispatch4.MultiDispatcher;
import io.reactivex.rxjava3.core.Single;

import com.obnomex.feature.splash.domain.usecase.GetInstallReferrerUrlUseCase;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

import app.functional.ReferrerProvider;

public final class InstallReferrerProvider implements ReferrerProvider {
    public final GetInstallReferrerUrlUseCase useCase;
    /**
     * 0 selects the stored-or-fresh referrer Single; any other value selects a new client
     * connection.
     */
    public final int mode;

    public InstallReferrerProvider(GetInstallReferrerUrlUseCase useCase, int mode) {
        this.mode = mode;
        this.useCase = useCase;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                GetInstallReferrerUrlUseCase useCase = this.useCase;
                Context context = useCase.appContext;
                SharedPreferences prefs = context.getSharedPreferences("CampaignTrackPreferences", 0);
                Single result;
                // When CheckRequest is true no connection is made at all, and a missing
                // ReferrerUrl yields ReferrerEmpty rather than a null value.
                if (prefs.getBoolean("CheckRequest", false)) {
                    String savedUrl = prefs.getString("ReferrerUrl", null);
                    if (savedUrl != null) {
                        result = Single.just(savedUrl);
                    } else {
                        result = ReferrerEmpty.INSTANCE;
                    }
                } else {
                    // The mode-1 copy supplies the client connection that this pipeline works on;
                    // TrackingCloseConsumer is what closes that client.
                    InstallReferrerProvider provider = new InstallReferrerProvider(useCase, 1);
                    MultiDispatcher dispatcher = new MultiDispatcher(prefs, 22);
                    ReferrerRetry retry = new ReferrerRetry(provider, dispatcher, TrackingCloseConsumer.INSTANCE, true);
                    TimeUnit unit = TimeUnit.SECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // Math.max keeps the delay non-negative; as written it is always 5 seconds,
                    // timed on the computation scheduler.
                    ReferrerTimeout timeout = new ReferrerTimeout(Math.max(0L, 5L), unit, scheduler);
                    result = new ReferrerSingle(retry, timeout, null);
                }
                return result;
            default:
                Context appContext = this.useCase.appContext;
                // Checked before building the connection, so a use case without a context fails
                // here with a clear message.
                if (appContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                return new ReferrerClientConnection(appContext);
        }
    }
}
