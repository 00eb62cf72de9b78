/*
 * Returns the same wrapped fragment instance on every call.
 */
package app.lanmevo

import androidx.fragment.app.Fragment

public class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    public override fun invoke(): Fragment = fragment
}
