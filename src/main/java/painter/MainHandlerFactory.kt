/*
 * Function object that returns a new Handler on the main looper at each call.
 */
package painter

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
