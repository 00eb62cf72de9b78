/*
 * Emits one Boolean, the current result of the view model's userSupplier, into the given
 * collector.
 */
package app.zendevan

import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CouponValidityCollector(private val viewModel: MiroTraSubmissionViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(viewModel.userSupplier())
    }
}
