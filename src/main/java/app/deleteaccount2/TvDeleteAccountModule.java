/*
 * Toothpick module binding the TV delete-account form factory to its default implementation,
 * without a singleton scope.
 */
package app.deleteaccount2;

import com.obnomex.feature.accountmanagement.data.tv.TvDeleteAccountFormFactory;

import com.obnomex.feature.accountmanagement.data.tv.DefaultTvDeleteAccountFormFactory;

import toothpick.config.Module;

public final class TvDeleteAccountModule extends Module {

    public TvDeleteAccountModule() {
        bind(TvDeleteAccountFormFactory.class).to(DefaultTvDeleteAccountFormFactory.class);
    }
}
