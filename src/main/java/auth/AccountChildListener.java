/*
 * Declares one callback taking an int child id and an AccountChildCallback.
 */
package auth;

import com.obnomex.feature.authentication.presentation.common.AccountChildCallback;

public interface AccountChildListener {
    void openChild(int childId, AccountChildCallback accountChildCallback);
}
