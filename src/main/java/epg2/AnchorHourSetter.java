/*
 * Zero-argument callback that posts a new Event2 on an EpgViewModel's scrollEvents LiveData. The
 * mode chosen at construction selects the integer carried: 0 posts 6, 1 posts 13, and every other
 * mode posts 19.
 */
package epg2;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import com.obnomex.feature.epg.presentation.EpgViewModel;
import com.obnomex.feature.epg.presentation.entity.AnchorHours;

import app.lifecycle.Event2;

import kotlin.jvm.functions.Function0;

public final class AnchorHourSetter implements Function0 {
    public final int mode;
    public final EpgViewModel viewModel;

    public AnchorHourSetter(EpgViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    // setValue delivers synchronously and must run on the main thread; LiveData
                    // throws IllegalStateException otherwise.
                    MutableLiveData scrollEvents = this.viewModel.scrollEvents;
                    // Reads the enum values; the result is not used.
                    AnchorHours[] anchorHours = AnchorHours.$VALUES;
                    // A new Event2 is built on every call, so repeated invocations with the same
                    // mode still post distinct objects.
                    Event2 event = new Event2(Integer.valueOf(6));
                    scrollEvents.setValue(event);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableLiveData scrollEvents = this.viewModel.scrollEvents;
                    AnchorHours[] anchorHours = AnchorHours.$VALUES;
                    Event2 event = new Event2(Integer.valueOf(13));
                    scrollEvents.setValue(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableLiveData scrollEvents = this.viewModel.scrollEvents;
                    AnchorHours[] anchorHours = AnchorHours.$VALUES;
                    Event2 event = new Event2(Integer.valueOf(19));
                    scrollEvents.setValue(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
