package app.epg.grid;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

import epg.EpgDates;

import resources.EpgResourceManager;



import app.compose2.ModalPickerOptions;

import java.util.Iterator;
import androidx.compose.runtime.MutableState;

/**
 * Coroutine that keeps the selected value while it is still one of the items,
 * and otherwise selects the item matching the default date label.
 *
 * @param items      List of selectable options.
 * @param onSelect   Current EPG date selection.
 * @param dateFormatter EPG resource manager for date formatting.
 * @param isOpen     Mutable state of the dropdown open status.
 * @param selectedValue Mutable state of the selected value.
 * @param continuation Continuation for the coroutine.
 */
public final class SelectionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ImmutableList items;
    public final EpgDates onSelect;
    public final EpgResourceManager dateFormatter;
    public final MutableState isOpen;
    public final MutableState selectedValue;

    public SelectionCoroutine(ImmutableList items, EpgDates onSelect, EpgResourceManager dateFormatter,
                     MutableState isOpen, MutableState selectedValue, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.items = items;
        this.onSelect = onSelect;
        this.dateFormatter = dateFormatter;
        this.isOpen = isOpen;
        this.selectedValue = selectedValue;
    }

    /**
     * Each start gets a fresh instance sharing the same captured references. The scope argument is
     * not used.
     */
    @Override
    public kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        MutableState isOpen = this.isOpen;
        MutableState selectedValue = this.selectedValue;
        SelectionCoroutine coroutine = new SelectionCoroutine(
            items, onSelect, dateFormatter, isOpen, selectedValue, completion
        );
        return coroutine;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        return ((SelectionCoroutine) create((kotlinx.coroutines.CoroutineScope) firstArg, (kotlin.coroutines.Continuation) secondArg))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(arg);
        // reading the field makes sure EpgDatePickerKt is initialised
        int initTrigger = EpgDatePickerKt.initTrigger;

        // While the dropdown is closed, nothing is changed.
        if (Boolean.valueOf(
                ((Boolean) isOpen.getValue()).booleanValue()).booleanValue()) {
            String currentValue = (String) selectedValue.getValue();
            // A null selection or an empty list skips straight to the default lookup.
            if (currentValue != null && (items == null || !items.isEmpty())) {
                Iterator currentIterator = items.iterator();
                while (currentIterator.hasNext()) {
                    ModalPickerOptions option = (ModalPickerOptions) currentIterator.next();
                    // As soon as any option's text equals the current selection, the selection is
                    // left unchanged.
                    if (option.text.equals((String) selectedValue.getValue())) {
                        return Unit.INSTANCE;
                    }
                }
            }

            // The default is the label built for onSelect.today with dateFormatter.
            String defaultLabel = app.epg.grid.EpgDatePickerKt
                .getDateLabel(onSelect.today, dateFormatter);

            // The first option with that label wins. If none matches, the selection is set to
            // null.
            ModalPickerOptions defaultOption = null;
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ModalPickerOptions option = (ModalPickerOptions) iterator.next();
                if (option.text.equals(defaultLabel)) {
                    defaultOption = option;
                    break;
                }
            }

            selectedValue.setValue(defaultOption != null ? defaultOption.text : null);
        }

        return Unit.INSTANCE;
    }
}
