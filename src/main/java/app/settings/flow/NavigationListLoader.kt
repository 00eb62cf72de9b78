/*
 * Runs the same loading chain as NavigationEntryLoader: it reads the section code of the given
 * Target.App and emits the resulting entry's groups as one list. SettingsStateMapper uses it when
 * the profile feature is off or the session is not authenticated, and no groups were supplied.
 */
package app.settings.flow

import app.layout5.NavigationEntryMapper
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel
import app.dispatch4.MultiDispatcher
import kotlinx.coroutines.flow.FlowCollector

class NavigationListLoader(
    private val viewModel: SettingsViewModel,
    private val navigationEntry: Target.App
) : suspend (FlowCollector<List<*>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<*>>) {

        val mapper = viewModel.navigationEntryUseCase

        val navigationUseCase = mapper.navigationUseCase

        val repository = navigationUseCase.repository

        val id = navigationEntry.sectionCode

        val consentSource =
            repository.loadNavigation(id).f(MultiDispatcher(navigationUseCase, 7)).f(
                NavigationEntryMapper(mapper, navigationEntry)
            )

        // A result of any type other than NavigationEntry makes this cast throw.
        val entry = Xu.a_2.j(consentSource) as NavigationEntry

        collector.emit(entry.groups)
    }
}
