package app.visibility

import Cs.m_2
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.HttpException
import us.a_2
import xs.Function

// Fails with an HttpException when the response isn't successful.
object ResponseToUnitMapper : Function<Response<ResponseBody>, Any> {
    override fun apply(response: Response<ResponseBody>): Any {
        return if (response.a.i()) {
            m_2.a
        } else {
            // HttpException wraps the whole response, so callers can read its status code.
            a_2.f(HttpException(response))
        }
    }
}
