/*
 * Creates an ItemPresenter for a view and a j_2; FACTORY yields StateBinders.
 */
package presenter;

import image.request.j_2;

public interface PresenterFactory {
    StateBinder.Factory FACTORY = new StateBinder.Factory();

    ItemPresenter create(PresenterView view, j_2 result);
}
