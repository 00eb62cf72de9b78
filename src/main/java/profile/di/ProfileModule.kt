/*
 * Toothpick bindings for the profile feature. The repository and UpdateAvatarStore are singletons.
 * The fields repository and the types use case are bound to their implementations without
 * singleton, so each injection may create a new instance. UpdateAvatarConsumer and
 * UpdateAvatarSupplier both resolve through ScopedInstanceProvider, which looks up
 * UpdateAvatarStore in the given scope. Writers and readers of avatar updates therefore share one
 * store when that scope installs this module.
 */
package profile.di

import com.obnomex.utils.toothpick.ScopedInstanceProvider
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import com.obnomex.feature.profile.data.repository.ResourcesGetSupportedProfileFieldsRepository
import fields.GetSupportedProfileFieldsRepository
import com.obnomex.feature.profile.domain.repository.ProfileRepository
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarConsumer
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarStore
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarSupplier
import com.obnomex.feature.profile.domain.usecase.ConfigGetSupportedProfileTypesUseCaseImpl
import com.obnomex.feature.profile.domain.usecase.GetSupportedProfileTypesUseCase
import toothpick.Scope
import toothpick.config.Module

class ProfileModule(scope: Scope) : Module() {
    init {
        bind(ProfileRepository::class.java).to(ProfileRepositoryImpl::class.java).singleton()
        bind(GetSupportedProfileFieldsRepository::class.java).to(ResourcesGetSupportedProfileFieldsRepository::class.java)
        bind(GetSupportedProfileTypesUseCase::class.java).to(ConfigGetSupportedProfileTypesUseCaseImpl::class.java)
        bind(UpdateAvatarStore::class.java).singleton()
        // The consumer and supplier bindings depend on the UpdateAvatarStore singleton above being
        // present in this scope.
        bind(UpdateAvatarConsumer::class.java).toProviderInstance(ScopedInstanceProvider(scope, UpdateAvatarStore::class.java))
        bind(UpdateAvatarSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, UpdateAvatarStore::class.java))
    }
}
