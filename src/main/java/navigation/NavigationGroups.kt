package navigation

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

/**
 * The entries of every group of the given type, concatenated in list order; several groups of the
 * same type all contribute.
 */
fun filterNavigationGroups(groupType: String, groups: List<NavigationGroup>): List<NavigationEntry> =
    groups.filter { it.type == groupType }.flatMap { it.entries }
