/*
 * Empty ControlListener implementation; SplashModule binds ControlListener to it as a singleton.
 */
package com.obnomex.feature.splash.domain.usecase.tasks.update

import app.job.ControlListener

import javax.inject.Inject

class EmptyUpdateJobsProvider @Inject constructor() : ControlListener
