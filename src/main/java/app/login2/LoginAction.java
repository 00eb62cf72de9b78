/*
 * Login contract that turns credentials and a remember-me flag into a ConsentStateCombiner.
 */
package app.login2;

import app.rx.single.ConsentStateCombiner;

public interface LoginAction {
  ConsentStateCombiner login(String username, String password, boolean rememberMe);
}
