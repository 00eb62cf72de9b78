package app.result;

import app.reactive.ResultSource;

/**
 * Has a single abstract method, so a lambda returning a ResultSource can implement it.
 */
public interface ResultSupplier {
    ResultSource invoke();
}
