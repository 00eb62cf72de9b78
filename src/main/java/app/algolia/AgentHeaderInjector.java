/*
 * Adds this client's agent value to the X-Algolia-Agent header of each request it runs on. invoke
 * builds a fresh instance bound to the given context and runs invokeSuspend at once. invokeSuspend
 * reads the headers reachable from that context, puts the stored agents ahead of the header's
 * current entries and writes the merged result back under the same name.
 */
package app.algolia;


import Ts.J_2;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class AgentHeaderInjector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ls.e_2 context;
    public final AlgoliaAgent agent;

    public AgentHeaderInjector(AlgoliaAgent algoliaAgent, Continuation continuation) {
        super(3, continuation);
        this.agent = algoliaAgent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call gets its own instance and context, and the second argument is ignored.
        AgentHeaderInjector agentHeaderInjector = new AgentHeaderInjector(this.agent, (Continuation) obj3);
        agentHeaderInjector.context = (ls.e_2) obj;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        agentHeaderInjector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        bs.M_2 headers = ((Xr.e_2) this.context.a).a.j;
        // Put this client's agents in front of any values already on the header.
        List existing = headers.d("X-Algolia-Agent");
        // merged holds the agents value as its first element, then each existing entry in order; a
        // missing header (null) counts as empty, so merged then has one element.
        List merged = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(this.agent.agents), existing == null ? EmptyList.INSTANCE : existing);
        // The old entries are already carried in merged, so the header is cleared before the
        // combined value is written.
        headers.remove("X-Algolia-Agent");
        // The elements of merged are passed on with "; " as the separator.
        headers.e("X-Algolia-Agent", J_2.P(merged, "; ", null, null, null, 62));
        return kotlin.Unit.INSTANCE;
    }
}
