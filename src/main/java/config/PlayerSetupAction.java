/*
 * Stores every argument of a PlayerConfig call so the call can be repeated later as a (Composer,
 * Int) -> Unit function. invoke casts its first argument to the Composer, passes the stored values
 * in PlayerConfig's parameter order and returns Unit. The second argument is only unboxed.
 */
package config;



import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import playerconfig.PlayerConfigComponentKt;

import textinput.InputActions;
import textinput.InputOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// Re-invokes the player config composable with the captured arguments.
public final class PlayerSetupAction implements Function2 {
    public final String text;
    public final String hint;
    public final RestrictedInputStyle inputStyle;
    public final Function0 onAction;
    public final InputActions inputActions;
    public final boolean enabled;
    public final boolean singleLine;
    public final int index;
    public final InputOptions inputOptions;
    public final Modifier modifier;
    public final Function1 onTextChange;

    /**
     * Parameters follow PlayerConfig's order rather than the field order, so keep the two orders
     * in step when adding or moving a parameter.
     */
    public PlayerSetupAction(String text, int index, Function1 onTextChange, Modifier modifier, RestrictedInputStyle inputStyle, boolean enabled, String hint, boolean singleLine, InputOptions inputOptions, InputActions inputActions, Function0 onAction, int changed) {
        this.text = text;
        this.index = index;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.inputStyle = inputStyle;
        this.enabled = enabled;
        this.hint = hint;
        this.singleLine = singleLine;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller must pass a Composer first and an Integer second; otherwise the casts throw
        // ClassCastException, and a null second argument throws NullPointerException when unboxed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags given to PlayerConfig are derived from the constant 1, not from either
        // argument of invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerConfigComponentKt.PlayerConfig(this.text, this.index, this.onTextChange, this.modifier, this.inputStyle, this.enabled, this.hint, this.singleLine, this.inputOptions, this.inputActions, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
