/*
 * Composable content for the premium offers screen; Compose calls it with a Composer and an int of
 * changed flags. Any non-zero classId wraps the screen in AppTheme, whose content is a remembered
 * copy of this lambda with classId 0. classId 0 renders CommonUtils.LoginScreen with the screen
 * state and three callbacks built from the fragment and the model. Each callback is cached in a
 * composer slot and rebuilt only when the objects it captures change, so recompositions reuse the
 * same instances.
 */
package app.premium7;

import kotlin.Unit;


import app.common.CommonUtils;
import app.common.ThemeUtils;
import app.compose.lambda.ComposableLambdaFactory;
import app.init.DeferredProvider;

import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment;

import kotlin.reflect.KProperty;

import premium.offers.ContentPremiumOffersModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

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
        Composer composer = (Composer) obj;
        // intValue holds Compose's changed flags for this invocation.
        int intValue = ((Integer) obj2).intValue();
        kPropertyArr = DefaultPremiumOffersFragment.$$delegatedProperties;
        // Low bits equal to 2 mean no input changed, and together with getSkipping the body is
        // skipped and the earlier output kept. Example: flags 6 give 6 & 3 = 2, so the body may be
        // skipped; flags 3 give 3, so it recomposes.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return unit;
            }
        }
        boolean composeLocalProvider = ComposerKt.isTraceInProgress();
        switch (this.classId) {
            case 0:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                boolean changed = composerImpl2.changedInstance(defaultPremiumOffersFragment);
                // rememberedValue reads the next slot in a fixed order on every composition, so
                // reordering these three blocks would hand one cached callback to another.
                Object O = composerImpl2.rememberedValue();
                Object emptySlot = Composer.Companion.getEmpty();
                // The DeferredProvider is rebuilt only when h() flags the fragment or O() yields
                // the Composer.Companion.getEmpty() sentinel. Otherwise the stored object is reused.
                if (changed || O == emptySlot) {
                    O = new DeferredProvider(defaultPremiumOffersFragment, 27);
                    composerImpl2.updateRememberedValue(O);
                }
                kotlin.jvm.functions.Function0 lambda = (kotlin.jvm.functions.Function0) O;
                // The non-short-circuit | runs both changedInstance calls, so each one consumes
                // its slot; with || a true first result would skip the second and shift the later
                // slot reads.
                boolean h = composerImpl2.changedInstance(contentPremiumOffersModel) | composerImpl2.changedInstance(defaultPremiumOffersFragment);
                Object O2 = composerImpl2.rememberedValue();
                if (h || O2 == emptySlot) {
                    O2 = new PremiumOffersCallback2(contentPremiumOffersModel, defaultPremiumOffersFragment, 0);
                    composerImpl2.updateRememberedValue(O2);
                }
                kotlin.jvm.functions.Function0 lambda2 = (kotlin.jvm.functions.Function0) O2;
                boolean h2 = composerImpl2.changedInstance(contentPremiumOffersModel) | composerImpl2.changedInstance(defaultPremiumOffersFragment);
                Object O3 = composerImpl2.rememberedValue();
                if (h2 || O3 == emptySlot) {
                    // Same inputs as the previous callback, but classId 1 makes it open the
                    // secondary link.
                    O3 = new PremiumOffersCallback2(contentPremiumOffersModel, defaultPremiumOffersFragment, 1);
                    composerImpl2.updateRememberedValue(O3);
                }
                kotlin.jvm.functions.Function0 lambda3 = (kotlin.jvm.functions.Function0) O3;
                CommonUtils.LoginScreen(premiumOffersScreenState, lambda, lambda2, lambda3, null, composer, 0);
                return unit;
            default:
                // rememberLambda keeps the inner content under a fixed int key, so the same lambda
                // object survives recomposition; the mask 3 marks AppTheme's two leading null
                // parameters as defaulted.
                ThemeUtils.AppTheme(null, null, ComposableLambdaFactory.rememberLambda(653775392, new PremiumOffersContentLambda(premiumOffersScreenState, defaultPremiumOffersFragment, contentPremiumOffersModel, 0), composer), composer, 384, 3);
                return unit;
        }
    }
}
