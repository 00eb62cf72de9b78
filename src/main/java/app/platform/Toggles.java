package app.platform;

public final class Toggles {
  public static final Toggles INSTANCE = new Toggles();
  /** The instance bound for injection and the one read as current: one shared set of flags. */
  public static final Toggles DEFAULT = INSTANCE, current = INSTANCE;
  /**
   * Mutable flag on the shared INSTANCE; false until set.
   */
  public boolean enabled;
  /** Whether Firebase Remote Config drives the app; false until set. */
  public boolean firebaseRemoteConfig;
  /** The platform bound in the application scope, once bridge() has run. */
  public Platform platform;

  /** Hands the application scope's platform to the static toggles. */
  public static void bridge(Platform platform) {
    INSTANCE.platform = platform;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
