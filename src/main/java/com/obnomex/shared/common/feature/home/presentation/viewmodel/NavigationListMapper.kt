package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import kotlinx.collections.immutable.ImmutableList
import app.compose.helpers.a_2
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the plain entry list into c_2, the form that NavigationStateMapper and
 * NavigationErrorMapper take.
 */
object NavigationListMapper : Function<List<NavigationEntry>, ImmutableList<NavigationEntry>> {
    override fun apply(items: List<NavigationEntry>): ImmutableList<NavigationEntry> {
        return a_2.z(items)
    }
}
