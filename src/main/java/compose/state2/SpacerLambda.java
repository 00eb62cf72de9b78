package compose.state2;

import T.o_2;
import T.q0_2;
import T.q_2;

import kotlin.jvm.functions.Function2;

import app.graphics2.D_2;

/**
 * Returns a D_2 holding the captured color; SectionHeader passes one of these to h_2.e.
 */
public final class SpacerLambda implements Function2 {
    public final long color;

    public SpacerLambda(long j) {
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.n_2 composer = (T.n_2) obj;
        ((Number) obj2).intValue();
        o_2 composerImpl = (o_2) composer;
        composerImpl.Z(1247752370);
        q0_2 composables = q_2.a;
        composerImpl.q(false);
        return new D_2(this.color);
    }
}
