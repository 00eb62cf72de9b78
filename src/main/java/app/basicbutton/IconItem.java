/*
 * Icon description whose perform action is up to each implementation.
 */
package app.basicbutton;

public interface IconItem {
    void perform();
}
