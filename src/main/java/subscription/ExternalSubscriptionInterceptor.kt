package subscription

import com.obnomex.utils.coroutines.DispatcherProvider
import headers.AdHeadersStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import tokens.TokenAction

/**
 * Adds the known external subscription access values to requests as a comma separated header.
 */
abstract class ExternalSubscriptionInterceptor(dispatcherProvider: DispatcherProvider) : AdHeadersStrategy {

    protected val accessStore: io.reactivex.rxjava3.subjects.BehaviorSubject<List<String>> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    protected var access: TokenAction? = null

    protected val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns false and leaves the builder unchanged when no access list is stored.
     */
    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        return accessStore.value?.let {
            // Values are joined with commas, e.g. [a, b] gives "a,b".
            builder.addHeader(CUSTOM_HEADER, it.joinToString(","))
            true
        } ?: false
    }

    override fun setCallback(access: TokenAction) {
        this.access = access
        accessStore.value?.let {
            // Reads the field when the coroutine runs, so a later setCallback value may be the
            // one called.
            scope.launch {
                this@ExternalSubscriptionInterceptor.access?.awaitToken()
            }
        }
    }

    companion object {
        private const val CUSTOM_HEADER = "X-external-subscription-access"
    }
}
