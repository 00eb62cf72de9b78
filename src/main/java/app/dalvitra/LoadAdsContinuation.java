/*
 * Keeps the state of the static DalviTraAdsLoader.loadAdBreakTimes across suspensions: the loader
 * it runs on, its label, a saved ad list, two intermediate results and the resumed value. Resuming
 * records the value, sets the label's sign bit and re-enters loadAdBreakTimes with this
 * continuation.
 */
package app.dalvitra;

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class LoadAdsContinuation extends ContinuationImpl {
    public int label;
    public final DalviTraAdsLoader loader;
    public DalviTraAdsLoader adsLoader;
    public Object result;
    public List adList;
    public Object firstResult;
    public Object secondResult;
    public LoadAdsContinuation(DalviTraAdsLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return DalviTraAdsLoader.loadAdBreakTimes(loader,  null, this);
    }
}
