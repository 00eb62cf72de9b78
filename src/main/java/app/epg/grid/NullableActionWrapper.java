/*
 * Runs one Function0 and returns a value chosen by actionType: most variants return Unit, a few
 * return Boolean.TRUE, and one reports whether anything ran. Only variants 1, 2, 11 and 13 check
 * the callback for null. Every other variant, including values outside 0 to 13, calls it directly
 * and throws on null.
 */
package app.epg.grid;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped callback. Some variants tolerate a null callback,
 * some return {@code Boolean.TRUE}, and variant 11 reports whether the callback ran.
 *
 * @param action Callback to invoke.
 */
public final class NullableActionWrapper implements Function0 {

    public final int actionType;
    public final Function0 action;

    public NullableActionWrapper(int actionType, Function0 action) {
        this.actionType = actionType;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Unknown actionType values such as 20 fall out of the switch to the unconditional call at
        // the end, so they behave like variant 0.
        switch(this.actionType){
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            // Variants 1, 2 and 13 behave identically: a null action is skipped and Unit is still
            // returned.
            case 1:
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;

            case 2:
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;

            // Variants 3, 7 and 8 return Boolean.TRUE instead of Unit.INSTANCE.
            case 3:
                action.invoke();
                return Boolean.TRUE;

            case 4:
                action.invoke();
                return Unit.INSTANCE;

            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;

            case 7:
                action.invoke();
                return Boolean.TRUE;

            case 8:
                action.invoke();
                return Boolean.TRUE;

            case 9:
                action.invoke();
                return Unit.INSTANCE;

            case 10:
                action.invoke();
                return Unit.INSTANCE;
            // Returns autoboxed true after running the callback, or false without running anything
            // when action is null.
            case 11:
                if (action != null) {
                    action.invoke();
                    return true;
                }
                return false;
            case 12:
                action.invoke();
                return Unit.INSTANCE;

            case 13:
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
