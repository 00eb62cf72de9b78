/*
 * No-argument callback that dismisses the held BlockProvider dialog. Both index branches call
 * dismiss and return Unit, so the index value does not change the outcome.
 */
package app.dialog2;

public final class DismissDialogAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final BlockProvider dialog;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                BlockProvider.Companion companion = BlockProvider.instance;
                this.dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            default:
                BlockProvider.Companion companion2 = BlockProvider.instance;
                this.dialog.dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }

    public DismissDialogAction(BlockProvider blockProvider, int i) {
        this.index = i;
        this.dialog = blockProvider;
    }
}
