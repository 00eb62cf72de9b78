package app.layout11

import app.profile.NavigationInfo
import io.reactivex.rxjava3.functions.Consumer
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import com.obnomex.component.layout.data.navigation.NavigationStore
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import content.metadata.Labeled

/**
 * A consumer of the navigation groups fetched for a section.
 *
 * Kind 0 stores them; any other kind fires the custom splash screen trigger when a section other
 * than "kids" has an entry whose target is labeled "kids".
 */
class NavigationGroupsConsumer(
    private val dataSource: LayoutRemoteDataSource,
    private val sectionCode: String,
    private val kind: Int,
) : Consumer<List<NavigationGroup>> {

    override fun accept(navigationGroups: List<NavigationGroup>) {
        when (kind) {
            // Kind 0 only stores the groups, paired with their section code. The splash trigger is
            // never checked on this path.
            0 -> (dataSource.navigationStore as NavigationStore).navigationSubject.publish(NavigationInfo(sectionCode, navigationGroups))
            else -> {
                // The kids section itself never fires the trigger, even when it links to kids.
                if (sectionCode != "kids") {
                    val entries = navigationGroups.map {
                        it.entries
                    }.flatten()
                    // Targets that are not Labeled count as unlabeled. The trigger fires at most
                    // once per call, however many entries match.
                    if (entries.any { navigationEntry -> (navigationEntry.target as? Labeled)?.label == "kids" }) {
                        dataSource.observeTabletCustomSplashScreenTrigger.publish(Unit)
                    }
                }
            }
        }
    }
}
