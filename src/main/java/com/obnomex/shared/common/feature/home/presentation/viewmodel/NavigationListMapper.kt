package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the plain entry list into an ImmutableList, the form that NavigationStateMapper and
 * NavigationErrorMapper take.
 */
object NavigationListMapper : Function<List<NavigationEntry>, ImmutableList<NavigationEntry>> {
    override fun apply(items: List<NavigationEntry>): ImmutableList<NavigationEntry> {
        return items.toImmutableList()
    }
}
