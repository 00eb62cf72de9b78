package accountprofile

import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import profile.Profile

/**
 * Builds the account profile that carries the given form fields, ready to be saved to the account.
 */
interface AccountProfileFactory {
    /**
     * With [force], a missing account profile does not stop the build.
     */
    fun buildProfile(fields: List<ProfileField<*>>, force: Boolean): Profile
}
