/*
 * Toothpick module whose constructor registers six bindings. Each maps a player control interface
 * to the TV implementation that the injector builds when that interface is requested from a scope
 * with this module installed.
 */
package tvplayer;

import ad.control.AdControl;
import app.contract2.ServiceContract;
import app.parental.PlayerEvents;
import app.replay.ScopedBinding;
import replaycontrol.ReplayControlResourceManager;
import com.obnomex.feature.player.presentation.control.replay.AndroidReplayControlResourceManager;
import com.obnomex.feature.player.presentation.tv.control.ad.TvAdControl;
import com.obnomex.feature.player.presentation.tv.control.error.TvErrorControl;
import com.obnomex.feature.player.presentation.tv.control.live.TvLiveControl;
import com.obnomex.feature.player.presentation.tv.control.parentalcode.TvParentalCodeControl;
import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl;
import livecontrol.LiveControl;
import toothpick.config.Module;

public final class TvControlModule extends Module {
    public TvControlModule() {
        bind(AdControl.class).to(TvAdControl.class);
        // The key here is ScopedBinding, so the replay control is obtained by asking the injector
        // for ScopedBinding.
        bind(ScopedBinding.class).to(TvReplayControl.class);
        bind(LiveControl.class).to(TvLiveControl.class);
        bind(ServiceContract.class).to(TvErrorControl.class);
        bind(PlayerEvents.class).to(TvParentalCodeControl.class);
        // The only implementation here that lives outside the TV control packages.
        bind(ReplayControlResourceManager.class).to(AndroidReplayControlResourceManager.class);
    }
}
