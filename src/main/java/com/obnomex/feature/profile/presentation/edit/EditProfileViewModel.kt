/*
 * Holds the form state for adding or editing a profile. loadProfile fills the saved and current
 * data and sets the visible fields, then pushState turns them into an EditProfileState. From
 * construction onward, the profile list is observed, and a Dismiss event is queued when the edited
 * profile leaves the list. The gender choices come from a JSON config list, or from every enum
 * entry when that key is missing or unreadable.
 */
package com.obnomex.feature.profile.presentation.edit

import kotlinx.coroutines.flow.distinctUntilChanged
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarConsumer
import viewmodel.StateViewModel
import app.collect.SwitchingCollector
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.profile.domain.edit.usecase.AddProfileUseCase
import com.obnomex.feature.profile.domain.edit.usecase.EditProfileUseCase
import com.obnomex.feature.profile.domain.edit.usecase.GetDefaultAvatarImageExternalKeyUseCase
import com.obnomex.feature.profile.domain.edit.usecase.GetSupportedProfileFieldsUseCase
import com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.domain.model.ProfileFields
import com.obnomex.feature.profile.domain.model.ProfileGender
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.navigation.usecase.UpdateNavigationContextUseCase
import com.obnomex.feature.profile.presentation.edit.models.ProfileData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import app.profile.edit.EditProfileState
import com.obnomex.feature.profile.domain.usecase.GetSupportedProfileTypesUseCase
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.profile.edit.Dismiss
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EditProfileViewModel @Inject constructor(
    editProfile: EditProfileUseCase,
    addProfile: AddProfileUseCase,
    updateNavigationContext: UpdateNavigationContextUseCase,
    private val getProfileList: GetProfileListUseCase,
    private val getSupportedProfileTypes: GetSupportedProfileTypesUseCase,
    private val profileAnalytics: ProfileTaggingPlan,
    private val getDefaultAvatarImageExternalKey: GetDefaultAvatarImageExternalKeyUseCase,
    private val getSupportedProfileFields: GetSupportedProfileFieldsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    updateAvatarConsumer: UpdateAvatarConsumer,
    val config: Config,
): StateViewModel<EditProfileState>(EditProfileState()) {

    /**
     * Null while creating a new profile, and onResultSuccess then never dismisses.
     */
    var profile: Profile? = null

    internal var avatar: Avatar? = null

    /**
     * Only read by pushState, where it gates the profile-name error.
     */
    var hasPendingChanges = false

    /**
     * The baseline from the last load. pushState compares currentData with it through equals to
     * decide canSubmit and isLoading.
     */
    var savedData = ProfileData()
    var currentData = savedData

    /**
     * Fields supported for the current profile type. pushState checks it for BIRTHDATE, so it must
     * be set before pushState runs.
     */
    internal var visibleFields: Set<ProfileFields> = emptySet()

    // The leading null entry stands for "no gender selected"
    private val enabledGenderValues: List<ProfileGender?> = run {
        // Fallback used when the config key is missing, unparsable, or parses to null.
        val defaultGenderValues = ProfileGender.entries.toList()
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, ProfileGender::class.java)
        // Only a missing key is caught here. Other exceptions from getString propagate out of
        // construction.
        val genderValuesJson = try {
            config.getString("profileGenderValues")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        val genderValues = genderValuesJson?.let {
            try {
                moshi.adapter<List<ProfileGender>>(type).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        // A config value that parses to an empty list yields [null], which has size 1 and turns
        // genderEnabled off.
        listOf(null) + (genderValues ?: defaultGenderValues)
    }
    internal val genderEnabled: Boolean by lazy {
        // True only when at least one real gender follows the leading null.
        enabledGenderValues.size > 1
    }
    private val birthdateEnabled: Boolean by lazy {
        // Defaults to false when the key is absent.
        config.getBooleanOrDefault("showBirthdateInProfiles", false)
    }
    /**
     * When false, a visible BIRTHDATE field blocks canSubmit and pushState sets
     * shouldConfirmOnQuit.
     */
    internal var birthdateOptional: Boolean = true
    /**
     * Feeds both canSubmit and the profile-name error in pushState.
     */
    var isValid: Boolean = true
    internal val fieldsEnabled: Boolean by lazy {
        birthdateEnabled || genderEnabled
    }
    /**
     * Parses stored birth dates such as 2001-02-03. A different layout makes parse throw
     * ParseException inside loadProfile.
     */
    private val birthdateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * One-off events for the screen (EditProfileEventCollector); each is received once.
     */
    private val eventChannel = Channel<EditProfileEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector. The unlimited buffer holds events sent
     * while nothing collects.
     */
    val events: Flow<EditProfileEvent> = eventChannel.receiveAsFlow()

    init {
        // The edited profile is watched in the profile list while the screen lives.
        viewModelScope.launch { observeProfileList() }
    }

    fun onEvent(event: EditProfileEvent) {
        // With unlimited capacity, trySend does not fail for lack of room.
        eventChannel.trySend(event)
    }

    /**
     * Loads [profile] into the form (null: a new profile); the saved and current data start equal.
     */
    fun loadProfile(profile: Profile?) {
        this.profile = profile
        avatar = profile?.avatar
        savedData = profile?.let {
            ProfileData(it.uid, it.type, it.username, it.birthDate?.let(birthdateFormat::parse), it.gender, it.avatar, it.extraData)
        } ?: ProfileData()
        // Setting both to the same value makes canSubmit and isLoading false right after loading.
        currentData = savedData
        // Runs before pushState because canSubmit reads visibleFields.
        updateVisibleFields(savedData.type)
        pushState()
    }

    /**
     * A fresh profile list (SwitchingCollector kind 3): an edited profile that is no longer in it closes the screen.
     */
    internal fun onResultSuccess(profiles: List<Profile>) {
        // A new profile has no uid to look for, so the list is ignored.
        val uid = profile?.uid ?: return
        if (profiles.none { it.uid == uid }) onEvent(Dismiss)
    }

    internal suspend fun observeProfileList() {
        // distinctUntilChanged skips a list equal to the previous one, so an unchanged list
        // triggers no new check.
        getProfileList().distinctUntilChanged().collect(SwitchingCollector(this, 3))
    }

    internal fun updateVisibleFields(profileType: ProfileType): Set<ProfileFields> {
        val fields = getSupportedProfileFields(profileType)
        visibleFields = fields
        return fields
    }

    fun pushState() {
        // Example: data changed and valid, birthdate required and BIRTHDATE visible gives false.
        // If BIRTHDATE is hidden, the same input gives true.
        val canSubmit = currentData != savedData &&
            isValid && (birthdateOptional || ProfileFields.BIRTHDATE !in visibleFields)
        // The error shows only once hasPendingChanges is true, not while the form is untouched.
        val showProfileNameError = hasPendingChanges && !isValid
        val shouldConfirmOnQuit = !birthdateOptional
        // True only for an existing profile whose current data differs from the saved data.
        val isLoading = currentData != savedData && profile != null
        // copy keeps every other state field as it was.
        mutableState.value = state.value.copy(
            profileData = currentData,
            canSubmit = canSubmit,
            isProfileNameError = showProfileNameError,
            shouldConfirmOnQuit = shouldConfirmOnQuit,
            isLoading = isLoading
        )
    }
}
