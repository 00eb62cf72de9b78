/*
 * Turns registered factories into listeners for one media item. Subclasses supply the factory list
 * and addReporterFactory appends to it in place. collectReporters first filters the factories by
 * device consent read from ConsentStore, then asks each remaining factory to build a listener.
 * Factories that return null are dropped.
 */
package app.layout2

import android.net.Uri
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.consent.common.model.ConsentDetails
import app.config6.ConsentStore

abstract class AbstractLayoutReporterRegistry {
    /**
     * This must be a mutable list shared across calls, because addReporterFactory appends to it
     * directly; factories run in the order they were added.
     */
    abstract val reporterFactories: ArrayList<MediaActionFactory>

    fun addReporterFactory(layoutReporterFactory: MediaActionFactory) {
        this.reporterFactories.add(layoutReporterFactory)
    }

    fun collectReporters(
        id: String?,
        title: String?,
        mediaItem: MediaItem?,
        classicItem: ClassicItem?,
        uri: Uri?
    ): ArrayList<AbstractRegistrableListener> {
        val filteredRequirements = arrayListOf<MediaActionFactory>()
        val it: Iterator<MediaActionFactory> = this.reporterFactories.iterator()
        iteratable@ while (true) {
            if (!it.hasNext()) {
                break
            }
            val next = it.next()
            // Every factory must also be a BlockLayout, or this cast throws ClassCastException and
            // aborts the whole collection.
            val requirement = next as BlockLayout
            val deviceConsent = ConsentStore.config
            // No consent type is required, so every factory passes the check
            val types = emptyList<ConsentDetails.Type>()
            val consentDetails = ArrayList<ConsentDetails>()
            for (type in types) {
                consentDetails.add(deviceConsent.consentFor(type))
            }

            // The else branch keeps a factory only if every consent entry has a form other than
            // NOT_SET and consent set to true. A single failing entry skips the factory through
            // the labelled continue.
            if (!consentDetails.isNotEmpty()) {
                filteredRequirements.add(next)
            } else {
                for (details in consentDetails) {
                    if (!(details.form != ConsentDetails.Form.NOT_SET && details.consent)) {
                        continue@iteratable
                    }
                }

                filteredRequirements.add(next)
            }
        }

        val validReporters = arrayListOf<AbstractRegistrableListener>()
        for (reporterFactory in filteredRequirements) {
            // The same five arguments, nulls included, go to every factory that passed the filter.
            val reporter = reporterFactory.create(id, title, mediaItem, classicItem, uri)
            if (reporter != null) {
                validReporters.add(reporter)
            }
        }
        return validReporters
    }
}
