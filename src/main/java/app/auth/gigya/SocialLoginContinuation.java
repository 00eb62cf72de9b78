/*
 * Keeps the social provider, parameter map and delegate of a paused loginWithSocial call. When
 * resumed, it records the value and re-enters loginWithSocial with two null arguments and this
 * object.
 */
package app.auth.gigya;

import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [loginWithSocial] suspend function. */
public final class SocialLoginContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public SocialProvider provider;
    public Map<String, ?> parameters;
    public Object result;
    public int label;

    public SocialLoginContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, low bits kept: label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return owner.loginWithSocial(null, null, this);
    }
}
