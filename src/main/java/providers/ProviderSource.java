package providers;

import ixlelor.player.IxleLorView;

public interface ProviderSource {
    /**
     * Each call supplies an IxleLorView; whether it is new depends on the implementation.
     */
    IxleLorView provide();
}
