/*
 * Receives one boolean that turns the implementer's target on or off.
 */
package register.view;

public interface ToggleListener {
    void setEnabled(boolean enable);
}
