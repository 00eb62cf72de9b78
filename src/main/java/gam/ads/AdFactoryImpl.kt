package gam.ads

import app.consent.marker.AdFactory

/**
 * The ad factory of the GAM provider.
 */
class AdFactoryImpl : AdFactory
