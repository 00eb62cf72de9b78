/*
 * No-argument callback that sends one icon action to the fragment's view model. The kind field
 * picks the action: 0 sends IconOne, 1 sends IconTwo, and any other value sends IconThree. The
 * view model is fetched from the fragment on every call, not captured when the callback is built.
 */
package app.player5;

import app.resources.icons.IconOne;
import app.resources.icons.IconThree;
import app.resources.icons.IconTwo;

public final class PlayerScreenActions implements kotlin.jvm.functions.Function0 {
    /**
     * The renderer creates instances with kinds 0, 1 and 2, which it keys on the fragment.
     */
    public final int kind;
    public final AlsalorFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AlsalorFragment.Companion companion = AlsalorFragment.instance;
                this.fragment.getViewModel().onAction(IconOne.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                AlsalorFragment.Companion companion2 = AlsalorFragment.instance;
                this.fragment.getViewModel().onAction(IconTwo.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                AlsalorFragment.Companion companion3 = AlsalorFragment.instance;
                this.fragment.getViewModel().onAction(IconThree.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }

    public PlayerScreenActions(AlsalorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
