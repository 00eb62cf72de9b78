/*
 * Groups a titled list of avatars as an immutable value with data-class equality.
 */
package app.profile.avatars

import com.obnomex.feature.profile.domain.model.Avatar

data class AvatarListSection(
    val title: String,
    val avatars: List<Avatar>
)
