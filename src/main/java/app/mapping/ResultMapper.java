package app.mapping;

import io.reactivex.rxjava3.core.Single;

/**
 * Maps any object to a Single; the input type is left unconstrained.
 */
public interface ResultMapper {
    Single map(Object obj);
}
