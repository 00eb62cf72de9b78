/*
 * Rx mapping functions: accountMapper wraps an Account in a GigyaUser, and errorMapper turns any
 * failure into an error Maybe.
 */
package app.gigya

import account.gender.GigyaUser
import accounterror.toAccountException
import com.obnomex.plugin.gigya.exception.GigyaException
import account.Account
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

object GigyaResultMapper {

    val accountMapper = Function<Account, GigyaUser> { account ->
        GigyaUser(account)
    }

    val errorMapper = Function<Throwable, Maybe<Any>> {
        // A GigyaException becomes an account exception, and any other Throwable passes through
        // unchanged.
        Maybe.error(if (it is GigyaException) it.toAccountException() else it)
    }
}
