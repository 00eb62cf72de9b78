package com.obnomex.component.layout.domain.usecase

import app.repository.LayoutRepository

import app.layout5.TargetFilter

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.presentation.NavigationContext
import io.reactivex.rxjava3.core.Single
import util.collections.EntryList
import util.collections.toEntryList
import javax.inject.Inject

/**
 * Use case for retrieving navigation.
 */
class GetNavigationUseCase @Inject constructor(
    internal val repository: LayoutRepository,
    internal val targetFilter: TargetFilter
) {

    /**
     * The root entries of the context's section, group after group, less those whose target this
     * platform does not show.
     */
    operator fun invoke(context: NavigationContext): Single<EntryList<NavigationEntry>> =
        repository.getNavigation(context.section).map { groups ->
            groups.flatMap { it.entries }.filter { targetFilter(it.target) }.toEntryList()
        }
}
