/*
 * Collects FormSteps and assembles them into a Form. Each addStep call runs the caller's init
 * function on a fresh FormStepBuilder and numbers the step by how many steps were already added.
 * It appends the step only if the step has items, and build then needs at least one step. Either
 * empty case throws FormDslErrorException through rethrow.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;

import form4.Form;
import form4.FormStep;

import java.util.ArrayList;

public final class FormBuilder {
    public final ArrayList steps = new ArrayList();

    public final Form build() {
        try {
            ArrayList steps = this.steps;
            if (!steps.isEmpty()) {
                // The second Form argument is always an empty list.
                return new Form(steps, java.util.Collections.emptyList());
            }
            throw new FormDslErrorException(FormBuilder.class.getSimpleName(), "A Form must have at least one FormStep");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void addStep(kotlin.jvm.functions.Function1 init) {
        try {
            FormStepBuilder formStepBuilder = new FormStepBuilder();
            init.invoke(formStepBuilder);
            ArrayList steps = this.steps;
            // The index is set after init runs, so any index assigned inside init is overwritten;
            // the first step gets 0 and the second gets 1.
            formStepBuilder.index = steps.size();
            ArrayList items = formStepBuilder.items;
            if (!items.isEmpty()) {
                // A step with no items is never added, so the next step that succeeds takes the
                // same index.
                steps.add(new FormStep(formStepBuilder.index, formStepBuilder.title, formStepBuilder.description, items));
                return;
            }
            throw new FormDslErrorException(FormStepBuilder.class.getSimpleName(), "A FormStep must have at least one item");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets the checked FormDslErrorException through without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
