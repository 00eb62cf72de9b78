/*
 * Keeps the label and resumed value for the static DalviTraAdsLoader.loadPreroll on one loader.
 * Resuming stores the value, sets the label's sign bit and calls loadPreroll again with itself.
 */
package app.dalvitra;

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAdsStepContinuation extends ContinuationImpl {
    public final DalviTraAdsLoader adsLoader;
    public int label;
    public Object result;

    public LoadAdsStepContinuation(DalviTraAdsLoader adsLoader, ContinuationImpl completion) {
        super(completion);
        this.adsLoader = adsLoader;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return DalviTraAdsLoader.loadPreroll(adsLoader, this);
    }
}
