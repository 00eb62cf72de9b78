package app.billing2;

import Ss.M_2;

import gt.k_2;

/**
 * Error callback that clears the pending purchase.
 */
public final class ClearOnErrorHandler implements k_2 {

    public final BillingManager owner;

    public ClearOnErrorHandler(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        // Any Throwable, or null, clears the owner's pendingPurchase; the error itself is never
        // inspected.
        owner.pendingPurchase = null;
        return M_2.a;
    }
}
