/*
 * Confirms a date choice. It closes the picker, copies the pending selection into the committed
 * value, derives the visible label from the selection's option and finally moves focus.
 */
package app.epg.grid;

import kotlin.Unit;


import resources.EpgResourceManager;

import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;


/**
 * Closes the picker, applies the selected date and its label, then requests focus.
 */
public final class EpgDatePickerUpdateAction implements Function0 {
    public final EpgResourceManager dateState;
    public final FocusRequester focusManager;
    public final MutableState isOpen;
    public final MutableState selectedDate;
    public final MutableState pickerValue;
    public final MutableState displayText;

    public EpgDatePickerUpdateAction(EpgResourceManager dateState, FocusRequester focusManager,
                                     MutableState isOpen, MutableState selectedDate,
                                     MutableState pickerValue, MutableState displayText) {
        this.dateState = dateState;
        this.focusManager = focusManager;
        this.isOpen = isOpen;
        this.selectedDate = selectedDate;
        this.pickerValue = pickerValue;
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        isOpen.setValue(Boolean.FALSE);
        pickerValue.setValue((Pair) selectedDate.getValue());
        // Assumes selectedDate holds a non-null Pair whose first element is an
        // EpgDatePickerOptions. A null throws here, after the picker has already been closed and
        // pickerValue set to null.
        EpgDatePickerOptions option = (EpgDatePickerOptions) ((Pair) selectedDate.getValue()).getFirst();
        displayText.setValue(EpgDatePickerKt.getOptionLabel(option, dateState));
        // Focus is requested only after the open flag, the committed value and the label have all
        // been written.
        focusManager.requestFocus();
        return Unit.INSTANCE;
    }
}
