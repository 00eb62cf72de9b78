/*
 * Bundles several zero-argument fragment callbacks, chosen by switchId: ids 0 to 3 clear the
 * selected index and return Unit, id 4 returns the SECTION_CODE argument, and any other id returns
 * LAYOUT_CACHE_HANDLE.
 */
package epg.tv

import android.os.Parcelable
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.feature.epg.presentation.tv.EpgFragment

class EpgFragmentLambda(
    private val fragment: EpgFragment,
    private val switchId: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (switchId) {
            0, 1, 2, 3 -> {
                fragment.selectedIndexState.value = null
            }
            4 -> {
                // The !! throws when the argument is absent.
                return fragment.requireArguments().getString("SECTION_CODE")!!
            }
            else -> {
                val parcelable = fragment.requireArguments().getParcelable<Parcelable>("LAYOUT_CACHE_HANDLE")!!
                return parcelable as LayoutCacheHandle
            }
        }
        return Unit
    }
}
