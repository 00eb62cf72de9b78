/*
 * Adapts a Compose content lambda into a Function2 body that may skip its group and otherwise
 * calls the content with the Composer and changed flags 0. Both kind branches run the same steps,
 * so kind does not alter behaviour.
 */
package app.deeplink.ui;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public final class WrappedLambda implements Function2 {
    public final int kind;
    public final Function2 content;

    public WrappedLambda(int kind, Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // obj2 is the changed mask and its low two bits decide skipping: 6 gives 6 & 3 = 2
                // and allows a skip, while 7 gives 3 and always runs the content.
                int intValue = ((Integer) obj2).intValue();
                // Skip the group when nothing changed and the composer allows skipping.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean composeLocalProvider = ComposerKt.isTraceInProgress();
                // The content always gets 0 as its changed flags, whatever mask arrived in obj2.
                this.content.invoke(composer, 0);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean composeLocalProvider2 = ComposerKt.isTraceInProgress();
                this.content.invoke(composer, 0);
                return Unit.INSTANCE;
        }
    }
}
