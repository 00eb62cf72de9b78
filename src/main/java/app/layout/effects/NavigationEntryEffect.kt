/*
 * Follows a navigation entry. It logs the entry through the tagging plan first, then emits an
 * EntryRequest for it on the view model's navigation requests.
 */
package app.layout.effects

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.presentation.NavigationRequest

class NavigationEntryEffect(
    val model: ZalraTiaViewModel,
    val entry: NavigationEntry,
) {
    suspend fun execute() {
        model.taggingPlan.onNavigationEntry(
            entry = entry,
        )

        model.navigationRequests.emit(
            NavigationRequest.EntryRequest(
                navigationEntry = entry,
            ),
        )
    }
}
