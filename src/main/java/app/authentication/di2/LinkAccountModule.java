/*
 * Wires the link-account feature into a Toothpick scope with three interface-to-implementation
 * bindings, all registered in the constructor.
 */
package app.authentication.di2;

import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormFactoryImpl;
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormRepositoryImpl;
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountResourcesProviderImpl;
import component.markers.Component2;
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormFactory;
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountResourcesProvider;
import toothpick.config.Module;

/**
 * Component2 resolves to the link-account form repository and LinkAccountResourcesProvider to
 * its resources provider; none is marked singleton.
 */
public final class LinkAccountModule extends Module {
  public LinkAccountModule() {
    bind(Component2.class).to(LinkAccountFormRepositoryImpl.class);
    // The form factory, which the class comment leaves out, resolves to LinkAccountFormFactoryImpl
    // and is also not marked singleton.
    bind(LinkAccountFormFactory.class).to(LinkAccountFormFactoryImpl.class);
    bind(LinkAccountResourcesProvider.class).to(LinkAccountResourcesProviderImpl.class);
  }
}
