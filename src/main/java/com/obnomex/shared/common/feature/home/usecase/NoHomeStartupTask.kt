/*
 * Empty HomeStartupTask implementation with no members, injectable through its no-argument
 * constructor.
 */
package com.obnomex.shared.common.feature.home.usecase

import javax.inject.Inject

class NoHomeStartupTask @Inject constructor() : HomeStartupTask
