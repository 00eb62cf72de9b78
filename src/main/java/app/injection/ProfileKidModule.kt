/*
 * Toothpick module that binds IsProfileKidUseCase to its implementation.
 */
package app.injection

import com.obnomex.feature.profile.domain.usecase.IsProfileKidUseCaseImpl
import config.ready.IsProfileKidUseCase
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ProfileKidModule : Module() {
    init {
        // Singleton means one instance is reused for every injection of the interface.
        bind<IsProfileKidUseCase>().toClass<IsProfileKidUseCaseImpl>().singleton()
    }
}
