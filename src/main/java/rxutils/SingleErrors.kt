package rxutils

import accounterror.toAccountException
import com.obnomex.plugin.gigya.exception.GigyaException
import io.reactivex.rxjava3.core.Single

/**
 * A Gigya failure goes on as the account exception it carries (its code and validation errors);
 * any other failure goes on unchanged.
 */
fun <T : Any> Single<T>.handleErrors(): Single<T> =
    onErrorResumeNext { error -> Single.error(if (error is GigyaException) error.toAccountException() else error) }
