/*
 * Holds the state used to resume DefaultSecondaryActionsBindingFactory.splitSecondaryActions. The
 * result, label and a saved Set sit in public fields, and invokeSuspend re-enters that function
 * with this object as its continuation.
 */
package app.binding2;

import com.obnomex.tornado.compose.template.binding.DefaultSecondaryActionsBindingFactory;

import java.util.Set;

// Continuation state of DefaultSecondaryActionsBindingFactory.splitSecondaryActions
public final class SecondaryActionsBindingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Set set;
    public Object result;
    public int label;
    public final DefaultSecondaryActionsBindingFactory factory;

    public SecondaryActionsBindingContinuation(DefaultSecondaryActionsBindingFactory factory, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing sets only bit 31 and keeps the lower bits of label, so the stored step value
        // survives while label becomes negative.
        this.label |= 0x80000000;
        return this.factory.splitSecondaryActions(null, null, null, null, this);
    }
}
