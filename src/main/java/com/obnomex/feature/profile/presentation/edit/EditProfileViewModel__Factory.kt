/*
 * Builds an EditProfileViewModel for the Toothpick dependency injector. createInstance resolves
 * each of the eleven constructor dependencies from the scope returned by getTargetScope, which is
 * the scope passed in, and passes them positionally to the constructor. The flag methods all
 * report false, so Toothpick treats the binding as unscoped and not a singleton. Every request
 * therefore builds a fresh view model, though its dependencies may be singletons in their own
 * bindings.
 */
package com.obnomex.feature.profile.presentation.edit

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import com.obnomex.feature.profile.domain.edit.usecase.AddProfileUseCase
import com.obnomex.feature.profile.domain.edit.usecase.EditProfileUseCase
import com.obnomex.feature.profile.domain.edit.usecase.GetDefaultAvatarImageExternalKeyUseCase
import com.obnomex.feature.profile.domain.edit.usecase.GetSupportedProfileFieldsUseCase
import com.obnomex.feature.profile.domain.usecase.GetSupportedProfileTypesUseCase
import com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase
import com.obnomex.feature.profile.domain.navigation.usecase.UpdateNavigationContextUseCase
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

public class EditProfileViewModel__Factory : Factory<EditProfileViewModel> {
  override fun createInstance(scope: Scope): EditProfileViewModel {
    // Lookups run in this scope and, through Toothpick's lookup, its parent scopes. A dependency
    // that cannot be resolved makes getInstance throw.
    val targetScope = getTargetScope(scope)
    // Each cast narrows the resolved instance to the requested class, so a binding that yields
    // another type fails here with ClassCastException.
    val editProfileUseCase = targetScope.getInstance(EditProfileUseCase::class.java) as EditProfileUseCase
    val addProfileUseCase = targetScope.getInstance(AddProfileUseCase::class.java) as AddProfileUseCase
    val updateNavigationContextUseCase = targetScope.getInstance(UpdateNavigationContextUseCase::class.java) as UpdateNavigationContextUseCase
    val getProfileListUseCase = targetScope.getInstance(GetProfileListUseCase::class.java) as GetProfileListUseCase
    val getSupportedProfileTypesUseCase = targetScope.getInstance(GetSupportedProfileTypesUseCase::class.java) as GetSupportedProfileTypesUseCase
    val profileTaggingPlan = targetScope.getInstance(ProfileTaggingPlan::class.java) as ProfileTaggingPlan
    val getDefaultAvatarImageExternalKeyUseCase = targetScope.getInstance(GetDefaultAvatarImageExternalKeyUseCase::class.java) as GetDefaultAvatarImageExternalKeyUseCase
    val getProfileFieldsUseCase = targetScope.getInstance(GetSupportedProfileFieldsUseCase::class.java) as GetSupportedProfileFieldsUseCase
    val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    val updateAvatarConsumer = targetScope.getInstance(UpdateAvatarConsumer::class.java) as UpdateAvatarConsumer
    val config = targetScope.getInstance(Config::class.java) as Config
    // Arguments follow the constructor's parameter order, so adding or reordering a constructor
    // parameter needs the matching lookup and position here.
    return EditProfileViewModel(
      editProfileUseCase,
      addProfileUseCase,
      updateNavigationContextUseCase,
      getProfileListUseCase,
      getSupportedProfileTypesUseCase,
      profileTaggingPlan,
      getDefaultAvatarImageExternalKeyUseCase,
      getProfileFieldsUseCase,
      dispatcherProvider,
      updateAvatarConsumer,
      config
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With the releasable, singleton and scope flags all false, the instance is neither cached in a
   * scope nor released with it.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false
}
