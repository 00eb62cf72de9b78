/*
 * Turns each account state into a user state, with the mapper converting every account it carries,
 * and passes the result to the user store. invoke builds a fresh instance per call through create,
 * so each run reads its own event. It then drives invokeSuspend directly. No branch suspends, so
 * the whole mapping finishes inside invoke.
 */
package app.auth.gigya;

import account.Account;
import account.AccountState;

import com.obnomex.plugin.gigya.common.GigyaAccountMapper;
import com.obnomex.plugin.gigya.manager.GigyaUserStore;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper;

import account.gender.GigyaUser;

import userstate.UserState;

/** Maps each account state to a user state and publishes it to the user store. */
public final class AccountStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GigyaUserStore store;
    public final AccountMapper accountMapper;
    /**
     * Set only by create; invokeSuspend reads it as an AccountState.
     */
    public Object event;

    public AccountStateSuspendLambda(GigyaUserStore store, AccountMapper accountMapper, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.accountMapper = accountMapper;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AccountStateSuspendLambda lambda = new AccountStateSuspendLambda(store, accountMapper, completion);
        lambda.event = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast to AccountState happens here, so a wrong argument fails before a new instance
        // is made.
        AccountStateSuspendLambda lambda = (AccountStateSuspendLambda) create((AccountState) p1, (Continuation) p2);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AccountState account = (AccountState) event;
        // invoke passes Unit, so this throws only when the lambda is resumed with a failed result.
        ResultKt.throwOnFailure(result);
        UserState state;
        if (account instanceof AccountState.LoggedIn) {
            state = new UserState.Single(
                    ((GigyaAccountMapper) accountMapper).toAccountModel(((AccountState.LoggedIn) account).account));
        } else if (account instanceof AccountState.Switched) {
            AccountState.Switched switched = (AccountState.Switched) account;
            GigyaAccountMapper mapper = (GigyaAccountMapper) accountMapper;
            // Order matters: current account first, previous second.
            state = new UserState.Pair(
                    mapper.toAccountModel(switched.current), mapper.toAccountModel(switched.previous));
        } else {
            // Pending and Failed share one branch; any other AccountState subtype throws
            // NoWhenBranchMatchedException.
            if (!(account instanceof AccountState.Pending) && !(account instanceof AccountState.Failed)) {
                throw new NoWhenBranchMatchedException();
            }
            Account current = account.getAccount();
            // A pending or failed state without an account yields Empty(null) and the mapper is
            // not called.
            GigyaUser user = current != null ? ((GigyaAccountMapper) accountMapper).toAccountModel(current) : null;
            state = new UserState.Empty(user);
        }
        store.liveData.l(null, state);
        return Unit.INSTANCE;
    }
}
