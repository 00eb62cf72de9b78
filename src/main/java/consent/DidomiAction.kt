package consent

import com.obnomex.plugin.consent.didomi.data.DidomiInitInstanceException
import io.didomi.sdk.Didomi
import us.s_2
import xs.f_2

class DidomiAction(
    val id: Int
) : f_2<Didomi, Any?> {

    override fun apply(t: Didomi): Any? {
        // Any id other than 0 and 1 returns shouldUserStatusBeCollected.
        return when (id) {
            // When t.isError is set, this returns s_2.d with a new DidomiInitInstanceException.
            // Otherwise it returns s_2.e with t.
            0 -> if (t.isError) s_2.d(DidomiInitInstanceException()) else s_2.e(t)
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
