/*
 * Handles a toggle change for one item in a list of toggle form items. It sets that item's value
 * and stores every item's effective checked flag in valuesState. It updates allCheckedState only
 * when the all-checked result differs. It finally reports the item through onItemChanged.
 */
package form5;

import kotlin.Unit;


import kotlin.collections.CollectionsKt;

import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ToggleItemsObserver implements Function1 {
    public final List items;
    public final int index;
    public final MutableState valuesState;
    public final MutableState allCheckedState;
    public final Function1 onItemChanged;
    public final ToggleFormItem item;

    public ToggleItemsObserver(List list, int index, MutableState mutableState, MutableState mutableState2, Function1 function1, ToggleFormItem toggleFormItem) {
        this.items = list;
        this.index = index;
        this.valuesState = mutableState;
        this.allCheckedState = mutableState2;
        this.onItemChanged = function1;
        this.item = toggleFormItem;
    }

    @Override
    public final Object invoke(Object obj) {
        List<ToggleFormItem> list = this.items;
        Boolean invoke = (Boolean) obj;
        // This is a shallow copy: the list is new but holds the same ToggleFormItem objects, so
        // setValue also changes the item seen through items. An index outside the list throws
        // IndexOutOfBoundsException.
        List arrayList = CollectionsKt.toMutableList((Collection) list);
        ToggleFormItem toggleFormItem = (ToggleFormItem) arrayList.get(this.index);
        toggleFormItem.setValue(invoke);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ToggleFormItem toggleFormItem2 = (ToggleFormItem) it.next();
            Boolean value = toggleFormItem2.getValue();
            // A null value falls back to isCheckedByDefault; values [true, null with default
            // false, true] give [true, false, true].
            arrayList2.add(Boolean.valueOf(value != null ? value.booleanValue() : toggleFormItem2.isCheckedByDefault()));
        }
        MutableState mutableState = this.valuesState;
        mutableState.setValue(arrayList2);
        Iterable iterable = (Iterable) mutableState.getValue();
        boolean z2 = true;
        // An empty list counts as all checked; otherwise the loop stops at the first false, so
        // [true, false, true] yields false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it2 = iterable.iterator();
            do {
                if (it2.hasNext()) {
                    if (!((Boolean) it2.next()).booleanValue()) {
                        z2 = false;
                        break;
                    }
                } else {
                    break;
                }
            } while (true);
        }
        MutableState mutableState2 = this.allCheckedState;
        // Writing only on change avoids needless state updates for readers of allCheckedState.
        if (((Boolean) mutableState2.getValue()).booleanValue() != z2) {
            mutableState2.setValue(Boolean.valueOf(z2));
        }
        this.onItemChanged.invoke(this.item);
        return Unit.INSTANCE;
    }
}
