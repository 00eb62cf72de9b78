/*
 * Keeps an email validator, a profile-field combining helper and two resource providers, all
 * injected, and exposes them as a LinkAccountFormFactory; the body declares nothing beyond these
 * constructor properties.
 */
package com.obnomex.feature.authentication.data.linkaccount

import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountResourcesProvider
import com.obnomex.feature.form.data.AccountResourceProvider
import com.obnomex.feature.form.domain.validator.DefaultEmailValidator
import javax.inject.Inject

class LinkAccountFormFactoryImpl @Inject constructor(
    val emailValidator: DefaultEmailValidator,
    val combineProfileFields: CombineProfileFieldsHelper,
    val linkAccountResourcesProvider: LinkAccountResourcesProvider,
    val accountResourceProvider: AccountResourceProvider
) : LinkAccountFormFactory {

}
