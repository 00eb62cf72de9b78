/*
 * Acts both as a filter mapping, turning a state into whether it has left Loading, and as a
 * combiner pairing that flag with optional bundle strings. The companion exposes two separate
 * instances, one for each role.
 */
package app.handlers

import android.os.Build
import com.obnomex.component.bundle.domain.usecase.BundleStrings
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import state.State
import account.UserState
import java.util.Optional

class BundleStateMapper : BiFunction<Boolean, Optional<BundleStrings>, Pair<Boolean, BundleStrings?>>, Function<State<*>, Boolean> {

    override fun apply(t: State<*>): Boolean = t !is State.Loading

    override fun apply(t1: Boolean, t2: Optional<BundleStrings>): Pair<Boolean, BundleStrings?> =
            Pair(t1,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        t2.orElse(null)
                    } else {
                        null
                    })

    companion object {
        val COMBINER = BundleStateMapper()
        val NOT_LOADED_FILTER = BundleStateMapper()

        // The user's session state read as whether someone is signed in (LandingViewModel's user
        // stream).
        val USER_STATE_MAPPER = Function<UserState, Boolean> { it !is UserState.Anonymous }
    }
}
