package norremex

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as owner of the view model.
 */
class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call, never a new one.
     */
    override fun invoke(): Fragment = fragment
}
