/*
 * An RxJava Function that switches on mode: mode 0 is handled below, and every other mode treats
 * the input as a navigation Response and returns its mapped groups.
 */
package app.layout11

import app.layout.flow.mapNavigationGroup
import com.obnomex.component.layout.data.core.model.navigation.NavigationGroup
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import retrofit2.Response
import io.reactivex.rxjava3.functions.Function

internal class NavigationMapper(
    private val source: LayoutRemoteDataSource,
    private val mode: Int,
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when (mode) {
            // Ignores the upstream value and loads the kids navigation
            0 -> source.getNavigation("kids")
            else -> {
                // Only the Response type is checked at runtime, so other input throws
                // ClassCastException at once, while wrong element types fail later inside map.
                @Suppress("UNCHECKED_CAST")
                val apiResponse = input as Response<List<NavigationGroup>>
                val groups = source
                    .handleResponse(apiResponse)
                    .map { it.mapNavigationGroup() }
                groups
            }
        }
    }
}
