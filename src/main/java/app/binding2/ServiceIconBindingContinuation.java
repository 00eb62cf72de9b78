/*
 * Keeps the suspended state of DefaultSecondaryActionsBindingFactory.bindActions between
 * resumptions. It holds a context, a ServiceIconType, source and target collections, an iterator
 * and two spilled ints, alongside result and label. invokeSuspend stores the resumed value and
 * calls bindActions again with this object, so these fields carry the progress across each
 * suspension.
 */
package app.binding2;

import android.content.Context;

import com.obnomex.tornado.compose.template.binding.DefaultSecondaryActionsBindingFactory;
import com.obnomex.tornado.drawable.ServiceIconType;

import java.util.Collection;
import java.util.Iterator;

// Continuation state of DefaultSecondaryActionsBindingFactory.bindActions
public final class ServiceIconBindingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public ServiceIconType serviceIconType;
    public Collection sourceCollection;
    public Iterator iterator;
    public Collection targetCollection;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;
    public int label;
    public final DefaultSecondaryActionsBindingFactory factory;

    public ServiceIconBindingContinuation(DefaultSecondaryActionsBindingFactory factory, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label while leaving the lower bits unchanged.
        this.label |= 0x80000000;
        return this.factory.bindActions(null, null, null, this);
    }
}
