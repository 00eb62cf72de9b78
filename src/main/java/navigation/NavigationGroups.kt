package navigation

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

/**
 * The entries of every group of the given type, concatenated in list order; several groups of the
 * same type all contribute.
 */
fun filterNavigationGroups(groupType: String, groups: List<NavigationGroup>): List<NavigationEntry> =
    groups.filter { it.type == groupType }.flatMap { it.entries }

/**
 * The entries of the primary navigation (groups of type "1"), the one a layout screen shows at its
 * top.
 */
fun filterPrimaryNavigation(groups: List<NavigationGroup>): List<NavigationEntry> = filterNavigationGroups("1", groups)
