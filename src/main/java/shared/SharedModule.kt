package shared

import com.obnomex.shared.common.feature.home.usecase.HomeStartupTask
import com.obnomex.shared.common.feature.home.usecase.NoHomeStartupTask
import toothpick.config.Module

/**
 * Installed by the application. Binds the shared home feature's startup task: the TV app runs no
 * work when home starts (NoHomeStartupTask).
 */
class SharedModule : Module() {
    init {
        bind(HomeStartupTask::class.java).to(NoHomeStartupTask::class.java)
    }
}
