/*
 * Carries BasePlayer.run's suspended state between resumptions. invokeSuspend stores the resumed
 * value, sets label's sign bit, and calls run again with this continuation and a null argument.
 */
package topics;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BasePlayer pending;
    public final BasePlayer owner;
    public int label;
    public Object result;

    public StateMachineContinuation(BasePlayer basePlayer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = basePlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BasePlayer.run(this.owner, null, this);
    }
}
