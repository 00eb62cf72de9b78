package accounterror

import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.plugin.gigya.exception.GigyaException

/**
 * The account exception for a Gigya error: same message, cause and code, with the response's
 * validation errors.
 */
fun GigyaException.toAccountException(): AccountException =
    AccountException(message, cause, code, apiError.errors)
