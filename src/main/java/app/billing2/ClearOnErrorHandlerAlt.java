/*
 * Behaves like ClearOnErrorHandler: whatever Throwable arrives, the call sets
 * owner.pendingPurchase to null and returns Unit, leaving no pending purchase after a failure.
 */
package app.billing2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Error callback that clears the pending purchase.
 */
public final class ClearOnErrorHandlerAlt implements Function1 {

    public final BillingManager owner;

    public ClearOnErrorHandlerAlt(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        owner.pendingPurchase = null;
        return Unit.INSTANCE;
    }
}
