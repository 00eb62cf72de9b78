package app.premium7;

import kotlin.Unit;

import T.f0_2;
import T.m_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import app.common.CommonUtils;
import app.common.ThemeUtils;
import app.compose.lambda.ComposableLambdaFactory;
import app.init.DeferredProvider;

import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment;

import kotlin.reflect.KProperty;

import premium.offers.ContentPremiumOffersModel;

/**
 * Composable body chosen by classId. 0 draws LoginScreen with three cached callbacks. Any other
 * value wraps a classId 0 instance in AppTheme.
 */
public final class PremiumOffersContentLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final DefaultPremiumOffersFragment fragment;
    public final PremiumOffersScreenState source;
    public final ContentPremiumOffersModel uiState;

    public PremiumOffersContentLambda(PremiumOffersScreenState premiumOffersScreenState, DefaultPremiumOffersFragment defaultPremiumOffersFragment, ContentPremiumOffersModel contentPremiumOffersModel, int i) {
        this.classId = i;
        this.source = premiumOffersScreenState;
        this.fragment = defaultPremiumOffersFragment;
        this.uiState = contentPremiumOffersModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KProperty[] kPropertyArr;
        ContentPremiumOffersModel contentPremiumOffersModel = this.uiState;
        DefaultPremiumOffersFragment defaultPremiumOffersFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        PremiumOffersScreenState premiumOffersScreenState = this.source;
        T.n_2 composer = (T.n_2) obj;
        int intValue = ((Integer) obj2).intValue();
        kPropertyArr = DefaultPremiumOffersFragment.$$delegatedProperties;
        // Early return only when the flags' low two bits equal 2 and D() is true. In every other
        // case the body runs.
        if ((intValue & 3) == 2) {
            o_2 composerImpl = (o_2) composer;
            if (composerImpl.D()) {
                composerImpl.T();
                return unit;
            }
        }
        q0_2 composeLocalProvider = q_2.a;
        switch (this.classId) {
            case 0:
                o_2 composerImpl2 = (o_2) composer;
                boolean changed = composerImpl2.h(defaultPremiumOffersFragment);
                Object O = composerImpl2.O();
                f0_2 emptySlot = m_2.a;
                // The DeferredProvider is rebuilt only when h() flags the fragment or O() yields
                // the m_2.a sentinel. Otherwise the stored object is reused.
                if (changed || O == emptySlot) {
                    O = new DeferredProvider(defaultPremiumOffersFragment, 27);
                    composerImpl2.j0(O);
                }
                kotlin.jvm.functions.Function0 lambda = (kotlin.jvm.functions.Function0) O;
                // A single | rather than || makes both h() calls run on every pass, whatever the
                // first returns. Either model or fragment changing rebuilds the callback.
                boolean h = composerImpl2.h(contentPremiumOffersModel) | composerImpl2.h(defaultPremiumOffersFragment);
                Object O2 = composerImpl2.O();
                if (h || O2 == emptySlot) {
                    // Callback 0 handles the primary link and callback 1 the secondary link. Each
                    // is cached in its own slot.
                    O2 = new PremiumOffersCallback2(contentPremiumOffersModel, defaultPremiumOffersFragment, 0);
                    composerImpl2.j0(O2);
                }
                kotlin.jvm.functions.Function0 lambda2 = (kotlin.jvm.functions.Function0) O2;
                boolean h2 = composerImpl2.h(contentPremiumOffersModel) | composerImpl2.h(defaultPremiumOffersFragment);
                Object O3 = composerImpl2.O();
                if (h2 || O3 == emptySlot) {
                    O3 = new PremiumOffersCallback2(contentPremiumOffersModel, defaultPremiumOffersFragment, 1);
                    composerImpl2.j0(O3);
                }
                kotlin.jvm.functions.Function0 lambda3 = (kotlin.jvm.functions.Function0) O3;
                CommonUtils.LoginScreen(premiumOffersScreenState, lambda, lambda2, lambda3, null, composer, 0);
                return unit;
            default:
                // Any classId other than 0 lands here. The inner instance is fixed at classId 0,
                // so this branch never recurses.
                ThemeUtils.AppTheme(null, null, ComposableLambdaFactory.rememberLambda(653775392, new PremiumOffersContentLambda(premiumOffersScreenState, defaultPremiumOffersFragment, contentPremiumOffersModel, 0), composer), composer, 384, 3);
                return unit;
        }
    }
}
