package app.binding2;

import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory;

// Continuation state of TemplateActionBindingFactory.bindPrimaryAction
public final class TemplateActionBindingContinuation extends Ys.c_2 {
    public Object result;
    public int label;
    public final TemplateActionBindingFactory factory;

    public TemplateActionBindingContinuation(TemplateActionBindingFactory factory, Ys.c_2 completion) {
        this.factory = factory;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks resumption. bindPrimaryAction is static, so the factory is
        // passed as the first argument.
        this.label |= 0x80000000;
        return TemplateActionBindingFactory.bindPrimaryAction(this.factory, null, null, null, this);
    }
}
