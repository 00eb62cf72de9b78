/*
 * Holds a static reference to the LoginFragmentDirections companion for shared access.
 */
package app.constants;

public abstract class ConstantsHolder {
  public static final LoginFragmentDirections.Companion instance = LoginFragmentDirections.Companion;
}
