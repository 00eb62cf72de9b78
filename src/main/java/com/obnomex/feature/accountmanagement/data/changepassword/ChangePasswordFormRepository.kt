package com.obnomex.feature.accountmanagement.data.changepassword

import Hs.r_2
import changepassword.ChangePasswordFormFactory
import form.FormRepository
import javax.inject.Inject
import us.s_2

class ChangePasswordFormRepository @Inject constructor(
    private val changePasswordFormFactory: ChangePasswordFormFactory,
) : FormRepository {

    /**
     * formConfig is ignored, so every call yields the form built by
     * changePasswordFormFactory.create().
     */
    override fun getForm(formConfig: Any?): s_2<*> = r_2 {
        changePasswordFormFactory.create()
    }
}
