/*
 * Returns a fragment's parent, or null at the top, as the step function for walking up toward the
 * login handler.
 */
package app.player5

import androidx.fragment.app.Fragment

class LoginParentFragmentFinder(
) : Function1<Fragment, Fragment?> {
    override operator fun invoke(p: Fragment): Fragment? = p.parentFragment
    companion object {
        val instance: LoginParentFragmentFinder = LoginParentFragmentFinder()
    }
}
