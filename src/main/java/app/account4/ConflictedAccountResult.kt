/*
 * Data holder pairing a nullable email with a list of SocialProvider values.
 */
package app.account4

import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

data class ConflictedAccountResult(
    val email: String?,
    val conflictingProviders: List<SocialProvider>,
)
