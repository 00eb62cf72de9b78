/*
 * Returns true only for a successful result whose paired-user list is non-empty, and failures give
 * false.
 */
package pairing3

import app.core2.Result
import io.reactivex.rxjava3.functions.Function
import com.obnomex.utils.user.model.User as PairedUser

object NonEmptyPairedUserFilter : Function<Result<List<PairedUser>>, Boolean> {
    override fun apply(result: Result<List<PairedUser>>): Boolean =
        result is Result.Success && !result.value.isEmpty()
}
