/*
 * Compose content for TvSubscriptionsFragment, with kind choosing one of two bodies. Kind 0 is the
 * outer body: it places a remembered composable lambda, a new instance of this class with kind 1,
 * inside ColorUtils.wrapContent. Any other kind is the inner body: it turns the item list into an
 * immutable list and passes it to SubscriptionActions along with a click callback remembered in
 * the composer. Both bodies skip to the group end when Compose says nothing changed.
 */
package app.premium.subscriptions;

import kotlin.Unit;


import app.common.ColorUtils;

import com.obnomex.feature.premium.presentation.subscription.settings.presentation.TvSubscriptionsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* Composable content lambdas for TvSubscriptionsFragment. */
public final class SubscriptionsContentLambda implements Function2 {
    /**
     * items and fragment are handed unchanged to the nested kind 1 instance, so both levels share
     * one list and one fragment.
     */
    public final int kind; public final List items; public final TvSubscriptionsFragment fragment;
    public SubscriptionsContentLambda(List items, TvSubscriptionsFragment fragment, int kind) { this.kind = kind; this.items = items; this.fragment = fragment; }
    @Override
    public final Object invoke(Object a, Object b) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                {
                    Composer composer = (Composer) a; int i = ((Integer) b).intValue();
                    {
                        int flags = TvSubscriptionsFragment.DEFAULT_FLAGS;
                        // The body runs unless the low two bits of i equal 2 and the composer is
                        // skipping. For example, i = 6 gives 6 & 3 = 2, so a skipping composer
                        // jumps to the group end, while i = 1 always runs the body.
                        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                            boolean composeLocalProvider = ComposerKt.isTraceInProgress();
                            // rememberComposableLambda keeps one inner lambda in the composer
                            // under this fixed key, so recompositions reuse it instead of building
                            // a new SubscriptionsContentLambda each time.
                            ColorUtils.wrapContent(null, null, ComposableLambdaKt.rememberComposableLambda(1715512948, true, new SubscriptionsContentLambda(items, fragment, 1), composer, 54), composer, 384, 3);
                        } else { ComposerImpl composerImpl = (ComposerImpl) composer; composerImpl.skipToGroupEnd(); }
                    }
                }
                return unit;
            }
            default: {
                TvSubscriptionsFragment fragment1 = fragment;
                {
                    Composer composer = (Composer) a; int i = ((Integer) b).intValue();
                    {
                        int flags = TvSubscriptionsFragment.DEFAULT_FLAGS;
                        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                            boolean composeLocalProvider = ComposerKt.isTraceInProgress();
                            List list = items;
                            // A fresh immutable copy of items is made on each run of this body.
                            kotlinx.collections.immutable.ImmutableList s = kotlinx.collections.immutable.ExtensionsKt.toImmutableList((Iterable) list);
                            // changedInstance is true when fragment is a different instance from
                            // the previous composition, and that forces a new callback below.
                            boolean m = ((ComposerImpl) composer).changedInstance(fragment1);
                            TvSubscriptionsFragment fragment2 = fragment;
                            // The callback is stored in the composer slot. It is rebuilt only when
                            // h(fragment1) returns true or O() returned Composer.Companion.getEmpty(), so later
                            // recompositions reuse one TvSubscriptionsCallback.
                            Object composerEmpty = ((ComposerImpl) composer).rememberedValue();
                            // New callbacks are built with action code 2 of
                            // TvSubscriptionsCallback.
                            if (m || composerEmpty == Composer.Companion.getEmpty()) { composerEmpty = new TvSubscriptionsCallback(fragment2, 2); ((ComposerImpl) composer).updateRememberedValue(composerEmpty); }
                            SubscriptionActionsKt.SubscriptionActions(s, (Function1) composerEmpty, null, null, (ComposerImpl) composer, 8);
                        } else { ComposerImpl composerImpl = (ComposerImpl) composer; composerImpl.skipToGroupEnd(); }
                    }
                }
                return unit;
            }
        }
    }
}
