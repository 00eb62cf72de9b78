package com.obnomex.feature.accountmanagement.data.editaccountinformation

/**
 * Builds the form that edits the account information.
 */
interface EditAccountInformationFormFactory
