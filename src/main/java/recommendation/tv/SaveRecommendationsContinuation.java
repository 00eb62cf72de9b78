/*
 * Keeps the channel list, a Mutex, the last result and the step label of a suspended
 * saveAndReplace call on SaveAndReplaceRecommendationsChannelsUseCase. invokeSuspend records the
 * value it is resumed with, then re-enters saveAndReplace with a null first argument and this same
 * continuation. Across resumptions, the saved fields are therefore what carry the call's data.
 */
package recommendation.tv;

import com.obnomex.plugin.recommendation.tv.domain.usecase.SaveAndReplaceRecommendationsChannelsUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import kotlinx.coroutines.sync.Mutex;

public final class SaveRecommendationsContinuation extends ContinuationImpl {
    public List channels;
    public Mutex collector;
    public Object result;
    public final SaveAndReplaceRecommendationsChannelsUseCase this$0;
    public int label;

    public SaveRecommendationsContinuation(SaveAndReplaceRecommendationsChannelsUseCase saveAndReplaceRecommendationsChannelsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = saveAndReplaceRecommendationsChannelsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveAndReplace(null, this);
    }
}
