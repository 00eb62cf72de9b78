/*
 * Wires the TV layout components into a Toothpick scope. The init block binds interfaces to
 * implementations, to fixed instances and to the nested Provider classes. Main data path:
 * TemplateFactoryFactoryProvider and SelectorFactoryFactoryProvider build string-keyed registries.
 * BlockFactoryProvider joins those registries with a TemplateBinder and a table of
 * BlockTemplateIds. BlockAdapterFactoryProvider wraps that block factory, the binders and
 * ItemDiffCallback into the BlockAdapter. A second chain, bound under the OverlayFactory name,
 * pairs a one-entry template registry with a one-entry block table. Those providers are bound with
 * providesSingleton, so each registry and factory is built once per scope and shared by every
 * consumer.
 */
package fr.m6.m6replay.sixplay.common.inject

import com.obnomex.tornado.tv.actionbinder.ActionBinder as ActionContext
import app.tornado.list.BlockAdapter
import blockbinder.BlockBinder
import app.aldadex.BasePagedListFactory
import app.aldadex.AldaDexFactory
import app.aldadex.AldaDexFactoryImpl
import app.tv.blocks.BlockFactory
import app.tv.blocks.BlockViewFactoryImpl
import ui.card3.CardViewHolder
import androidx.collection.SimpleArrayMap
import app.ui.components2.TemplateFactories
import app.layout7.ItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import compose.state.BlockViewHolderFactory
import compose.state.ContentViewFactory
import compose.state.FlatRectangleFactoryReference
import compose.state.BigSquareFactoryReference as SixPlayBigSquareFactoryReference
import compose.state.HorizontalCardFactoryReference as SixPlayHorizontalCardFactoryReference
import compose.state.JacketFactoryReference as SixPlayJacketFactoryReference
import compose.state.PortraitFactoryReference as SixPlayPortraitFactoryReference
import compose.state.SquareFactoryReference as SixPlaySquareFactoryReference
import compose.state.TotemFactoryReference as SixPlayTotemFactoryReference
import compose.state.VerticalCoverFactoryReference as SixPlayVerticalCoverFactoryReference
import compose.state.TabViewFactory
import compose.state.TileViewFactory
import compose.state.ViewHolderCreator
import com.obnomex.component.bundle.inject.BottomNavigationServiceIconType
import com.obnomex.component.bundle.inject.DialogServiceIconType
import com.obnomex.component.bundle.inject.PlayerServiceIconType
import com.obnomex.component.bundle.inject.TopBarServiceIconType
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.usecase.LegacyDefaultGetBlockItemsUseCase
import com.obnomex.component.layout.paging2.AndroidEmptyPagedListFactory
import com.obnomex.component.layout.presentation.binder.BlockBinderImpl
import com.obnomex.component.layout.presentation.binder.IconsProviderImpl
import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.component.layout.presentation.configuration.OverlayFactory
import com.obnomex.feature.profile.presentation.list.ProfileItemBinderImpl
import com.obnomex.feature.search.domain.annotation.SearchBlockPagedListFactory
import com.obnomex.feature.search.domain.usecase.GetSearchBlockItemsUseCase
import com.obnomex.shared.tv.feature.grid.MosaicNavigationEntryBinder
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.theme.sixplay.tv.compose.TvSixPlayTemplateFactories
import com.obnomex.tornado.tv.actionbinder.ActionDescriptionFactory
import com.obnomex.tornado.tv.actionbinder.DefaultActionBinder
import com.obnomex.tornado.tv.template.griditem.GridItemBinderImpl
import tv.grid.GridItemBinder
import tornado.holder.ActionCardViewHolder
import tornado.holder.ImageCardViewHolder
import app.service.icon.IconsProvider
import javax.inject.Inject
import javax.inject.Provider
import app.layout.LayoutCallbacks
import ui.card2.MosaicBinder as NavigationEntryBinder
import kotlin.Pair
import player.ui.PlaybackViewHolder
import profile.list.ProfileItemBinder
import app.selector.SelectorFactoryFactory
import app.selector.SelectorLocator
import app.icons2.ServiceIconMapper
import app.icons2.ServiceIconSettings
import binder.TemplateBinder
import templates.TemplateFactoryFactory
import templates.TemplateRegistry
import theme.ComponentTheme
import app.theme4.ThemeContainer
import tv.tile.DescriptionViewHolder
import tv.tile.TileViewHolder
import toothpick.config.Module
import app.zoom.ContentCardHolder

class TornadoModule : Module() {

    /**
     * Builds the main template registry, which maps template name strings to view factories. It is
     * bound without a name, so every unnamed TemplateFactoryFactory injection receives it,
     * including BlockFactoryProvider and BlockAdapterFactoryProvider.
     */
    class TemplateFactoryFactoryProvider @Inject constructor(private val actionDescriptionFactory: ActionDescriptionFactory) :
        Provider<TemplateFactoryFactory> {
        /**
         * Registers 20 names, each exactly once, so no registration here replaces an earlier one
         * under the same key.
         */
        override fun get(): TemplateFactoryFactory {
            val builder = TemplateRegistry.Builder()
            builder.register("Banner", LayoutCallbacks(11))
            builder.register("BigSquare", SixPlayBigSquareFactoryReference)
            builder.register("CardL", LayoutCallbacks(17))
            builder.register("CardM", LayoutCallbacks(18))
            builder.register("CardS", LayoutCallbacks(19))
            builder.register("Cover", SixPlayVerticalCoverFactoryReference)
            builder.register("FlatRectangle", FlatRectangleFactoryReference)
            builder.register("Hero", LayoutCallbacks(20))
            builder.register("HorizontalCard", SixPlayHorizontalCardFactoryReference)
            builder.register("Jacket", SixPlayJacketFactoryReference)
            // Jumbotron, SpotlightContent and Solo are the only entries built with
            // ViewHolderCreator. They are the reason this provider needs an
            // ActionDescriptionFactory, and all three share that single injected instance.
            builder.register("Jumbotron", ViewHolderCreator(actionDescriptionFactory, 3))
            builder.register("JumbotronSquare", LayoutCallbacks(21))
            builder.register("Portrait", SixPlayPortraitFactoryReference)
            builder.register("PosterL", LayoutCallbacks(7))
            builder.register("PosterM", LayoutCallbacks(8))
            builder.register("PosterS", LayoutCallbacks(9))
            builder.register("SpotlightContent", ViewHolderCreator(actionDescriptionFactory, 1))
            builder.register("Solo", ViewHolderCreator(actionDescriptionFactory, 2))
            builder.register("Square", SixPlaySquareFactoryReference)
            builder.register("Totem", SixPlayTotemFactoryReference)
            // Wrapped in SimpleArrayMap once the builder is filled. With providesSingleton
            // below, get() runs once per scope, so entries cannot be added afterwards.
            return TemplateRegistry(SimpleArrayMap(builder.templates))
        }
    }

    /**
     * Overlay counterpart of the main registry, served under the OverlayFactory name and built
     * without dependencies. Its only key, "Jumbotron", maps to LayoutCallbacks(10), whereas the
     * main registry maps the same key to ViewHolderCreator. The two chains therefore resolve that
     * name to different factories.
     */
    class OverlayTemplateFactoryFactoryProvider @Inject constructor() :
        Provider<TemplateFactoryFactory> {
        override fun get(): TemplateFactoryFactory {
            val builder = TemplateRegistry.Builder()
            builder.register("Jumbotron", LayoutCallbacks(10))
            return TemplateRegistry(SimpleArrayMap(builder.templates))
        }
    }

    /**
     * Builds the only selector registry, keyed by "Selector" and "Tab". Entries go straight into
     * the builder's config map, which is then handed to SimpleArrayMap. No overlay variant exists,
     * so both block factory providers receive this same instance.
     */
    class SelectorFactoryFactoryProvider @Inject constructor() : Provider<SelectorFactoryFactory> {
        override fun get(): SelectorFactoryFactory {
            val builder = SelectorLocator.Builder()
            val selectors = builder.config
            selectors.put("Selector", LayoutCallbacks(12))
            selectors.put("Tab", LayoutCallbacks(13))
            return SelectorLocator(SimpleArrayMap(selectors))
        }
    }

    /**
     * Main block factory. The builder receives the template and selector registries and exposes
     * them back as templateFactories and selectorFactories for the BlockViewFactoryImpl
     * constructor. Meanwhile templateIds collects the per-block view factories.
     */
    class BlockFactoryProvider @Inject constructor(
        private val templateFactoryFactory: TemplateFactoryFactory,
        private val selectorFactoryFactory: SelectorFactoryFactory,
        private val templateBinder: TemplateBinder<Item>
    ) : Provider<BlockFactory> {
        override fun get(): BlockFactory {
            // ItemDiffCallback names a single object, so all six TileViewFactory entries below
            // share one diff callback.
            val itemDiffCallback = ItemDiffCallback
            val builder = BlockViewFactoryImpl.Builder(templateFactoryFactory, selectorFactoryFactory)
            val blocks = builder.templateIds
            // The leading integers of the TileViewFactory entries run 0 to 5, and the
            // ContentViewFactory entries use 1 and 2. Each value appears once within its factory
            // type here, so this is the only thing that tells same-type entries apart.
            blocks.put(BlockTemplateId.HorizontalList, TileViewFactory(0, templateBinder, itemDiffCallback))
            blocks.put(BlockTemplateId.SlideShow, TileViewFactory(1, templateBinder, itemDiffCallback))
            blocks.put(BlockTemplateId.Solo, ContentViewFactory(templateBinder, 1))
            blocks.put(BlockTemplateId.SpotlightContent, ContentViewFactory(templateBinder, 2))
            blocks.put(BlockTemplateId.Grid, TileViewFactory(2, templateBinder, itemDiffCallback))
            blocks.put(BlockTemplateId.GridPaginated, TileViewFactory(3, templateBinder, itemDiffCallback))
            blocks.put(BlockTemplateId.Belly, TileViewFactory(4, templateBinder, itemDiffCallback))
            blocks.put(BlockTemplateId.BellyPaginated, TileViewFactory(5, templateBinder, itemDiffCallback))
            // PrivaNia is the only id built with TabViewFactory, and it receives no template
            // binder.
            blocks.put(BlockTemplateId.PrivaNia, TabViewFactory(0))
            // The table holds exactly the nine ids put above: six TileViewFactory, two
            // ContentViewFactory and one TabViewFactory. A BlockTemplateId not listed has no entry
            // in this factory.
            return BlockViewFactoryImpl(
                builder.templateFactories,
                builder.selectorFactories,
                SimpleArrayMap(blocks)
            )
        }
    }

    class OverlayBlockFactoryProvider @Inject constructor(
        @OverlayFactory private val templateFactoryFactory: TemplateFactoryFactory,
        private val selectorFactoryFactory: SelectorFactoryFactory,
        private val templateBinder: TemplateBinder<Item>
    ) : Provider<BlockFactory> {
        override fun get(): BlockFactory {
            val builder = BlockViewFactoryImpl.Builder(templateFactoryFactory, selectorFactoryFactory)
            val blocks = builder.templateIds
            // Solo is the only block id here. It passes 0 where the main factory's Solo entry
            // passes 1, so the same template binder is paired with a different integer argument.
            blocks.put(BlockTemplateId.Solo, ContentViewFactory(templateBinder, 0))
            return BlockViewFactoryImpl(
                builder.templateFactories,
                builder.selectorFactories,
                SimpleArrayMap(blocks)
            )
        }
    }

    /**
     * Every constructor dependency is unnamed. The adapter is therefore always assembled from the
     * main BlockFactory and TemplateFactoryFactory, never from the overlay ones.
     */
    class BlockAdapterFactoryProvider @Inject constructor(
        private val blockFactory: BlockFactory,
        private val blockBinder: BlockBinder,
        private val templateFactoryFactory: TemplateFactoryFactory,
        private val templateBinder: TemplateBinder<Item>
    ) : Provider<BlockAdapter> {
        override fun get(): BlockAdapter {
            // ItemDiffCallback is handed over as DiffUtil.ItemCallback<Any>, the type this
            // constructor argument is passed as. It is the same object the main block factory
            // gives to its TileViewFactory entries.
            return BlockViewHolderFactory(
                blockBinder,
                blockFactory,
                templateBinder,
                ItemDiffCallback as DiffUtil.ItemCallback<Any>,
                templateFactoryFactory
            )
        }
    }

    /**
     * Same AldaDexFactoryImpl as the search provider; only the use case that loads block items
     * differs.
     */
    class DefaultBlockPagedListFactoryProvider @Inject constructor(private val getBlockItemsUseCase: LegacyDefaultGetBlockItemsUseCase) :
        Provider<AldaDexFactory> {
        override fun get(): AldaDexFactory {
            return AldaDexFactoryImpl(getBlockItemsUseCase)
        }
    }

    /**
     * This factory is reached only through the SearchBlockPagedListFactory name. An unnamed
     * AldaDexFactory injection receives the default provider's factory instead.
     */
    class SearchBlockPagedListFactoryProvider @Inject constructor(private val getBlockItemsUseCase: GetSearchBlockItemsUseCase) :
        Provider<AldaDexFactory> {
        override fun get(): AldaDexFactory {
            return AldaDexFactoryImpl(getBlockItemsUseCase)
        }
    }

    init {

        // ComponentTheme is an object, so every ThemeContainer injection receives that one
        // instance.
        bind(ThemeContainer::class.java)
            .toInstance(ComponentTheme)

        // singleton() on a class binding keeps one implementation instance per scope and hands it
        // to every injection of the interface. The same applies to the other to(...).singleton()
        // bindings below.
        bind(IconsProvider::class.java)
            .to(IconsProviderImpl::class.java)
            .singleton()

        bind(TemplateBinder::class.java)
            .to(TemplateBinderImpl::class.java)
            .singleton()

        bind(BlockBinder::class.java)
            .to(BlockBinderImpl::class.java)
            .singleton()

        // Unnamed binding: any injection point without a name qualifier gets this 20-entry
        // registry.
        bind(TemplateFactoryFactory::class.java)
            .toProvider(TemplateFactoryFactoryProvider::class.java)
            .providesSingleton()

        // withName(OverlayFactory::class.java) keys the binding by the annotation's class name.
        // That is the same string the overlay block factory's Factory passes to getInstance, so
        // the two must stay in step.
        bind(TemplateFactoryFactory::class.java)
            .withName(OverlayFactory::class.java)
            .toProvider(OverlayTemplateFactoryFactoryProvider::class.java)
            .providesSingleton()

        bind(SelectorFactoryFactory::class.java)
            .toProvider(SelectorFactoryFactoryProvider::class.java)
            .providesSingleton()

        // On first resolution, building the main block factory also resolves the unnamed template
        // registry, the selector registry and TemplateBinderImpl, since its provider needs all
        // three.
        bind(BlockFactory::class.java)
            .toProvider(BlockFactoryProvider::class.java)
            .providesSingleton()

        bind(BlockFactory::class.java)
            .withName(OverlayFactory::class.java)
            .toProvider(OverlayBlockFactoryProvider::class.java)
            .providesSingleton()

        // Resolving BlockAdapter pulls in the unnamed BlockFactory, TemplateFactoryFactory,
        // BlockBinder and TemplateBinder. One injection can therefore build the whole main chain.
        bind(BlockAdapter::class.java)
            .toProvider(BlockAdapterFactoryProvider::class.java)
            .providesSingleton()

        // singleton() on a provider binding keeps one provider instance but calls get() on each
        // injection. Every injection therefore receives a new AldaDexFactoryImpl, unlike the
        // providesSingleton bindings above.
        bind(AldaDexFactory::class.java)
            .toProvider(DefaultBlockPagedListFactoryProvider::class.java)
            .singleton()

        bind(AldaDexFactory::class.java)
            .withName(SearchBlockPagedListFactory::class.java)
            .toProvider(SearchBlockPagedListFactoryProvider::class.java)
            .singleton()

        // This binding has no singleton(), so each injection of BasePagedListFactory creates a new
        // AndroidEmptyPagedListFactory.
        bind(BasePagedListFactory::class.java)
            .to(AndroidEmptyPagedListFactory::class.java)

        bind(GridItemBinder::class.java)
            .to(GridItemBinderImpl::class.java)
            .singleton()

        bind(NavigationEntryBinder::class.java)
            .to(MosaicNavigationEntryBinder::class.java)
            .singleton()

        bind(ProfileItemBinder::class.java)
            .to(ProfileItemBinderImpl::class.java)
            .singleton()

        bind(ActionContext::class.java)
            .to(DefaultActionBinder::class.java)
            .singleton()

        // The four named ServiceIconType bindings differ only by qualifier. The top bar gets
        // COLORED, while bottom navigation, dialog and player all get GHOST.
        bind(ServiceIconType::class.java)
            .withName(TopBarServiceIconType::class.java)
            .toInstance(ServiceIconType.COLORED)

        bind(ServiceIconType::class.java)
            .withName(BottomNavigationServiceIconType::class.java)
            .toInstance(ServiceIconType.GHOST)

        bind(ServiceIconType::class.java)
            .withName(DialogServiceIconType::class.java)
            .toInstance(ServiceIconType.GHOST)

        bind(ServiceIconType::class.java)
            .withName(PlayerServiceIconType::class.java)
            .toInstance(ServiceIconType.GHOST)

        // GHOST is passed first, followed by seven view-holder classes, each paired with COLORED.
        // The spread operator turns the array into the constructor's vararg arguments.
        bind(ServiceIconSettings::class.java)
            .toInstance(
                ServiceIconSettings(
                    ServiceIconType.GHOST, *arrayOf(
                        Pair(ImageCardViewHolder::class.java, ServiceIconType.COLORED),
                        Pair(ActionCardViewHolder::class.java, ServiceIconType.COLORED),
                        Pair(TileViewHolder::class.java, ServiceIconType.COLORED),
                        Pair(DescriptionViewHolder::class.java, ServiceIconType.COLORED),
                        Pair(PlaybackViewHolder::class.java, ServiceIconType.COLORED),
                        Pair(CardViewHolder::class.java, ServiceIconType.COLORED),
                        Pair(ContentCardHolder::class.java, ServiceIconType.COLORED)
                    )
                )
            )

        // Built the same way as ServiceIconSettings but keyed by ContentTemplateId: a leading
        // GHOST, then six template ids each paired with COLORED.
        bind(ServiceIconMapper::class.java)
            .toInstance(
                ServiceIconMapper(
                    ServiceIconType.GHOST, *arrayOf(
                        Pair(ContentTemplateId.Hero, ServiceIconType.COLORED),
                        Pair(ContentTemplateId.Solo, ServiceIconType.COLORED),
                        Pair(ContentTemplateId.Jumbotron, ServiceIconType.COLORED),
                        Pair(ContentTemplateId.BigSquare, ServiceIconType.COLORED),
                        Pair(ContentTemplateId.Square, ServiceIconType.COLORED),
                        Pair(ContentTemplateId.SpotlightContent, ServiceIconType.COLORED)
                    )
                )
            )

        // One TvSixPlayTemplateFactories per scope. This binding is separate from the
        // TemplateFactoryFactory registries built by the providers above.
        bind(TemplateFactories::class.java)
            .to(TvSixPlayTemplateFactories::class.java)
            .singleton()
    }
}
