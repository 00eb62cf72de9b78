/*
 * Empty interface; implementing it adds a type and no behaviour.
 */
package pushnotification;

public interface PushMarker {
}
