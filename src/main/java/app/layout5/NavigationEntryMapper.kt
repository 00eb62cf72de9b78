/*
 * Picks, from a list of navigation entries, the one that FindNavigationEntryUseCase.findByTarget
 * matches to the given app target.
 */
package app.layout5

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
import com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase
import io.reactivex.rxjava3.functions.Function
import java.util.NoSuchElementException

internal class NavigationEntryMapper(
    getNavigationEntryUseCase: GetNavigationEntryUseCase,
    private val target: Target.App
) : Function<List<NavigationEntry>, NavigationEntry> {

    /**
     * A missing match is thrown as NoSuchElementException rather than returned, because apply must
     * produce a non-null entry.
     */
    override fun apply(navigationEntries: List<NavigationEntry>): NavigationEntry =
        FindNavigationEntryUseCase.findByTarget(navigationEntries, target)
            ?: throw NoSuchElementException("No navigation entry found for $target!")
}
