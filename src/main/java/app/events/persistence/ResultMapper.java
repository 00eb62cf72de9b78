/*
 * Single-method function from one untyped input to one untyped result.
 */
package app.events.persistence;

public interface ResultMapper {
    Object apply(Object obj);
}
