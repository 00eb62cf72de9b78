/*
 * Creates BlockProvider instances from a host and offer content; DEFAULT_FACTORY is a shared
 * DefaultFactory.
 */
package app.drawable;

import app.lifecycle.observer.PremiumOffersCompanion;

public interface DrawableBindingFactory {
    BlockProvider create(ComposeHelpers host, PremiumOffersCompanion content);

    DrawableBinding.DefaultFactory DEFAULT_FACTORY = new DrawableBinding.DefaultFactory();
}
