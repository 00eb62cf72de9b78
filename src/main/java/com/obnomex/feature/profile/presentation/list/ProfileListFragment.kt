package com.obnomex.feature.profile.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.core2.onSuccess
import com.obnomex.feature.profile.presentation.ProfilesFragment
import profile.list.ProfileEventObserver
import profile.list.ProfileItemBinder
import profile.list.ProfileListAdapter
import profile.list.ProfileListCollector
import profile.list.ProfileModel
import scope.ScopeFactory
import toothpick.Toothpick

/**
 * The TV profile list: the signed-in user's profiles ([ProfileListViewModel]) as avatar covers in a row, behind a
 * loading / list / error animator; a cover's click opens the profile's editor ([ProfilesFragment]). The tree holds no
 * body of it: it is written from its callers (its Toothpick
 * factory and member injector, ProfileListCollector, which renders the states into [viewHolder], and
 * ProfileEventObserver).
 */
class ProfileListFragment : Fragment() {

    /**
     * Set by ProfileListFragment__MemberInjector.
     */
    lateinit var itemBinder: ProfileItemBinder<ProfileModel>

    val viewModel: Lazy<ProfileListViewModel> = viewModels<ProfileListViewModel>(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /**
     * The views of the current view lifecycle; null between onDestroyView and the next view.
     */
    @JvmField
    var viewHolder: ViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_list, container, false)
        // The presenter never calls its click listener.
        val adapter = ArrayObjectAdapter(ProfileListAdapter(itemBinder) {})
        view.findViewById<HorizontalGridView>(R.id.profile_list_grid).adapter = ItemBridgeAdapter(adapter).apply {
            setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder) {
                    // A cover's click opens its profile's editor.
                    viewHolder.itemView.setOnClickListener { editProfile(viewHolder.item as ProfileModel) }
                }
            })
        }
        viewHolder = ViewHolder(
            viewAnimator = view.findViewById(R.id.profile_list_animator),
            errorView = view.findViewById(R.id.profile_list_error),
            adapter = adapter,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States and events are handled while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.value.uiState.collect(ProfileListCollector(this@ProfileListFragment)) }
                launch { ProfileEventObserver(this@ProfileListFragment).observe() }
            }
        }
    }

    /**
     * Opens the profiles' host on the editor of [model]'s profile (fetched by its uid) in this fragment's container.
     */
    private fun editProfile(model: ProfileModel) {
        lifecycleScope.launchWhenStarted {
            viewModel.value.profileListUseCase.profileRepository.getProfile(model.uid).onSuccess { profile ->
                parentFragmentManager.beginTransaction()
                    .replace(id, ProfilesFragment().apply { arguments = bundleOf("profile" to profile) })
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    override fun onDestroyView() {
        viewHolder = null
        super.onDestroyView()
    }

    class ViewHolder(
        @JvmField val viewAnimator: ViewAnimator,
        @JvmField val errorView: TextView,
        @JvmField val adapter: ArrayObjectAdapter,
    )
}
