package app.premium.subscriptions;

import kotlin.Unit;

import T.m_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import app.common.ColorUtils;

import com.obnomex.feature.premium.presentation.subscription.settings.presentation.TvSubscriptionsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/* Composable content lambdas for TvSubscriptionsFragment. */
public final class SubscriptionsContentLambda implements Function2 {
    public final int kind; public final List items; public final TvSubscriptionsFragment fragment;
    public SubscriptionsContentLambda(List items, TvSubscriptionsFragment fragment, int kind) { this.kind = kind; this.items = items; this.fragment = fragment; }
    @Override
    public final Object invoke(Object a, Object b) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                {
                    T.n_2 composer = (T.n_2) a; int i = ((Integer) b).intValue();
                    {
                        int flags = TvSubscriptionsFragment.DEFAULT_FLAGS;
                        // When the low two bits of i equal 2 and D() returns true, T() runs
                        // instead of the content.
                        if ((i & 3) != 2 || !((o_2) composer).D()) {
                            q0_2 composeLocalProvider = q_2.a;
                            // Kind 0 nests a kind 1 instance, which takes the default branch and
                            // renders the subscription actions.
                            ColorUtils.wrapContent(null, null, b0.c_2.d(1715512948, new SubscriptionsContentLambda(items, fragment, 1), composer), composer, 384, 3);
                        } else { o_2 composerImpl = (o_2) composer; composerImpl.T(); }
                    }
                }
                return unit;
            }
            default: {
                TvSubscriptionsFragment fragment1 = fragment;
                {
                    T.n_2 composer = (T.n_2) a; int i = ((Integer) b).intValue();
                    {
                        int flags = TvSubscriptionsFragment.DEFAULT_FLAGS;
                        if ((i & 3) != 2 || !((o_2) composer).D()) {
                            q0_2 composeLocalProvider = q_2.a;
                            List list = items;
                            kotlinx.collections.immutable.ImmutableList s = kotlinx.collections.immutable.ExtensionsKt.toImmutableList((Iterable) list);
                            boolean m = ((o_2) composer).h(fragment1);
                            TvSubscriptionsFragment fragment2 = fragment;
                            // The callback is stored in the composer slot. It is rebuilt only when
                            // h(fragment1) returns true or O() returned m_2.a, so later
                            // recompositions reuse one TvSubscriptionsCallback.
                            Object composerEmpty = ((o_2) composer).O();
                            if (m || composerEmpty == m_2.a) { composerEmpty = new TvSubscriptionsCallback(fragment2, 2); ((o_2) composer).j0(composerEmpty); }
                            SubscriptionActionsKt.SubscriptionActions(s, (Function1) composerEmpty, null, null, (o_2) composer, 8);
                        } else { o_2 composerImpl = (o_2) composer; composerImpl.T(); }
                    }
                }
                return unit;
            }
        }
    }
}
