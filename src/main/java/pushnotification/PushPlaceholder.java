/*
 * Member-less interface; implementers gain only this type, nothing to override.
 */
package pushnotification;

public interface PushPlaceholder {
}
