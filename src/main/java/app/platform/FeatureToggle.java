/*
 * Declares no members of its own; everything comes from ToggleBase.
 */
package app.platform;

public interface FeatureToggle extends ToggleBase {}
