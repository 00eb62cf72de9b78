package app.epg.grid;

import kotlin.Unit;

import T.o0_2;

import resources.EpgResourceManager;

import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import androidx.compose.ui.focus.f_2;

/**
 * Closes the picker, applies the selected date and its label, then requests focus.
 */
public final class EpgDatePickerUpdateAction implements Function0 {
    public final EpgResourceManager dateState;
    public final f_2 focusManager;
    public final o0_2 isOpen;
    public final o0_2 selectedDate;
    public final o0_2 pickerValue;
    public final o0_2 displayText;

    public EpgDatePickerUpdateAction(EpgResourceManager dateState, f_2 focusManager,
                                     o0_2 isOpen, o0_2 selectedDate,
                                     o0_2 pickerValue, o0_2 displayText) {
        this.dateState = dateState;
        this.focusManager = focusManager;
        this.isOpen = isOpen;
        this.selectedDate = selectedDate;
        this.pickerValue = pickerValue;
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        // The picker is closed first, before any value is copied.
        isOpen.setValue(Boolean.FALSE);
        pickerValue.setValue((Pair) selectedDate.getValue());
        // selectedDate must hold an n_2 whose a is an EpgDatePickerOptions, or these casts throw
        // ClassCastException.
        EpgDatePickerOptions option = (EpgDatePickerOptions) ((Pair) selectedDate.getValue()).getFirst();
        displayText.setValue(EpgDatePickerKt.getOptionLabel(option, dateState));
        // Focus is requested only after the new date and label are stored.
        focusManager.b();
        return Unit.INSTANCE;
    }
}
