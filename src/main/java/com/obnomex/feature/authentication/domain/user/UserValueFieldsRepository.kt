package com.obnomex.feature.authentication.domain.user

import app.mapping.EventReporter

/**
 * Fills (sendClickTracking) and saves (sendErrorTracking) the user fields of a form.
 */
interface UserValueFieldsRepository : EventReporter
