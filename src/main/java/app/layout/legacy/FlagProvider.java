/*
 * Reports a single on or off state through isEnabled.
 */
package app.layout.legacy;

public interface FlagProvider {

    boolean isEnabled();
}
