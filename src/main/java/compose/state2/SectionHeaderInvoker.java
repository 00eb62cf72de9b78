/*
 * Replays showSectionHeader with the title, modifier, color, text style, click handler and flags
 * captured when the previous call ended. invoke takes the Composer and an Integer that is only
 * cast.
 */
package compose.state2;


import kotlin.Unit;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class SectionHeaderInvoker implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final long color;
    public final TextStyle textStyle;
    public final Function1 onClick;
    public final int flags;

    public SectionHeaderInvoker(String str, Modifier composeModifier, long j,
                                TextStyle textStyleSpec, Function1 function1, int i) {
        this.title = str;
        this.modifier = composeModifier;
        this.color = j;
        this.textStyle = textStyleSpec;
        this.onClick = function1;
        // This holds the caller's original flags, not the ones showSectionHeader computed
        // internally, so the replay rebuilds the change bits from scratch.
        this.flags = i;
    }

    @Override
    public final Object invoke(Object component1, Object component2) {
        Composer composer = (Composer) component1;
        ((Integer) component2).getClass();
        // Bit 0 of the captured flags is set before T.v_2.O; showSectionHeader tests that bit to
        // decide whether to keep the given arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SectionHeader.showSectionHeader(this.title, this.modifier, this.color, this.textStyle, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
