package app.billing2;

import Ss.M_2;

import gt.k_2;

/**
 * Error callback that clears the pending purchase.
 */
public final class ClearOnErrorHandlerAlt implements k_2 {

    public final BillingManager owner;

    public ClearOnErrorHandlerAlt(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        // Same effect as ClearOnErrorHandler: any error, or null, clears the owner's
        // pendingPurchase.
        owner.pendingPurchase = null;
        return M_2.a;
    }
}
