package app.gigya

import account.gender.GigyaUser
import app.util.SharedUtils
import com.obnomex.plugin.gigya.exception.GigyaException
import e6.a_2
import us.h_2
import xs.f_2

object GigyaResultMapper {

    val accountMapper = f_2<a_2, GigyaUser> { account ->
        GigyaUser(account)
    }

    /**
     * Only a GigyaException becomes an account exception; other errors are passed on unchanged.
     */
    val errorMapper = f_2<Throwable, h_2<Any>> {
        h_2.a(if (it is GigyaException) SharedUtils.toAccountException(it) else it)
    }
}
