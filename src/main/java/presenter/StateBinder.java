/*
 * Binds a j_2 value to a PresenterView by the value's concrete type: a q_2 sends its a to the
 * view's b, and a c5.e_2 sends its a to the view's c.
 */
package presenter;

import image.request.j_2;
import image.request.q_2;

import kotlin.NoWhenBranchMatchedException;

public final class StateBinder implements ItemPresenter {
    public final j_2 model;
    public final PresenterView view;

    /**
     * Creates a new StateBinder for each view and value.
     */
    public static final class Factory implements PresenterFactory {
        @Override // presenter.PresenterFactory
        public final ItemPresenter create(PresenterView view, j_2 result) {
            return new StateBinder(view, result);
        }
    }

    public StateBinder(PresenterView view, j_2 model) {
        this.view = view;
        this.model = model;
    }

    @Override // presenter.ItemPresenter
    public final void bind() {
        j_2 result = this.model;
        if (result instanceof q_2) {
            this.view.b(((q_2) result).a);
            return;
        }
        // Any j_2 that is neither of these two types throws NoWhenBranchMatchedException.
        if (!(result instanceof c5.e_2)) {
            throw new NoWhenBranchMatchedException();
        }
        this.view.c(((c5.e_2) result).a);
    }
}
