package app.tv.entity

import com.obnomex.feature.catalog.presentation.tv.LegacyZalraTiaFragment as TvCatalogFragment

/**
 * Returns the host's context or view lifecycle owner, or goes back, chosen by [kind].
 */
class FragmentAccessor(
    val host: TvCatalogFragment,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.kind) {
            // requireContext throws if the fragment is not attached.
            0 -> host.requireContext()
            1 -> host.viewLifecycleOwner
            else -> host.requireActivity().onBackPressed()
        }
    }
}
