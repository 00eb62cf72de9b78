package app.ixlelor;

import app.util3.ComposeScope;

import com.obnomex.plugin.ixlelor.IxleLorPlayerOverlayTvPluginFactory;
import com.obnomex.plugin.ixlelor.model.IxleLorData;

import providers.ProviderSource;

import toothpick.config.Module;

/**
 * Each new instance registers IxleLorData under "ixleLor" before binding ProviderSource to the
 * factory.
 */
public final class IxleLorModule extends Module {
    public IxleLorModule() {
        ComposeScope.registerClass(IxleLorData.class, "ixleLor");
        bind(ProviderSource.class).to(IxleLorPlayerOverlayTvPluginFactory.class);
    }
}
