/*
 * Binds layout items to Tornado templates. bind cancels any job still running for the template,
 * then either clears the template or fills in text, image URIs, listeners and progress, plus extra
 * fields for classic items. It also starts a main-thread coroutine that attaches the download
 * action with an icon type chosen by template class. jobsByTemplate links the two steps, so only
 * the latest binding's job stays tracked for each template. update applies partial bookmark and
 * download payloads to an already bound template.
 */
package com.obnomex.component.layout.presentation.binder

import binder.TemplateListener as ActionLambda
import binder.TemplateBinder
import callbacks.ActionCallback
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.EpgItem
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.ProgramCatalogContentItem
import com.obnomex.component.layout.domain.core.model.description
import com.obnomex.component.layout.domain.core.model.image
import com.obnomex.component.layout.domain.core.model.link
import com.obnomex.component.layout.domain.core.model.progressBar
import com.obnomex.component.layout.domain.core.model.thumbnail
import com.obnomex.component.layout.domain.core.model.title
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.utils.coroutines.DispatcherProvider
import app.icons2.ServiceIconSettings
import app.image5.ImageLocator
import app.image5.keyToUri
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import layout.LegacySecondaryActionMenuDelegate
import app.tornado.list.BookmarkPayload
import app.tornado.list.DownloadPayload
import app.grid2.TemplateWithView as TemplateWrapper
import app.tornado2.ActionItem
import app.tornado2.DownloadState
import app.tornado2.Template
import app.tornado2.TemplateDownloadActionFactory
import app.tornado2.TornadoAdditionalMetadata
import app.tornado2.toTornadoIncentive

class TemplateBinderImpl @Inject constructor(
    private val templateServiceIconTypeConfig: ServiceIconSettings,
    internal val iconsHelper: IconsHelper,
    internal val downloadActionFactory: TemplateDownloadActionFactory,
    secondaryActionMenuDelegate: LegacySecondaryActionMenuDelegate,
    dispatcherProvider: DispatcherProvider
) : TemplateBinder<Item> {

    /**
     * Coroutines run on the main thread; with a SupervisorJob, one failed binding job does not
     * cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the download-action job of the latest bind for each template; entries are removed once
     * that job completes.
     */
    private val jobsByTemplate = mutableMapOf<Template, Job>()

    override fun bind(
        item: Item?,
        tornadoTemplate: Template,
        onItemClickListener: ActionLambda?,
        onItemLongClickListener: ActionCallback?,
        onBookmarkClickListener: ActionCallback?,
        onDownloadRequiredListener: ActionLambda?,
        onRetryDownloadListener: ActionLambda?,
        onStartDownloadListener: ActionLambda?
    ) {
        // Cancel the job of the previous binding
        jobsByTemplate[tornadoTemplate]?.cancel()
        // A null item resets the template, and no new job is started for it.
        if (item == null) {
            tornadoTemplate.clear()
        } else {
            with(tornadoTemplate) {
                // The icon type is looked up by the class of the wrapped template, if any
                val wrapper = this as? TemplateWrapper
                val templateClass = (if (wrapper != null) wrapper.template else this).javaClass
                // Template classes that have no configured entry use the default icon type.
                val serviceIconType = templateServiceIconTypeConfig.serviceIconTypes[templateClass]
                    ?: templateServiceIconTypeConfig.defaultServiceIconType
                // The SupervisorJob passed here becomes the parent of the coroutine instead of the
                // scope's job, so each binding job is cancelled through jobsByTemplate.
                val newJob = scope.launch(SupervisorJob()) {
                    bindDownloadAction(
                        template = tornadoTemplate,
                        item = item,
                        helper = iconsHelper,
                        downloadActionFactory = downloadActionFactory,
                        onDownloadRequiredListener = onDownloadRequiredListener,
                        onRetryDownloadListener = onRetryDownloadListener,
                        iconType = serviceIconType
                    )
                }

                jobsByTemplate[tornadoTemplate] = newJob
                newJob.invokeOnCompletion {
                    // This identity check stops an older job from removing a newer entry. For
                    // example, binding A and then B to one template cancels A. When A completes,
                    // the map already holds B, so B's entry stays.
                    if (jobsByTemplate[tornadoTemplate] === newJob) {
                        jobsByTemplate.remove(tornadoTemplate)
                    }
                }

                setTitleText(item.title)
                setDescriptionText(item.description)
                setExtraTitleText(item.link)
                val image = item.image
                // Prefer the key matching the template's ratio, else the default key
                val imageKey = when (getImageDimensionRatio()) {
                    TornadoImageDimensionRatio.RATIO_16_9 -> image?.idsByRatio?.get("16:9")
                    TornadoImageDimensionRatio.RATIO_4_3 -> image?.idsByRatio?.get("4:3")
                    TornadoImageDimensionRatio.RATIO_3_1 -> image?.idsByRatio?.get("3:1")
                    TornadoImageDimensionRatio.RATIO_1_1 -> image?.idsByRatio?.get("1:1")
                    else -> null
                } ?: image?.id
                setImageUri(ImageLocator.keyToUri(imageKey), item.image?.caption)
                val thumbnailUri = ImageLocator.keyToUri(item.thumbnail?.id)
                setThumbnailUri(thumbnailUri, item.thumbnail?.caption)

                setOnItemClickListener(onItemClickListener)
                setOnStartDownloadListener(onStartDownloadListener)
                setOnItemLongClickListener(onItemLongClickListener)
                setOnBookmarkClickListener(onBookmarkClickListener)
                // The fourth listener opens the item's contextual actions (the layout screens' openContextualItemAction).
                setMenuAction(null, onDownloadRequiredListener)
                // A missing progress bar shows as 0 out of 100, with null start and end titles.
                setProgress(item.progressBar?.progressValue ?: 0, 100, item.progressBar?.startTitle,
                    item.progressBar?.endTitle)

                when (item) {
                    is ClassicItem -> {
                        val logo = item.logo
                        setColor(item.color)
                        setDetailsText(item.details)
                        setExtraDetailsText(item.extraDetails)
                        setHighlightText(item.highlight)
                        setExtraHighlightText(item.extraHighlight)
                        setLogoUri(ImageLocator.keyToUri(logo?.id), logo?.caption)
                        setIncentives(item.incentives.map { it.toTornadoIncentive() })
                        setAdditionalMetadata(item.additionalMetadata.map { TornadoAdditionalMetadata(
                            it.title,
                            it.details
                        ) })
                    }

                    is MediaItem,
                    is EpgItem,
                    is ProgramCatalogContentItem -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    /**
     * Payloads of any other type are skipped, and each payload is applied in list order.
     */
    override fun update(tornadoTemplate: Template, bindings: List<Any?>) {
        for (binding in bindings) {
            when (binding) {
                is BookmarkPayload -> {
                    val index = binding.actionIndex
                    val state = binding.state
                    // The bookmark state replaces the secondary action at the index that the
                    // payload carries.
                    tornadoTemplate.updateSecondaryAction(ActionItem.Bookmark(state), index)
                }
                is DownloadPayload -> {
                    // A single action item is built for each payload and reused in every slot the
                    // payload names.
                    val downloadActionItem =
                        ActionItem.Download(DownloadState.Error(0), "", null)
                    val infos = binding.actionInfo

                    // A payload may target the primary slot, any number of secondary indices and
                    // any number of link indices at the same time.
                    if (infos.primary) {
                        tornadoTemplate.updatePrimaryAction(downloadActionItem)
                    }

                    infos.secondary.forEach {  m ->
                        tornadoTemplate.updateSecondaryAction(downloadActionItem, m)
                    }

                    infos.links.forEach { m ->
                        tornadoTemplate.updateLinkAction(downloadActionItem, m)
                    }
                }
            }
        }
    }

}
