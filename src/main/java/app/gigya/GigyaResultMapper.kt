package app.gigya

import account.gender.GigyaUser
import app.util.SharedUtils
import com.obnomex.plugin.gigya.exception.GigyaException
import e6.a_2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

object GigyaResultMapper {

    val accountMapper = Function<a_2, GigyaUser> { account ->
        GigyaUser(account)
    }

    /**
     * Only a GigyaException becomes an account exception; other errors are passed on unchanged.
     */
    val errorMapper = Function<Throwable, Maybe<Any>> {
        Maybe.error(if (it is GigyaException) SharedUtils.toAccountException(it) else it)
    }
}
