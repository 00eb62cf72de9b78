package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import Ju.c_2
import app.compose.helpers.a_2
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the plain entry list into c_2, the form that NavigationStateMapper and
 * NavigationErrorMapper take.
 */
object NavigationListMapper : Function<List<NavigationEntry>, c_2<NavigationEntry>> {
    override fun apply(items: List<NavigationEntry>): c_2<NavigationEntry> {
        return a_2.z(items)
    }
}
