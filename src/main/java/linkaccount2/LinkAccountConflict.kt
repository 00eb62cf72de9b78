/*
 * Bundles one link-account conflict: the new-account flag, registration token, providers, optional
 * email and extra form fields.
 */
package linkaccount2

import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

internal class LinkAccountConflict(
    val isNewAccount: Boolean,
    val regToken: String,
    val socialProvider: SocialProvider?,
    val conflictingProviders: List<SocialProvider>,
    val email: String?,
    val additionalFields: List<ValueField<*>>,
)
