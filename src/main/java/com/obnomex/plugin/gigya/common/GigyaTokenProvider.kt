/*
 * Implements TokenProvider with an empty body and a no-argument injected constructor.
 */
package com.obnomex.plugin.gigya.common

import javax.inject.Inject
import token.TokenProvider

class GigyaTokenProvider @Inject constructor() : TokenProvider
