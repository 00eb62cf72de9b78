/*
 * Shows a titled vertical grid of navigation entries, or an alert with a dismiss label when there
 * is nothing to show. newInstance stores the title and navigation groups in the arguments.
 * onCreate injects the binder and resource manager, and onCreateView inflates the layout and
 * builds the adapter. onViewCreated then reads the groups, keeps their primary entries and picks
 * which switcher child is shown. The views holder lives from onCreateView until onDestroyView, and
 * a card click is passed to the nearest parent Navigator.
 */
package com.obnomex.shared.tv.feature.grid

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import scope.ScopeFactory
import app.layout.legacy.FlagProvider
import app.layout.legacy.VisibilityListener
import app.common.ThemeUtils
import app.navigation3.Navigator
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.view.RecyclerUtils
import navigation.filterPrimaryNavigation
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.layout.presentation.AndroidZalraTiaResourceManager
import com.obnomex.tornado.tv.widget.AlertView
import com.obnomex.tornado.tv.widget.TornadoTopBar
import fragment.keys.KeyEventFragment
import toothpick.Toothpick
import ui.card2.MosaicBinder
import ui.card2.MosaicPresenter
import javax.inject.Inject

class MosaicFragment :
    KeyEventFragment(),
    FlagProvider {

    /**
     * Read on every access. When no view exists, views is null and the helper receives a null
     * grid.
     */
    override fun isEnabled(): Boolean =
        RecyclerUtils.scrollToTopIfNotVisible(views?.gridView)

    @Inject
    lateinit var layoutResourceManager: AndroidZalraTiaResourceManager

    /**
     * Read by MosaicPresenter when onCreateView builds the adapter, so it must already be injected
     * in onCreate; reading it before injection throws.
     */
    @Inject
    lateinit var templateBinder: MosaicBinder<NavigationEntry>

    /**
     * Set at the end of onCreateView and nulled in onDestroyView, so null means there is no live
     * view.
     */
    private var views: GridViews? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mosaic, container, false)

        // A card click asks the nearest parent Navigator to open the clicked entry.
        val views = GridViews(
            topBar = view.findViewById(R.id.topBar),
            gridView = view.findViewById(R.id.gridView),
            mosaicAdapter = ArrayObjectAdapter(MosaicPresenter(templateBinder) { entry -> ThemeUtils.findParent(this, Navigator::class.java)?.navigate(NavigationRequest.EntryRequest(entry)) }),
            switcher = view.findViewById(R.id.layoutSwitcher),
            alertView = view.findViewById(R.id.alertView),
        )

        // Null when the bundle holds no title; requireArguments throws if the fragment was made
        // without arguments, which newInstance avoids.
        val title = requireArguments().getString(TITLE_ARG)
        views.topBar.setIconAndTitle(null, title)

        with(views.gridView) {
            adapter = ItemBridgeAdapter(views.mosaicAdapter)
            // The listener removes itself on the first layout, so the column count is set once
            // from the measured size: the root's width minus the grid's start and end padding,
            // e.g. a 1920-pixel root with paddings of 48 each gives 1824.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val availableSpace = v.width - paddingStart - paddingEnd
                    setColumnNumber(v.context, R.integer.layout_mosaic_column_number, availableSpace)
                }
            })
        }

        this.views = views
        return view
    }

    override fun onDestroyView() {
        // Cleared before super so isEnabled and later callbacks do not reach views of a destroyed
        // layout.
        views = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val visibilityListener = ThemeUtils.findParent(this, VisibilityListener::class.java)
        visibilityListener?.onVisibilityChanged(true)

        // API 34 and up uses the typed getter and older versions the deprecated one; both give
        // null when the key is absent.
        requireArguments().let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                arguments.getParcelableArrayList(ITEM_LIST_ARG, NavigationGroup::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList<NavigationGroup>(ITEM_LIST_ARG)
            }
        }.also { itemList ->
            val views = views
            // A missing or empty list shows the empty state; with no views nothing is shown.
            if (itemList.isNullOrEmpty() || views == null) {
                views?.displayEmptyView()
            } else {
                filterPrimaryNavigation(itemList).also { filteredItems ->
                    views.displaySubsection(filteredItems)
                }
            }
        }
    }

    private fun GridViews.displaySubsection(entries: List<NavigationEntry>) {
        // Cleared first, so nothing from an earlier display remains before the entries are added.
        mosaicAdapter.clear()
        mosaicAdapter.addAll(0, entries)
        // Index 1 is the child shown for entries and 0 the one for the alert; both display methods
        // depend on this order.
        switcher.displayedChild = 1
    }

    private fun GridViews.displayEmptyView() {
        alertView.setMessage(layoutResourceManager.getDismissLabel())
        switcher.displayedChild = 0
    }

    /**
     * Holds the views found in onCreateView plus the adapter that feeds the grid.
     */
    class GridViews(
        val topBar: TornadoTopBar,
        val gridView: VerticalGridView,
        val mosaicAdapter: ArrayObjectAdapter,
        val switcher: ViewAnimator,
        val alertView: AlertView,
    )

    companion object {
        const val TITLE_ARG = "TITLE"
        const val ITEM_LIST_ARG = "ITEM_LIST_ARG"

        /** The grid of [navigation]'s primary entries under [title]; a null navigation shows the empty state. */
        fun newInstance(title: String?, navigation: List<NavigationGroup>?): MosaicFragment = MosaicFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_ARG, title)
                // With a null navigation the key is left out, so onViewCreated reads null and
                // shows the empty state; the list is copied into an ArrayList as the bundle
                // requires.
                navigation?.let { putParcelableArrayList(ITEM_LIST_ARG, ArrayList(it)) }
            }
        }
    }
}
