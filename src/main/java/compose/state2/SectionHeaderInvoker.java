package compose.state2;

import O0.j0_2;

import kotlin.Unit;

import T.v_2;

import app.functional.o_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stored as the restart block of showSectionHeader's group; calling it runs showSectionHeader
 * again with the values captured here.
 */
public final class SectionHeaderInvoker implements Function2 {
    public final String title;
    public final o_2 modifier;
    public final long color;
    public final j0_2 textStyle;
    public final Function1 onClick;
    public final int flags;

    public SectionHeaderInvoker(String str, o_2 composeModifier, long j,
                                j0_2 textStyleSpec, Function1 function1, int i) {
        this.title = str;
        this.modifier = composeModifier;
        this.color = j;
        this.textStyle = textStyleSpec;
        this.onClick = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object component1, Object component2) {
        T.n_2 composer = (T.n_2) component1;
        ((Integer) component2).getClass();
        // Bit 0 of the captured flags is set before v_2.O; showSectionHeader tests that bit to
        // decide whether to keep the given arguments.
        int updateChangedFlags = v_2.O(this.flags | 1);
        SectionHeader.showSectionHeader(this.title, this.modifier, this.color, this.textStyle, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
