/*
 * Toothpick module binding NielsenSdkKey to GlobalNielsenAppSdkFactory and NielsenReporterKey to
 * GlobalNielsenReporterConfig, so injecting either key yields that class.
 */
package nielsen;

import com.obnomex.player.reporter.nielsen.GlobalNielsenAppSdkFactory;
import com.obnomex.player.reporter.nielsen.GlobalNielsenReporterConfig;

import toothpick.config.Module;

public final class NielsenModule extends Module {
    public NielsenModule() {
        bind(NielsenSdkKey.class).to(GlobalNielsenAppSdkFactory.class);
        bind(NielsenReporterKey.class).to(GlobalNielsenReporterConfig.class);
    }
}
