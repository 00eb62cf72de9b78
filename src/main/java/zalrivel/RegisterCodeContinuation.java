/*
 * Kotlin coroutine state for the suspending
 * ZalriVelVerificationCodeRepository.sendVerificationCode call, holding the resumed result and the
 * label that marks where execution continues.
 */
package zalrivel;

import com.obnomex.plugin.gigya.register.ZalriVelVerificationCodeRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ZalriVelVerificationCodeRepository repository;

    public RegisterCodeContinuation(ZalriVelVerificationCodeRepository registerVerificationCodeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = registerVerificationCodeRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, so sendVerificationCode picks up from its saved state
        // with this continuation instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendVerificationCode(null, this);
    }
}
