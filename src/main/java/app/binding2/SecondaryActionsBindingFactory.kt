package app.binding2

import android.content.Context
import app.tornado2.ActionItem
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.drawable.ServiceIconType

/**
 * Splits the actions of an item into the strongly bound ones and the weakly bound ones.
 */
interface SecondaryActionsBindingFactory {
    /**
     * Both lists keep the order and length of the item's actions, with null where an action is not
     * in that list. [strongBindingIndexes] name the kinds of action bound strongly.
     */
    suspend fun splitSecondaryActions(
        context: Context,
        item: Item,
        randomType: ServiceIconType,
        strongBindingIndexes: Set<Int>,
    ): Pair<List<ActionItem?>?, List<ActionItem?>?>
}
