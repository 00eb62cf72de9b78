package presenter;

import image.request.j_2;

public interface PresenterFactory {
    /**
     * Shared factory instance; each create call returns a new StateBinder.
     */
    StateBinder.Factory2 FACTORY = new StateBinder.Factory2();

    ItemPresenter create(PresenterView view, j_2 result);
}
