/*
 * RxJava mapping function for Retrofit responses.
 */
package app.visibility

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Function

// Fails with an HttpException when the response isn't successful.
object ResponseToUnitMapper : Function<Response<ResponseBody>, Any> {
    override fun apply(response: Response<ResponseBody>): Any {
        return if (response.isSuccessful) {
            // A 2xx response maps to RxJava's shared empty Completable instance, returned as Any,
            // and the body is never read.
            CompletableEmpty.INSTANCE
        } else {
            throw HttpException(response)
        }
    }
}
