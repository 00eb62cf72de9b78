/*
 * Whatever Throwable it receives, every call sets owner.pendingPurchase to null and returns Unit,
 * so a failed step leaves no pending purchase behind.
 */
package app.billing2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Error callback that clears the pending purchase.
 */
public final class ClearOnErrorHandler implements Function1 {

    public final BillingManager owner;

    public ClearOnErrorHandler(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        owner.pendingPurchase = null;
        return Unit.INSTANCE;
    }
}
