/*
 * Supplies an injectable IsKeycloakEnabled that adds no members of its own.
 */
package com.obnomex.feature.authentication.data.login

import events.IsKeycloakEnabled

import javax.inject.Inject

class DefaultIsKeycloakEnabled @Inject constructor() : IsKeycloakEnabled
