package app.layout.effects

import M3.Q1_2
import M3.Y1_2
import app.paging.PaginatedBlock
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted page data to [upstream] after mapping its page flow with [BuildBlockPager]. */
class ScopedFlowCollector(
    private val upstream: FlowCollector<Q1_2<PaginatedBlock>>,

    private val model: ZalraTiaViewModel,

    private val transform: ShowContent,
) : FlowCollector<Q1_2<PaginatedBlock>> {
    /**
     * Only the first part is rewrapped: value.a gets a fresh BuildBlockPager on every emission,
     * while value.b and value.c pass through unchanged.
     */
    override suspend fun emit(value: Q1_2<PaginatedBlock>) {
        // Here we transform the items of the flow
        upstream.emit(
            value = Q1_2(
                Y1_2(
                    value.a,
                    BuildBlockPager(
                        model = model,
                        action = transform,
                    ),
                ),
                value.b,
                value.c,
            ),
        )
    }
}
