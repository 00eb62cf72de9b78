package com.obnomex.feature.authentication.data.linkaccount

import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountResourcesProvider
import com.obnomex.feature.form.data.AccountResourceProvider
import com.obnomex.feature.form.domain.validator.DefaultEmailValidator
import javax.inject.Inject

/**
 * The email validator, profile field combiner and both resource providers are
 * constructor-injected; the factory below resolves them in this order.
 */
class LinkAccountFormFactoryImpl @Inject constructor(
    private val emailValidator: DefaultEmailValidator,
    private val combineProfileFields: CombineProfileFieldsHelper,
    private val linkAccountResourcesProvider: LinkAccountResourcesProvider,
    private val accountResourceProvider: AccountResourceProvider
) : LinkAccountFormFactory {

}
