/*
 * Callback on a SliderState whose index picks its behavior. With index 0 it takes a Float, passes
 * it with the state's range bounds through nt.o_2.b, and reports the result. Any other index takes
 * an Offset and starts a drag.
 */
package app.atom;

import androidx.compose.ui.geometry.Offset;

public final class SliderValueChangeAction implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SliderState state;

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                SliderState sliderState = this.state;
                nt.d_2 range = (nt.d_2) sliderState.valueRange;
                float b = nt.o_2.b(floatValue, range.a, range.b);
                boolean z = false;
                // Report only when the clamped value differs from the current one
                if (b != sliderState.currentValue.f()) {
                    sliderState.onValueChange.invoke(Float.valueOf(b));
                    kotlin.jvm.functions.Function0 function0 = sliderState.onFinished;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    z = true;
                }
                // Returns true only when the callbacks ran, for example for an input of 0.7
                // against a current value of 0.5; an input equal to the current value returns
                // false.
                return Boolean.valueOf(z);
            default:
                Offset offset = (Offset) obj;
                SliderState sliderState2 = this.state;
                // The Offset argument is not read; the state value is reset to 0 before
                // onDragStarted runs, so the listener sees the reset value.
                sliderState2.setValue(0.0f);
                sliderState2.onDragStarted.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }

    public SliderValueChangeAction(SliderState state, int i) {
        this.index = i;
        this.state = state;
    }
}
