package callback

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback of the fire-and-forget tracking calls: the answer is not read, only released.
 * [kind] names the caller that shares it.
 */
class TrackingCallback(val kind: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
