/*
 * Produces the registration legal text by filling a string template with two link strings,
 * formatted with the device's default locale.
 */
package com.obnomex.feature.authentication.presentation.tv.register

import android.content.Context
import auth.register.RegisterLegalResourceProvider
import java.util.Locale
import javax.inject.Inject

class DefaultRegisterLegalResourceProvider @Inject constructor(private val context: Context) :
    RegisterLegalResourceProvider {
  /**
   * The CGV link is the first format argument and the CGU link the second, so the template's
   * placeholders decide where each appears.
   */
  override fun getLegalText(): String = String.format(Locale.getDefault(),
      context.getString(R.string.cgu_cgv_legals_register_text),
      context.getString(R.string.legal_cgv_link), context.getString(R.string.legal_cgu_link))
}
