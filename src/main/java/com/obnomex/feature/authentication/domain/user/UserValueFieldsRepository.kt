package com.obnomex.feature.authentication.domain.user

import app.mapping.EventReporter

/**
 * Fills and saves the user fields of a form.
 */
interface UserValueFieldsRepository : EventReporter
