/*
 * A function reference bound to a home fragment that forwards each navigation request to the
 * fragment's Navigator owner, if one exists.
 */
package home2

import app.common.findOwner
import app.navigation3.Navigator
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.home.HomeFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callback for navigation request.
 *
 * @param boundReceiver Fragment to use.
 */
class NavigationRequestHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags,
    ),
    (NavigationRequest) -> Any? {

    /**
     * The receiver must be a HomeFragment or the cast throws; with no Navigator owner the request
     * is ignored.
     */
    override fun invoke(p0: NavigationRequest) {
        (this.receiver as HomeFragment)
            .findOwner<Navigator>()
            ?.navigate(p0)
    }
}
