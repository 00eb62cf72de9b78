/*
 * Implements MediaSourceCallback by keeping a fixed DalviTraAdsLoader reference set at
 * construction, with no behaviour of its own.
 */
package app.dalvitra;

import ads.playback.MediaSourceCallback;

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader;

public final class AdsLoaderHolder implements MediaSourceCallback {

    public final DalviTraAdsLoader adsLoader;

    public AdsLoaderHolder(DalviTraAdsLoader adsLoader) {
        this.adsLoader = adsLoader;
    }
}
