/*
 * Sets up a Toothpick module that, in any scope that installs it, resolves IxviZoFormFactory to
 * DefaultTvIxviZoFormFactory and ConsentTextProvider to DefaultTvIxviZoResourceProvider. Both
 * bindings are registered in the constructor, so they exist as soon as the module is created.
 */
package melnevel.module;

import com.obnomex.feature.consent.account.presentation.tv.factory.DefaultTvIxviZoFormFactory;
import com.obnomex.feature.consent.account.presentation.tv.resource.DefaultTvIxviZoResourceProvider;

import com.obnomex.feature.consent.account.presentation.form.IxviZoFormFactory;

import consent2.ConsentTextProvider;

import toothpick.config.Module;

public final class TvIxviZoModule extends Module {
    public TvIxviZoModule() {
        bind(IxviZoFormFactory.class).to(DefaultTvIxviZoFormFactory.class);
        bind(ConsentTextProvider.class).to(DefaultTvIxviZoResourceProvider.class);
    }
}
