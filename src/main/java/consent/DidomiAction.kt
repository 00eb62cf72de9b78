package consent

import com.obnomex.plugin.consent.didomi.data.DidomiInitInstanceException
import io.didomi.sdk.Didomi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DidomiAction(
    val id: Int
) : Function<Didomi, Any> {

    override fun apply(t: Didomi): Any {
        // Any id other than 0 and 1 returns shouldUserStatusBeCollected.
        return when (id) {
            // When t.isError is set, this returns Single.d with a new DidomiInitInstanceException.
            // Otherwise it returns Single.e with t.
            0 -> if (t.isError) Single.error(DidomiInitInstanceException()) else Single.just(t)
            1 -> {
                t.setUserDisagreeToAll()
                Unit
            }
            else -> t.shouldUserStatusBeCollected()
        }
    }

    companion object {
        val INIT_CHECK = DidomiAction(0)
        val DISAGREE_ALL = DidomiAction(1)
        val SHOULD_COLLECT = DidomiAction(2)
    }
}
