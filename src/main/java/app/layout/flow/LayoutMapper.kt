/*
 * Turns layout server data objects into domain objects through extension functions that call one
 * another down the tree. mapBlock maps a block's action, theme, title, items, pagination and
 * alternative content. Items branch by kind into classic, media or EPG items, which in turn map
 * their images, icons, progress bars, advisories and, for media, the player description. Each
 * function builds its result from its receiver alone, so no state is shared and the calls need no
 * order. Optional children are mapped only when present, and lists keep their order; mapBlock
 * alone throws explicitly, while unknown items, incentives and incentive lines become null or are
 * dropped.
 */
@file:JvmName("LayoutMapper")

package app.layout.flow

import bag.Item
import com.obnomex.component.layout.data.core.model.Action as ActionData
import com.obnomex.component.layout.data.core.model.AdditionalMetadata as AdditionalMetadataData
import com.obnomex.component.layout.data.core.model.AlternativeBlockContent as AlternativeBlockContentData
import com.obnomex.component.layout.data.core.model.BlockTheme as BlockThemeData
import com.obnomex.component.layout.data.core.model.ClassicItem as ClassicItemData
import com.obnomex.component.layout.data.core.model.ColorScheme
import com.obnomex.component.layout.data.core.model.ContentAdvisory as ContentAdvisoryData
import com.obnomex.component.layout.data.core.model.EpgItem as EpgItemData
import com.obnomex.component.layout.data.core.model.Icon as IconData
import com.obnomex.component.layout.data.core.model.Image as ImageData
import com.obnomex.component.layout.data.core.model.Incentive as IncentiveData
import com.obnomex.component.layout.data.core.model.ItemPagination as ItemPaginationData
import com.obnomex.component.layout.data.core.model.LayoutBlock as LayoutBlockData
import com.obnomex.component.layout.data.core.model.ProgressBar as ProgressBarData
import com.obnomex.component.layout.data.core.model.ThirdPartyBlock as ThirdPartyBlockData
import com.obnomex.component.layout.data.core.model.Title as TitleData
import com.obnomex.component.layout.data.core.model.TvWatchNext as TvWatchNextData
import com.obnomex.component.layout.data.core.model.VideoItem
import com.obnomex.component.layout.data.core.model.epg.EpgBoxItem as EpgBoxItemData
import com.obnomex.component.layout.data.core.model.navigation.NavigationEntry as NavigationEntryData
import com.obnomex.component.layout.data.core.model.navigation.NavigationGroup as NavigationGroupData
import com.obnomex.component.layout.data.core.model.player.Video
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.AdditionalMetadata
import com.obnomex.component.layout.domain.core.model.AlternativeBlockContent
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.BlockTheme
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock
import com.obnomex.component.layout.domain.core.model.ConcurrentBlockContent
import com.obnomex.component.layout.domain.core.model.ContentAdvisory
import com.obnomex.component.layout.domain.core.model.EpgItem
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Image
import com.obnomex.component.layout.domain.core.model.Incentive
import com.obnomex.component.layout.domain.core.model.IncentiveItem
import com.obnomex.component.layout.domain.core.model.IncentiveItemType
import com.obnomex.component.layout.domain.core.model.IncentiveVariant
import com.obnomex.component.layout.domain.core.model.ItemPagination
import com.obnomex.component.layout.domain.core.model.LayoutBlockContent
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.ProgressBar
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.ThirdPartyBlockContent
import com.obnomex.component.layout.domain.core.model.Title
import com.obnomex.component.layout.domain.core.model.TvWatchNext
import com.obnomex.component.layout.domain.core.model.epg.Channel
import com.obnomex.component.layout.domain.core.model.epg.DateTitle
import com.obnomex.component.layout.domain.core.model.epg.EpgBoxItem
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.layout.domain.core.model.player.Asset
import com.obnomex.component.layout.domain.core.model.player.AudioTrack
import com.obnomex.component.layout.domain.core.model.player.Chapter
import com.obnomex.component.layout.domain.core.model.player.Drm
import com.obnomex.component.layout.domain.core.model.player.DrmConfig
import com.obnomex.component.layout.domain.core.model.player.Features
import com.obnomex.component.layout.domain.core.model.player.Images
import com.obnomex.component.layout.domain.core.model.player.Live
import com.obnomex.component.layout.domain.core.model.player.Media
import com.obnomex.component.layout.domain.core.model.player.Progress
import com.obnomex.component.layout.domain.core.model.player.TextTrack
import com.obnomex.component.layout.domain.core.model.player.VideoPreferences

/*
 * Maps the layout server's JSON model (data.core.model) to the domain model, field by field.
 * Target, Bag and ColorScheme are already shared by both models, so their mappers return them as
 * they are.
 */

// The block template id is matched by name; a block with a template the app does not know fails.
fun bag.Block.mapBlock(): Block = when (this) {
    is LayoutBlockData -> Block.LayoutBlock(
        action = action?.mapAction(),
        id = id,
        content = content.run {
            // requireNotNull throws an IllegalArgumentException naming the template when fromValue
            // finds no match, and it propagates out of mapBlock. The items list keeps one entry
            // per data item, with null where mapItem does not know the kind, so positions stay
            // aligned with the data.
            LayoutBlockContent(
                theme = theme.mapBlockTheme(),
                title = title?.mapTitle(),
                blockTemplateId = requireNotNull(BlockTemplateId.fromValue(blockTemplateId)) { "Unknown block template $blockTemplateId" },
                items = items.map { it.mapItem() },
                pagination = pagination.mapItemPagination(),
                contentTemplateId = contentTemplateId,
            )
        },
        alternativeContent = alternativeContent?.mapAlternativeContent(),
        analytics = analytics?.mapBag(),
    )
    is ThirdPartyBlockData -> Block.ThirdPartyBlock(
        id = id,
        content = content.run { ThirdPartyBlockContent(reference = reference, payload = payload, title = title?.mapTitle()) },
        alternativeContent = alternativeContent?.mapAlternativeContent(),
        analytics = analytics?.mapBag(),
    )
    else -> throw IllegalArgumentException("Unknown block ${this::class.java.name}")
}

/**
 * The target goes through mapTarget, which returns it unchanged; icon and analytics stay null when
 * the data has none.
 */
fun ActionData.mapAction(): Action = Action(label = label, icon = icon?.mapIcon(), target = target.mapTarget(), analytics = analytics?.mapBag())

/**
 * The caption, name and type are copied one to one.
 */
fun IconData.mapIcon(): Icon = Icon(caption = caption, name = name, type = type)

/**
 * Bag is shared by both models, so this returns the receiver itself. The domain object then holds
 * the same instance as the data object.
 */
fun Bag.mapBag(): Bag = this

/**
 * Returns the receiver itself, as mapBag does.
 */
fun Target.mapTarget(): Target = this

/**
 * Returns the receiver itself, as mapBag does.
 */
fun ColorScheme.mapColorScheme(): ColorScheme = this

/**
 * mapNavigationGroup and mapNavigationEntry call each other: a group maps its entries, and each
 * entry maps its own groups. Recursion depth therefore follows the nesting depth of the navigation
 * data.
 */
fun NavigationGroupData.mapNavigationGroup(): NavigationGroup =
    NavigationGroup(type = type, entries = entries.map { it.mapNavigationEntry() })

/**
 * An entry's label, icon, image and target are copied; its nested groups recurse back into
 * mapNavigationGroup.
 */
private fun NavigationEntryData.mapNavigationEntry(): NavigationEntry = NavigationEntry(
    id = id,
    label = label,
    icon = icon?.mapIcon(),
    image = image?.mapImage(),
    target = target.mapTarget(),
    analytics = analytics?.mapBag(),
    groups = groups.map { it.mapNavigationGroup() },
)

/**
 * Both the long and the short form are copied; either is passed on as it is.
 */
private fun TitleData.mapTitle() = Title(long = long, short = short)

/**
 * The per-ratio ids are passed on as they are, not rebuilt.
 */
private fun ImageData.mapImage() = Image(caption = caption, id = id, ratio = ratio, idsByRatio = idsByRatio)

/**
 * The background colour is copied as it is; both images are optional, and the colour scheme passes
 * through unchanged.
 */
private fun BlockThemeData.mapBlockTheme() = BlockTheme(
    backgroundColor = backgroundColor,
    backgroundImage = backgroundImage?.mapImage(),
    colorScheme = colorScheme.mapColorScheme(),
    foregroundImage = foregroundImage?.mapImage(),
)

/**
 * Used for layout blocks and for concurrent blocks alike; the next page and the totals are copied
 * without change.
 */
private fun ItemPaginationData.mapItemPagination() =
    ItemPagination(itemsPerPage = itemsPerPage, nextPage = nextPage, totalItems = totalItems)

/**
 * Concurrent blocks are built inline. A block's content is present only when the data has content,
 * and it carries only the mapped pagination.
 */
private fun AlternativeBlockContentData.mapAlternativeContent() = AlternativeBlockContent(
    selectorTemplateId = selectorTemplateId,
    concurrentBlocks = concurrentBlocks.map { block ->
        ConcurrentBlock(
            id = block.id,
            title = block.title,
            image = block.image?.mapImage(),
            content = block.content?.let { ConcurrentBlockContent(it.pagination.mapItemPagination()) },
            analytics = block.analytics?.mapBag(),
        )
    },
)

// The domain item list takes null for an item kind it does not know.
internal fun Item.mapItem(): com.obnomex.component.layout.domain.core.model.Item? = when (val item: Any = this) {
    is ClassicItemData -> item.mapClassicItem()
    is VideoItem -> item.mapMediaItem()
    is EpgItemData -> item.mapEpgItem()
    else -> null
}

/**
 * Incentives and additional metadata may be null in the data and map to empty lists. Incentives go
 * through mapNotNull, so three incentives with one unknown variant give two.
 */
private fun ClassicItemData.mapClassicItem() = ClassicItem(
    action = action?.mapAction(),
    secondaryActions = secondaryActions.map { it.mapAction() },
    analytics = analytics?.mapBag(),
    id = id,
    actionLinks = actionLinks.map { it.mapAction() },
    description = description,
    icons = icons.map { it.mapIcon() },
    image = image?.mapImage(),
    secondaryImage = secondaryImage?.mapImage(),
    progressBar = progressBar?.mapProgressBar(),
    title = title,
    extraTitle = extraTitle,
    color = color,
    details = details,
    extraDetails = extraDetails,
    highlight = highlight,
    extraHighlight = extraHighlight,
    logo = logo?.mapImage(),
    contentAdvisory = contentAdvisory?.mapContentAdvisory(),
    tvWatchNext = tvWatchNext?.mapTvWatchNext(),
    incentives = incentives.orEmpty().mapNotNull { it.mapIncentive() },
    additionalMetadata = additionalMetadata.orEmpty().map { it.mapAdditionalMetadata() },
)

/**
 * thirdParties and advertising are Bags passed through unchanged; the player description comes
 * from the data's video through mapMedia.
 */
private fun VideoItem.mapMediaItem() = MediaItem(
    action = action?.mapAction(),
    analytics = analytics?.mapBag(),
    id = id,
    description = description,
    details = details,
    extraDetails = extraDetails,
    icons = icons.map { it.mapIcon() },
    image = image?.mapImage(),
    progressBar = progressBar?.mapProgressBar(),
    title = title,
    extraTitle = extraTitle,
    contentAdvisory = contentAdvisory?.mapContentAdvisory(),
    tvWatchNext = tvWatchNext?.mapTvWatchNext(),
    thirdParties = thirdParties?.mapBag(),
    secondaryActions = secondaryActions.map { it.mapAction() },
    advertising = advertising?.mapBag(),
    media = video.mapMedia(),
)

/**
 * The channel image is required here. Analytics is rebuilt as a new Bag from the data's set rather
 * than passed through mapBag.
 */
private fun EpgItemData.mapEpgItem() = EpgItem(
    channel = channel.run { Channel(title = title, image = image.mapImage()) },
    epgBoxItems = epgBoxItems.map { it.mapEpgBoxItem() },
    action = action?.mapAction(),
    analytics = analytics?.let { Bag(it.set) },
    id = id,
)

/**
 * Start and end each become a DateTitle holding that bound's date and title.
 */
private fun EpgBoxItemData.mapEpgBoxItem() = EpgBoxItem(
    start = start.run { DateTitle(date = date, title = title) },
    end = end.run { DateTitle(date = date, title = title) },
    title = title,
    extraTitle = extraTitle,
    action = action?.mapAction(),
    progressBar = progressBar?.mapProgressBar(),
    image = image?.mapImage(),
)

/**
 * The progress value and both titles are copied without change.
 */
private fun ProgressBarData.mapProgressBar() =
    ProgressBar(progressValue = progressValue, startTitle = startTitle, endTitle = endTitle)

/**
 * Pictos stay null when the data has none, unlike the lists in mapClassicItem, which turn null
 * into empty.
 */
private fun ContentAdvisoryData.mapContentAdvisory() =
    ContentAdvisory(title = title, description = description, pictos = pictos?.map { it.mapIcon() })

/**
 * Image and target are required; the season and episode numbers are copied as they are.
 */
private fun TvWatchNextData.mapTvWatchNext() = TvWatchNext(
    videoId = videoId,
    programId = programId,
    image = image.mapImage(),
    title = title,
    secondaryTitle = secondaryTitle,
    description = description,
    target = target.mapTarget(),
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
)

/**
 * Only the title and details are carried over.
 */
private fun AdditionalMetadataData.mapAdditionalMetadata() = AdditionalMetadata(title = title, details = details)

// The variant and line themes are matched to the enum names, as BlockTemplateId.fromValue does.
// An incentive with an unknown variant, or a line with an unknown theme, is left out.
private fun IncentiveData.mapIncentive(): Incentive? {
    // The match ignores case, so a variant spelled in lower case finds the entry of the same name
    // in upper case. When nothing matches, the function returns null and mapClassicItem's
    // mapNotNull drops the incentive.
    val variant = IncentiveVariant.entries.firstOrNull { it.name.equals(display.variant, ignoreCase = true) } ?: return null
    // Each line with an unknown theme is skipped. An incentive whose lines are all skipped is
    // still kept, with an empty item list.
    return Incentive(
        variant = variant,
        items = lines.mapNotNull { line ->
            IncentiveItemType.entries.firstOrNull { it.name.equals(line.theme, ignoreCase = true) }
                ?.let { IncentiveItem(text = line.text, type = it) }
        },
    )
}

/**
 * The whole player description is built inline from the video's images, chapters, assets, progress
 * and features.
 */
private fun Video.mapMedia() = Media(
    images = images.run {
        // Each of the four images is optional and stays null when absent.
        Images(
            jingle = jingle?.mapImage(),
            adJingle = adJingle?.mapImage(),
            adSlate = adSlate?.mapImage(),
            storyboard = storyboard?.mapImage(),
        )
    },
    chapters = chapters.map {
        // The tc start and end become the timeCode fields; the values stay in seconds.
        Chapter(timeCodeStartInSeconds = it.tcStartInSeconds, timeCodeEndInSeconds = it.tcEndInSeconds, type = it.type, title = it.title)
    },
    assets = assets.map { asset ->
        Asset(
            reference = asset.reference,
            quality = asset.quality,
            drm = asset.drm?.run {
                // DrmConfig is built from positional arguments, so customerCode, platform,
                // serviceCode, contentId and contentType must keep the constructor's parameter
                // order. Swapping two values of the same type would compile and silently mix them
                // up.
                Drm(type = type, config = config.run { DrmConfig(customerCode, platform, serviceCode, contentId, contentType) })
            },
            format = asset.format,
            provider = asset.provider,
            container = asset.container,
        )
    },
    progress = progress.run {
        // The live timestamps are copied into the InSeconds fields without conversion; a data
        // value of 1000 stays 1000.
        Progress(
            startTitle = startTitle,
            endTitle = endTitle,
            tcResume = tcResume,
            live = live?.run { Live(startTimestampInSeconds = startTimestamp, endTimestampInSeconds = endTimestamp) },
        )
    },
    features = features.run {
        // The four feature flags are copied; preferences stay null when the data has none.
        Features(
            chromecast = chromecast,
            exportable = exportable,
            startOver = startOver,
            pictureInPicture = pictureInPicture,
            preferences = preferences?.run {
                // The audio and text tracks are each optional. Each one keeps its language, plus
                // audio description or role.
                VideoPreferences(
                    audioTrack = audioTrack?.run { AudioTrack(language = language, audioDescription = audioDescription) },
                    textTrack = textTrack?.run { TextTrack(language = language, role = role) },
                )
            },
        )
    },
    duration = duration,
    originalLanguage = originalLanguage,
    persistentIcons = persistentIcons?.map { it.mapIcon() },
)
