package app.mapping;

import results.ResultValue;

/**
 * Maps any object to a ResultValue; the input type is left unconstrained.
 */
public interface ResultMapper {
    ResultValue map(Object obj);
}
