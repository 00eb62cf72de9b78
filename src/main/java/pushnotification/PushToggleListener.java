/*
 * Single callback receiving the new checked state of a toggle.
 */
package pushnotification;

public interface PushToggleListener {
    void onToggled(boolean isChecked);
}
