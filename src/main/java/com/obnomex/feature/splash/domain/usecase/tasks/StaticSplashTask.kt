/*
 * Injectable splash task whose behaviour all comes from BaseSuccessCommand.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.BaseSuccessCommand
import javax.inject.Inject

class StaticSplashTask @Inject constructor() : BaseSuccessCommand()
