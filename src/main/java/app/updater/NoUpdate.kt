package app.updater

import com.obnomex.feature.updater.UpdateResult

/**
 * The update check found nothing to offer.
 */
object NoUpdate : UpdateResult()
