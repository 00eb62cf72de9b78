/*
 * Converts a value to a saved form and restores one within a scope.
 */
package app.state3;

public interface ValueSaver
{
    Object save(Object value);

    Object restore(UserAccountUrlProvider scope, Object value);
}
