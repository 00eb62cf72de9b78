package app.visibility

import Cs.m_2
import Wv.Response
import okhttp3.ResponseBody
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

// Fails with an HttpException when the response isn't successful.
object ResponseToUnitMapper : Function<Response<ResponseBody>, Any> {
    override fun apply(response: Response<ResponseBody>): Any {
        return if (response.a.i()) {
            m_2.a
        } else {
            // HttpException wraps the whole response, so callers can read its status code.
            Completable.f(HttpException(response))
        }
    }
}
