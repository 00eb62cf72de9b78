/*
 * Continuation used when PairingTokenViewModel.getAvailableAuthModes suspends. It keeps the view
 * model and the value it is resumed with. On resumption it re-enters getAvailableAuthModes with
 * itself, so the suspended call carries on from its saved state.
 */
package app.pairing6;

import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairingTokenSuspendB extends ContinuationImpl {

  public Object result;
  public int label;
  public final PairingTokenViewModel viewModel;

  public PairingTokenSuspendB(PairingTokenViewModel viewModel, Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Sets the sign bit of label, following the Kotlin coroutine convention that marks a
    // continuation as being resumed rather than freshly passed in.
    this.label |= 0x80000000;
    return PairingTokenViewModel.getAvailableAuthModes(viewModel, this);
  }
}
