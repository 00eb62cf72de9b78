/*
 * Records one user action to New Relic from a coroutine body that never suspends. invoke binds a
 * fresh copy of the captured action name, attributes and tagging plan to the given continuation
 * and runs invokeSuspend at once, returning Unit. That body sends a custom event of type "BrFront"
 * named by the action. The event's attributes are the caller's map plus the action name and the
 * comma-joined config versions. It then leaves a breadcrumb that carries only the caller's
 * attributes.
 */
package analytics.newrelic;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan;
import com.newrelic.agent.android.NewRelic;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class CustomEventReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String actionName;
    public final Map attributes;
    public final NewRelicTaggingPlan taggingPlan;

    public CustomEventReporter(String actionName, Map map, NewRelicTaggingPlan newRelicTaggingPlan, Continuation continuation) {
        super(2, continuation);
        this.actionName = actionName;
        this.attributes = map;
        this.taggingPlan = newRelicTaggingPlan;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomEventReporter(this.actionName, this.attributes, this.taggingPlan, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomEventReporter customEventReporter = (CustomEventReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        customEventReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so a failure passed in never reaches
        // New Relic.
        ResultKt.throwOnFailure(obj);
        String str = this.actionName;
        Pair pair = new Pair("actionName", str);
        // A limit of -1 means no truncation, so versions [3, 7] become "3,7".
        String variants = CollectionsKt.joinToString(((ConfigImpl) this.taggingPlan.config).getConfigVersion(), ",", "", "", -1, "...", null);
        Map eventAttributes = MapsKt.mapOf(pair, new Pair("customizerVariants", variants));
        Map map = this.attributes;
        // plus lets the right-hand map win on duplicate keys, so caller entries named actionName
        // or customizerVariants are overwritten.
        NewRelic.recordCustomEvent("BrFront", str, MapsKt.plus(map, eventAttributes));
        NewRelic.recordBreadcrumb(str, MapsKt.toMap(map));
        return Unit.INSTANCE;
    }
}
