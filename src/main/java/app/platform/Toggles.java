package app.platform;

public final class Toggles {
  public static final Defaults DEFAULTS = new Defaults(null);
  public static final Toggles INSTANCE = new Toggles();
  /**
   * Mutable flag on the shared INSTANCE; false until set.
   */
  public boolean enabled;
}
