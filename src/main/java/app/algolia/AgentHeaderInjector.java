package app.algolia;

import Ss.M_2;

import Ts.J_2;
import Ts.L_2;
import Ts.z_2;

import Ws.d_2;

import Ys.j_2;

import gt.o_2;

import java.util.List;

/**
 * Request hook that rewrites the X-Algolia-Agent header so it starts with this client's agents.
 */
public final class AgentHeaderInjector extends j_2 implements o_2 {
    public ls.e_2 context;
    public final AlgoliaAgent agent;

    public AgentHeaderInjector(AlgoliaAgent algoliaAgent, d_2 continuation) {
        super(3, continuation);
        this.agent = algoliaAgent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AgentHeaderInjector agentHeaderInjector = new AgentHeaderInjector(this.agent, (d_2) obj3);
        agentHeaderInjector.context = (ls.e_2) obj;
        M_2 unit = M_2.a;
        // The body never suspends, so it finishes here and Unit is returned.
        agentHeaderInjector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        bs.M_2 headers = ((Xr.e_2) this.context.a).a.j;
        // Put this client's agents in front of any values already on the header.
        List existing = headers.d("X-Algolia-Agent");
        // With no existing header an empty list is used. Example: agents [a, b] and existing [c]
        // give "a; b; c".
        List merged = J_2.Y(z_2.c(this.agent.agents), existing == null ? L_2.a : existing);
        // Removing first makes the joined value replace every earlier value rather than sit beside
        // them.
        headers.remove("X-Algolia-Agent");
        headers.e("X-Algolia-Agent", J_2.P(merged, "; ", null, null, null, 62));
        return M_2.a;
    }
}
