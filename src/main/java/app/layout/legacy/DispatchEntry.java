/*
 * A deferred handler that, when invoked, reports an action on a block item to the view model's
 * tagging plan and then passes the action's target to handleTarget. The branch number selects a
 * switch case, but both cases make the same two calls in the same order, so every branch value has
 * the same effect and returns Unit.
 */
package app.layout.legacy;

import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan;
import com.obnomex.component.layout.domain.core.model.Action;
import com.obnomex.component.layout.domain.core.model.Block;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchEntry implements Function0 {

    /**
     * Read only by invoke: 0 selects the first case, and any other value selects the default case.
     */
    public final int branch;
    public final LegacyZalraTiaViewModel model;
    public final Block block;
    public final Item item;
    public final Action action;

    public DispatchEntry(LegacyZalraTiaViewModel legacyZalraTiaViewModel,
                         Block block,
                         Item item,
                         Action action, int branch) {
        this.branch = branch;
        this.model = legacyZalraTiaViewModel;
        this.block = block;
        this.item = item;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                LegacyZalraTiaViewModel model = this.model;
                LayoutTaggingPlan listener = model.getTaggingPlan();
                // The tagging plan is told first, so it has already run if handleTarget throws,
                // and navigation is skipped if the listener throws.
                listener.onActionTriggered(this.block, this.item, this.action);
                // handleTarget always receives null as its first argument here; only the item and
                // the action's target vary.
                model.handleTarget(null, this.item, this.action.getTarget());
                return Unit.INSTANCE;
            }

            default: {
                LegacyZalraTiaViewModel model = this.model;
                model.getTaggingPlan().onActionTriggered(this.block, this.item, this.action);
                model.handleTarget(null, this.item, this.action.getTarget());
                return Unit.INSTANCE;
            }
        }
    }
}
