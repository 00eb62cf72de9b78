package testing

import android.app.Application
import toothpick.Scope
import toothpick.Toothpick

/**
 * The app scope that the start opened: Robolectric makes the manifest's Application before each test, and its onCreate
 * opens the scope, installs the start's modules (Application, TvAppScopeInstaller and AppApplication, in their
 * installAppModules) and runs initialize ([FreshStart] puts the process's state back before each start).
 */
fun openStartScope(application: Application): Scope {
    check(application is fr.m6.m6replay.sixplay.Application && Toothpick.isScopeOpen(application)) { "the app did not start: $application" }
    return Toothpick.openScope(application)
}
