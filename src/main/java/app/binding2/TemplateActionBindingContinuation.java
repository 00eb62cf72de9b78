/*
 * Resume state for the static TemplateActionBindingFactory.bindPrimaryAction. It holds only result
 * and label, so nothing else is saved across that function's suspension points.
 */
package app.binding2;

import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory;

// Continuation state of TemplateActionBindingFactory.bindPrimaryAction
public final class TemplateActionBindingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TemplateActionBindingFactory factory;

    public TemplateActionBindingContinuation(TemplateActionBindingFactory factory, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The owning factory is passed explicitly as the first argument because the target is a
        // static method, not an instance call.
        return TemplateActionBindingFactory.bindPrimaryAction(this.factory, null, null, null, this);
    }
}
