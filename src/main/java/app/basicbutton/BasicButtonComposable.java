/*
 * Keeps every argument of one BasicButton call and repeats that call when invoked with a Composer,
 * so the button can be recomposed by itself. The first changed mask gets its low bit set before
 * both masks are normalized. The defaults mask is passed on unchanged.
 */
package app.basicbutton;

import kotlin.Unit;


import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

public final class BasicButtonComposable implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    /**
     * Despite its name, this field holds the Modifier that is passed as BasicButton's third
     * argument.
     */
    public final Modifier $colors;
    public final boolean $enabled;
    public final FocusRequester $focusRequester;
    public final IconItem $icon;
    public final InteractionSource $interactionSource;
    public final String $label;
    public final Function0 $onClick;
    public final BasicButtonState $state;
    public final ButtonStyle $styleConfig;

    public BasicButtonComposable(String str, Function0 function0, Modifier composeModifier, ButtonStyle buttonStyle, BasicButtonState basicButtonState, IconItem iconItem, boolean z, FocusRequester focusRequester, InteractionSource interactionSource, int i, int i2, int i3) {
        this.$label = str;
        this.$onClick = function0;
        this.$colors = composeModifier;
        this.$styleConfig = buttonStyle;
        this.$state = basicButtonState;
        this.$icon = iconItem;
        this.$enabled = z;
        this.$focusRequester = focusRequester;
        this.$interactionSource = interactionSource;
        // These are the changed and defaults bitmasks from the first call, kept so a later call
        // can hand them back to the Compose runtime.
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    /**
     * The second argument is ignored; the first must be a Composer.
     */
    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first mask gets bit 0 set; the second is normalized as given.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        BasicButtonKt.BasicButton(this.$label, this.$onClick, this.$colors, this.$styleConfig, this.$state, this.$icon, this.$enabled, this.$focusRequester, this.$interactionSource, composer, updateChangedFlags, updateChangedFlags2, this.$$default);
        return Unit.INSTANCE;
    }
}
