package interstitial

/**
 * Configuration of the interstitial shown at app launch. SplashModule binds it to
 * SplashModule.ApplaunchInterstitialConfig, which reads it from the app config; it declares no
 * members of its own.
 */
interface AppLaunchInterstitialConfig
