/*
 * Writes each emitted value into the shared tagging plan and returns at once without suspending.
 * The kind fixed at construction decides how the value is cast and which plan field it overwrites.
 * A value of the wrong type fails with ClassCastException.
 */
package analytics.tealium2;

import app.analytics.GoogleAnalyticsIds;

import com.obnomex.plugin.tealium.TealiumTaggingPlan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects into the tagging plan: kind 0 stores the Google Analytics ids in the custom
 * params (the session id only when present), any other kind stores the profile id.
 */
public final class TealiumCollector implements FlowCollector<Object> {
    public final TealiumTaggingPlan plan;
    public final int kind;

    public TealiumCollector(TealiumTaggingPlan plan, int kind) {
        this.kind = kind;
        this.plan = plan;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> completion) {
        switch (kind) {
            case 0: {
                GoogleAnalyticsIds ids = (GoogleAnalyticsIds) value;
                var params = plan.customParams.builder();
                params.put("ga_app_instance_id", ids.appInstanceId);
                params.put("ga_firebase_app_id", ids.firebaseAppId);
                Long sessionId = ids.sessionId;
                // Drops the key instead of writing null, so after a missing session id the rebuilt
                // params hold no ga_session_id entry at all.
                if (sessionId != null) {
                    params.put("ga_session_id", sessionId);
                } else {
                    params.remove("ga_session_id");
                }
                plan.customParams = params.build();
                return Unit.INSTANCE;
            }
            default: {
                // A null value is stored as is, because the cast does not reject it.
                plan.profileId = (String) value;
                return Unit.INSTANCE;
            }
        }
    }
}
