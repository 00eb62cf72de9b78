/*
 * A field-less EditProfileEvent singleton with generated equals and toString.
 */
package app.profile.edit

import com.obnomex.feature.profile.presentation.edit.EditProfileEvent

data object Dismiss : EditProfileEvent()
