package app.layout;

import Ss.M_2;

import androidx.activity.x_2;

import app.player5.AlsalorFragment;

/**
 * Invokes {@code b()} on the captured callback when it is present.
 */
public final class CallbackInvoker implements gt.a_2 {

    public final int kind;
    public final x_2 callback;

    /**
     * The callback comes first and the kind second, which is the reverse of the field order.
     */
    public CallbackInvoker(x_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Every kind, including unknown ones, ends in the same call, and a null callback is
        // silently skipped.
        switch (kind) {
            case 0:
                if (callback != null) callback.b();
                return M_2.a;
            case 1:
                if (callback != null) callback.b();
                return M_2.a;
            case 2:
                if (callback != null) callback.b();
                return M_2.a;
            default: {
                AlsalorFragment.Companion companion = AlsalorFragment.Companion;
                if (callback != null) callback.b();
                return M_2.a;
            }
        }
    }
}
