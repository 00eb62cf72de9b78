/*
 * Builds the composable content of RetrieveSubscriptionsDialogFragment in two layers, selected by
 * lambdaId. Id 0 wraps the inner layer in ColorUtils.Theme by creating id 1 of this class for the
 * same fragment. Any other id collects the view model's uiState, derives a ModalStyle and passes
 * both to the fragment's Content method. Both ids apply the same skip check before doing any work.
 */
package premium.subscription.retrieve;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;



import app.common.ColorUtils;
import app.compose.calltoaction.ComponentStyleFactory;
import app.atom.FocusStyle;
import app.focus.ModalStyle;
import app.theme.ThemeKey;
import app.theme4.ThemeContainer;

import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogFragment;
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final /* synthetic */ class SubscriptionsDialogLambda implements Function2 {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ RetrieveSubscriptionsDialogFragment fragment;

    public /* synthetic */ SubscriptionsDialogLambda(RetrieveSubscriptionsDialogFragment retrieveSubscriptionsDialogFragment, int i) {
        this.lambdaId = i;
        this.fragment = retrieveSubscriptionsDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        RetrieveSubscriptionsDialogFragment retrieveSubscriptionsDialogFragment = this.fragment;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // static read that forces class initialization
                int stable = RetrieveSubscriptionsDialogFragment.$stable;
                // Work is skipped only when the change flags' low two bits equal 2 (for example 2
                // & 3 = 2) and the composer reports skipping; flags such as 1 or 3 always run the
                // body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                boolean composeLocalProvider = ComposerKt.isTraceInProgress();
                // The inner layer is passed through rememberComposableLambda with key 1661835906,
                // so Theme receives a composable wrapper rather than the raw Function2.
                ColorUtils.Theme(null, null, ComposableLambdaKt.rememberComposableLambda(1661835906, true, new SubscriptionsDialogLambda(retrieveSubscriptionsDialogFragment, 1), composer, 54), composer, 384, 3);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int stable2 = RetrieveSubscriptionsDialogFragment.$stable;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                boolean composeLocalProvider2 = ComposerKt.isTraceInProgress();
                RetrieveSubscriptionsDialogFragment retrieveSubscriptionsDialogFragment2 = retrieveSubscriptionsDialogFragment;
                // Reading y.getValue() during composition ties this layer to the state, so each
                // new uiState value recomposes it and Content gets the latest
                // RetrieveSubscriptionsState.
                State y = SnapshotStateKt.collectAsState(((RetrieveSubscriptionsDialogViewModel) retrieveSubscriptionsDialogFragment2.viewModelDelegate.getValue()).uiState, null, composer2, 0, 1);
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                FocusStyle focusStyle = ((ThemeContainer) composerImpl3.consume(ThemeKey.LocalTheme)).styles.focus;
                // The ComponentStyleFactory is created inside a replace group keyed 2120434650,
                // and the group is closed before rememberStyle turns it into the ModalStyle.
                composerImpl3.startReplaceGroup(2120434650);
                ComponentStyleFactory componentStyleFactory = new ComponentStyleFactory(12);
                composerImpl3.endReplaceGroup();
                // The result is cast to ModalStyle, so factory id 12 must produce one or the cast
                // throws.
                ModalStyle modalStyle = (ModalStyle) ColorUtils.rememberStyle(componentStyleFactory, composer2, 0, 1);
                // The state value is cast to RetrieveSubscriptionsState, so uiState must emit that
                // type.
                retrieveSubscriptionsDialogFragment2.Content((RetrieveSubscriptionsState) y.getValue(), modalStyle, composer2, 0);
                return unit;
        }
    }
}
