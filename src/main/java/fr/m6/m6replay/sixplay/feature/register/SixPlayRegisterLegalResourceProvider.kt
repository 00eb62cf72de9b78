/*
 * Supplies the registration legal text by filling the terms-of-use and privacy-policy message
 * template with the two link strings, all read from the injected Context's resources.
 */
package fr.m6.m6replay.sixplay.feature.register

import android.content.Context
import auth.register.RegisterLegalResourceProvider
import java.util.Locale
import javax.inject.Inject

/**
 * @see [RegisterLegalResourceProvider]
 */
internal class SixPlayRegisterLegalResourceProvider @Inject constructor(
    private val context: Context
) : RegisterLegalResourceProvider {

    /**
     * Formatting uses the device's default locale.
     */
    override fun getLegalText(): String {
        return String.format(
            Locale.getDefault(),
            context.getString(R.string.form_register_terms_of_use_and_privacy_policy_message),
            context.getString(R.string.link_terms_of_use),
            context.getString(R.string.link_privacy_policy),
            ""
        )
    }
}
