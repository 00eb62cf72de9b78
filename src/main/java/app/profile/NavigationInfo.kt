/*
 * Bundles a section code with its navigation groups; EMPTY has a blank code and no groups.
 */
package app.profile

import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

data class NavigationInfo(
    val sectionCode: String,
    val navigation : List<NavigationGroup>
) {
       companion object {
           val EMPTY = NavigationInfo("", emptyList())
       }
}
