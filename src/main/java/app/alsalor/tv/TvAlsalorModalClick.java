/*
 * Turns a no-argument Kotlin callback into a view model action: invoke sends PrimaryAction to the
 * held TvAlsalorModalViewModel when variant is 0 and SecondaryAction for every other variant, then
 * returns Unit.INSTANCE as the Function0 result.
 */
package app.alsalor.tv;

import kotlin.Unit;

import app.alsalor.events.PrimaryAction;
import app.alsalor.events.SecondaryAction;

import com.obnomex.feature.alsalor.presentation.tv.dialog.TvAlsalorModalViewModel;

import kotlin.jvm.functions.Function0;

public final class TvAlsalorModalClick implements Function0 {
    public final int variant;
    public final TvAlsalorModalViewModel $viewModel;

    public TvAlsalorModalClick(TvAlsalorModalViewModel tvAlsalorModalViewModel, int variant) {
        this.variant = variant;
        this.$viewModel = tvAlsalorModalViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                this.$viewModel.onAction(PrimaryAction.INSTANCE);
                break;
            default:
                this.$viewModel.onAction(SecondaryAction.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
