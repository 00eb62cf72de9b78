package app.result;

import io.reactivex.rxjava3.core.Single;

/**
 * Has a single abstract method, so a lambda returning a Single can implement it.
 */
public interface ResultSupplier<T> {
    Single<T> invoke();
}
