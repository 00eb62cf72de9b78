package injection2

import com.obnomex.plugin.installationid.domain.InstallationIdSource
import javax.inject.Provider
import app.installid.lookup.InstallationIdProvider
import toothpick.Scope

/**
 * Provides an [InstallationIdProvider] built from the instances of [sources] found in the given scope.
 *
 * @param sources the list of classes to retrieve instances from
 */
class ScopeInstanceProvider(
    val scope: Scope,
    val sources: List<Class<out InstallationIdSource>>
) : Provider<InstallationIdProvider> {

    override fun get(): InstallationIdProvider {
        // Every get call looks each class up in the scope again. The instances keep the order of
        // sources.
        return InstallationIdProvider(sources.map { scope.getInstance(it) })
    }
}
