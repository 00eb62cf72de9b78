package content.metadata

import com.obnomex.component.layout.domain.core.model.Incentive

/**
 * Implemented by items that offer incentive actions.
 */
interface ItemWithActions {
    val incentives: List<Incentive>
}
