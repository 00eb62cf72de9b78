package com.obnomex.feature.accountmanagement.data.editaccountinformation

import form4.Form

/**
 * Builds the form that edits the account information.
 */
interface EditAccountInformationFormFactory {
    fun createForm(): Form
}
