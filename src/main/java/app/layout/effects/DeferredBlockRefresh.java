/*
 * Zero-argument callback that reads the view model's LayoutInfo from the held state. If a
 * LayoutInfo is present, it launches a LayoutInfoEffect for it; otherwise it does nothing. Both
 * branches of the kind switch run the same steps, so kind does not change the outcome.
 */
package app.layout.effects;

import androidx.lifecycle.ViewModelKt;

import app.layout.legacy.LayoutInfo;

import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredBlockRefresh implements Function0 {
    public final int kind;

    public final ZalraTiaViewModel viewModel;

    public final BlockLayoutState state;

    public DeferredBlockRefresh(ZalraTiaViewModel zalraTiaViewModel, BlockLayoutState blockLayoutState, int n) {
        this.kind = n;
        this.viewModel = zalraTiaViewModel;
        this.state = blockLayoutState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                LayoutInfo layoutInfo = ZalraTiaViewModel.getLayoutInfo(this.state);
                if (layoutInfo != null) {
                    ZalraTiaViewModel zalraTiaViewModel = this.viewModel;
                    // launch returns at once; the effect runs later in viewModelScope and is
                    // cancelled along with it.
                    kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(zalraTiaViewModel), null, null, new LayoutInfoEffect(zalraTiaViewModel, layoutInfo, null), 3, null);
                    break;
                }
                break;
            case 0:
                LayoutInfo layoutInfo_ = ZalraTiaViewModel.getLayoutInfo(this.state);
                if (layoutInfo_ != null) {
                    ZalraTiaViewModel zalraTiaViewModel_ = this.viewModel;
                    kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(zalraTiaViewModel_), null, null, new LayoutInfoEffect(zalraTiaViewModel_, layoutInfo_,  null), 3, null);
                    break;
                }
                break;
        }
        // The callback's result is always Unit, whether or not an effect was launched.
        return Unit.INSTANCE;
    }
}
