/*
 * Supplies the composable body of a TV dialog as a Kotlin two-argument function taking a Composer
 * and an int of flags. Variant 0 wraps a remembered variant-1 instance in
 * ColorUtils.ProvideColors. Any non-zero variant reads the model from the dialog's view model
 * state and, when there is one, shows it through ModalView.Content with a click callback
 * remembered per dialog.
 */
package app.alsalor.tv;

import kotlin.Unit;


import app.callbacks.DialogCallback;
import app.common.ColorUtils;
import app.ui.modal.ModalView;
import app.ui.model.ModalModel;


import com.obnomex.feature.alsalor.presentation.tv.dialog.TvAlsalorModalViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class TvAlsalorModalContent implements Function2 {
    /**
     * 0 selects the color-provider wrapper; every other value runs the modal body.
     */
    public final int variant;
    public final TvAlsalorDialog this$0;

    public TvAlsalorModalContent(TvAlsalorDialog tvAlsalorDialog, int variant) {
        this.variant = variant;
        this.this$0 = tvAlsalorDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TvAlsalorDialog tvAlsalorDialog = this.this$0;
        // Variant 0 wraps variant 1 (the modal itself) in the color provider
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    TvAlsalorDialog.UiState uiState = TvAlsalorDialog.STATE;
                    // The early return needs two things: the low two bits of the int argument must
                    // equal 2 (for example 6 & 3 = 2), and composerImpl.getSkipping() must return true.
                    // Otherwise the body runs.
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    boolean ignored = ComposerKt.isTraceInProgress();
                    // rememberComposableLambda keeps the lambda in the composition under key
                    // 380901207, so ProvideColors gets the same lambda object across
                    // recompositions while the fresh variant-1 instance becomes its body.
                    ColorUtils.ProvideColors(null, null, ComposableLambdaKt.rememberComposableLambda(380901207, true, new TvAlsalorModalContent(tvAlsalorDialog, 1), composer, 54), composer, 384, 3);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    TvAlsalorDialog.UiState uiState = TvAlsalorDialog.STATE;
                    // Same skip rule as variant 0: the body is skipped when the low two flag bits
                    // are 2 and the composer reports skipping.
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    boolean ignored = ComposerKt.isTraceInProgress();
                    // Reading the collected state's value ties this body to uiState, so each new
                    // state from the view model recomposes it and reads model again.
                    ModalModel model = ((TvAlsalorModalState) SnapshotStateKt.collectAsState(((TvAlsalorModalViewModel) tvAlsalorDialog.viewModel$delegate.getValue()).uiState, null, composer, 0, 1).getValue()).model;
                    // With no model an empty replace group is still emitted, keyed 124388062, so
                    // the two branches use differently keyed groups and switching between them
                    // drops the other branch's remembered callback.
                    if (model == null) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(124388062);
                        composerImpl.endReplaceGroup();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(124388063);
                        boolean changed = composerImpl.changedInstance(tvAlsalorDialog);
                        Object remembered = composerImpl.rememberedValue();
                        // Recreate the click callback only when the dialog changed
                        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = new DialogCallback(tvAlsalorDialog, 18);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // A copy of the model is passed with the remembered callback as its first
                        // argument and the remaining fields left to copy$default.
                        ModalView.Content(ModalModel.copy$default(model, (Function0) remembered, null, null, 4094), null, null, null, composerImpl, 0, 14);
                        composerImpl.endReplaceGroup();
                    }
                    return unit;
                }
        }
    }
}
