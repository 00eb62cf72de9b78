/*
 * Turns a ContextualItemActionViewModel.Request into the menu state for its item. The item's
 * title, or its link when the title is null, becomes the first value of the state; the item's
 * entries are cast to Action, nulls and actions with unsupported target kinds are dropped, and
 * each remaining action becomes a ButtonData of its label, icon and the action itself, keeping
 * entry order.
 */
package com.obnomex.component.layout.presentation;

import kotlin.collections.CollectionsKt;


import com.obnomex.component.layout.domain.core.model.Action;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.component.layout.domain.core.model.ItemKt;
import com.obnomex.component.layout.domain.core.model.Target;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class ContextualItemActionMapper implements Function {

    @Override
    public final Object apply(Object request) {
        Item item = ((ContextualItemActionViewModel.Request) request).getItem();
        String title = ItemKt.getTitle(item);
        String link = title == null ? ItemKt.getLink(item) : title;
        // Entries are copied into a list before filtering; an item with no entries yields a state
        // with no buttons.
        ArrayList filtered = new ArrayList<>(ItemKt.getEntries(item));
        ArrayList actions = new ArrayList<>();
        for (Object element : filtered) {
        	Action action = (Action) element;
            if (action != null) {
            	Target target = action.getTarget();
                // Drop actions whose target cannot be shown in the contextual menu
                if (!(target instanceof Target.Unknown) && !(target instanceof Target.App.Unknown)
                        && !(target instanceof Target.Download) && !(target instanceof Target.App.Bookmark))
                    actions.add(element);
            }
        }
        // Capacity is the filtered count, since actions is a collection.
        ArrayList<ContextualItemActionViewModel.ButtonData> actionButtons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (Object element2 : actions)
        	actionButtons.add(new ContextualItemActionViewModel.ButtonData(((Action) element2).getLabel(), ((Action) element2).getIcon(), (Action) element2));
        return new ContextualItemActionViewModel.State(link, actionButtons);
    }
}
