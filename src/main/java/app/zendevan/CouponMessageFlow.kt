/*
 * Maps each coupon validity value to a message string and forwards it to the delegate collector.
 * The text comes from the view model's resource provider, cast to the default implementation, and
 * a valid coupon's text also depends on a boolean resource flag.
 */
package app.zendevan

import com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraSubmissionResourceProvider
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionViewModel
import kotlinx.coroutines.flow.FlowCollector

class CouponMessageFlow(
    private val delegate: FlowCollector<String>,
    private val viewModel: MiroTraSubmissionViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(isCouponValid: Boolean) {
        delegate.emit(
            with(viewModel.resourceProvider as DefaultMiroTraSubmissionResourceProvider) {
                if (isCouponValid && context.resources.getBoolean(0x7f050002)) context.getString(
                    0x7f1402e4
                )
                else if (isCouponValid) context.getString(0x7f140086)
                else context.getString(0x7f140446)
            }
        )
    }
}
