package com.obnomex.component.layout.domain.usecase

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.navigation.presentation.NavigationContext
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await

/**
 * findNavigationEntryUseCase is only a constructor parameter, not stored.
 */
class GetNavigationEntryUseCase @Inject constructor(

    internal val navigationUseCase: GetNavigationUseCase,
    findNavigationEntryUseCase: FindNavigationEntryUseCase,
) {

    /**
     * Loads the navigation of the target's section and emits, once, the groups under the entry
     * that opens [target] (by default the settings screen of the main section), less the entries
     * whose target this platform does not show. Throws NoSuchElementException when no entry has
     * that target.
     */
    operator fun invoke(
        target: Target.App = Target.App.Settings(NavigationContext.MAIN.section)
    ): Flow<List<NavigationGroup>> = flow {
        val navigation = navigationUseCase.repository.getNavigation(target.section).await()
        val entry = FindNavigationEntryUseCase.findByTarget(navigation, target)
            ?: throw NoSuchElementException("No navigation entry found for $target!")
        emit(entry.groups.map { group -> NavigationGroup(group.type, group.entries.filter { navigationUseCase.targetFilter(it.target) }) })
    }
}
