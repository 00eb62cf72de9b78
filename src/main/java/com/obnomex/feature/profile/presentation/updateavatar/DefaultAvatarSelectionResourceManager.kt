/*
 * Implements AvatarSelectionResourceManager by formatting one string resource through the injected
 * Context, with the section type as its only format argument.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import android.content.Context
import com.obnomex.feature.profile.domain.updateavatar.resources.AvatarSelectionResourceManager
import javax.inject.Inject

public class DefaultAvatarSelectionResourceManager @Inject constructor(private val context: Context) : AvatarSelectionResourceManager {
    override fun getSectionTitle(type: String): String = context.getString(2132018421, type)
}
