package app.logging2;

/**
 * A tracking type that AppModule binds to TrackingDispatcher; its callers use no members of it.
 */
public interface DrmManager {
}
