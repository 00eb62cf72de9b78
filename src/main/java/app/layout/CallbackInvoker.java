/*
 * Zero-argument action whose result does not depend on kind: every branch calls the same
 * dispatcher method and returns Unit. A null dispatcher makes each call a no-op. The branch for
 * kinds other than 0 to 2 also reads a fragment companion before the call.
 */
package app.layout;

import kotlin.Unit;

import androidx.activity.OnBackPressedDispatcher;

import app.player5.AlsalorFragment;

/**
 * Invokes {@code onBackPressed()} on the captured back dispatcher when it is present.
 */
public final class CallbackInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final OnBackPressedDispatcher callback;

    public CallbackInvoker(OnBackPressedDispatcher callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                if (callback != null) callback.onBackPressed();
                return Unit.INSTANCE;
            case 1:
                if (callback != null) callback.onBackPressed();
                return Unit.INSTANCE;
            case 2:
                if (callback != null) callback.onBackPressed();
                return Unit.INSTANCE;
            default: {
                AlsalorFragment.Companion companion = AlsalorFragment.Companion;
                if (callback != null) callback.onBackPressed();
                return Unit.INSTANCE;
            }
        }
    }
}
