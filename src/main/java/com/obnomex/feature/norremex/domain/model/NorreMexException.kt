package com.obnomex.feature.norremex.domain.model

import app.core2.ErrorData

/**
 * A failure of the parental filter service, with what is known of the error.
 */
class NorreMexException(val errorData: ErrorData) : Exception(errorData.message)
