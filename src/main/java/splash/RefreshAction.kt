/*
 * Another data-free splash Action singleton, a separate object from QuitAction.
 */
package splash

import com.obnomex.feature.splash.presentation.Action

object RefreshAction : Action()
