package com.obnomex.feature.form.data

/**
 * Gives the texts of the account forms (labels, hints, errors).
 */
interface AccountResourceProvider
