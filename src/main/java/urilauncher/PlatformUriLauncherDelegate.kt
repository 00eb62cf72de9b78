package urilauncher

/**
 * The platform's (TV, mobile) part of the uri launcher, handed to DefaultUriLauncher at
 * construction.
 */
interface PlatformUriLauncherDelegate
