/*
 * Function0 that reads or writes a Boolean held in a Compose MutableState, as picked by the mode
 * given at construction.
 */
package epg.tv;


import com.obnomex.feature.epg.presentation.tv.EpgFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateAction implements Function0 {
    // selects which action invoke() performs
    public final int mode;
    public final MutableState state;

    public StateAction(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Mode 0 returns the current value cast to Boolean. Mode 1 stores true and any other mode
        // stores false, both returning Unit. A non-Boolean value in the state makes mode 0 fail
        // with ClassCastException.
        switch (i) {
            case 0:
                EpgFragment.Companion companion = EpgFragment.Companion;
                return (Boolean) mutableState.getValue();
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
