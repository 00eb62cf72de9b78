package app.pairing6;

import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel;
import coroutines.Continuation2;

public final class PairingTokenSuspendA extends Continuation2 {

  public Object result;
  public int label;
  public final PairingTokenViewModel viewModel;

  public PairingTokenSuspendA(PairingTokenViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Sets the sign bit so observeToken sees a resumed call and reuses this continuation instead
    // of making another.
    this.label |= 0x80000000;
    return PairingTokenViewModel.observeToken(viewModel, null, this);
  }
}
