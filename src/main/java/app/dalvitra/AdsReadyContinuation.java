/*
 * Holds the suspended state of DalviTraAdsLoader.loadChapterRolls: the label, request, timeout,
 * ready flag and resumed result. Resuming stores the result, sets the label's sign bit and calls
 * loadChapterRolls again with null, false and this continuation.
 */
package app.dalvitra;

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nt.m_2;

public final class AdsReadyContinuation extends ContinuationImpl {
    public final DalviTraAdsLoader adsLoader;
    public int label;
    public m_2 request;
    public Long timeoutMs;
    public boolean ready;
    public Object result;
    public AdsReadyContinuation(DalviTraAdsLoader adsLoader, ContinuationImpl completion) {
        super(completion);
        this.adsLoader = adsLoader;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return adsLoader.loadChapterRolls(null, false, this);
    }
}
