/*
 * Turns each CouponStatus into a Boolean for the delegate: false only for Invalid, and true for
 * any other status.
 */
package app.zendevan

import kotlinx.coroutines.flow.FlowCollector
import app.coupon.CouponStatus

internal class ValidityFlow(private val delegate: FlowCollector<Boolean>) : FlowCollector<CouponStatus> {
    override suspend fun emit(value: CouponStatus) {
        delegate.emit(value !is CouponStatus.Invalid)
    }
}
