/*
 * Shows an avatar picker backed by a fragment-scoped view model. onCreateView captures the
 * layout's list, horizontal grid and animator in a holder, which lives until onDestroyView clears
 * it. onViewCreated starts two collectors on the view lifecycle and asks the view model to load
 * avatars for the profile type and current avatar taken from the navigation arguments. A second,
 * shared view model lives on the back-stack entry of the form graph. Toothpick fills the tagging
 * plan in onCreate, and New Relic tracing wraps onCreate and onCreateView.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.profile.avatar.AvatarAdapter
import app.profile.avatar.EventStartedCollector
import app.profile.avatar.UiStateStartedCollector
import app.profile.avatar.UpdateAvatarFragmentArgs
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import scope.ScopeFactory
import kotlinx.coroutines.launch
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

@Instrumented
class UpdateAvatarFragment : Fragment(), TraceFieldInterface {

    /**
     * Non-null only between onCreateView and onDestroyView, so any code that reads it outside that
     * window gets null.
     */
    internal var views: Views? = null

    /**
     * Nothing shown here assigns it, so it must be set before its first read or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarAdapter: AvatarAdapter

    /**
     * Parsed lazily from the fragment arguments on first access. If the arguments are null, that
     * access throws IllegalStateException naming this fragment.
     */
    private val argsViewModel: UpdateAvatarFragmentArgs by NavArgsLazy(UpdateAvatarFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Lives in this fragment's own store and is created through the factory from ScopeFactory.
     * Creation extras fall back to Empty when none are offered.
     */
    val viewModel: UpdateAvatarViewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            UpdateAvatarViewModel::class,
            { owner.value.viewModelStore },
            ScopeFactory.viewModelFactoryProducer(this),
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
    }
    // Shared with the other screens of the form navigation graph.
    val sharedViewModel: SharedUpdateAvatarViewModel by run {
        // The back-stack entry is looked up on first access, so the formNavHostFragment
        // destination must be on the back stack by then, or NavController throws
        // IllegalArgumentException.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.formNavHostFragment) }
        ViewModelLazy(
            SharedUpdateAvatarViewModel::class,
            { backStackEntry.value.viewModelStore },
            { backStackEntry.value.defaultViewModelProviderFactory },
            { backStackEntry.value.defaultViewModelCreationExtras },
        )
    }

    /**
     * Filled by the Toothpick.inject call in onCreate and not usable before it.
     */
    private val taggingPlan: ProfileTaggingPlan by EagerDelegateProvider(ProfileTaggingPlan::class.java)

    override fun _nr_setTrace(trace: Trace?) {
        // Methods are traced without a parent trace, so it is not kept.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("UpdateAvatarFragment")
        // Tries the method entry once; if the trace machine rejects it, the screen is set up untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "UpdateAvatarFragment#onCreate", null)
            } catch (e: NoSuchFieldError) {
                break
            }
            break
        }
        super.onCreate(savedInstanceState)
        // Injection runs after the superclass call, so fields filled by Toothpick are only ready
        // once onCreate has returned.
        Toothpick.inject(this, ScopeFactory.getScope(this))
        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        while (true) {
            try {
                TraceMachine.enterMethod(null, "UpdateAvatarFragment#onCreateView", null)
            } catch (e: NoSuchFieldError) {
                break
            }
            break
        }
        val view = inflater.inflate(R.layout.fragment_update_avatar, container, false)
        // The holder takes non-null views, so fragment_update_avatar must provide the list,
        // horizontalGridView and animator ids for this constructor call to succeed.
        views = Views(
            recyclerViewSections = view.findViewById(R.id.list),
            horizontalGridView = view.findViewById(R.id.horizontalGridView),
            animator = view.findViewById(R.id.animator),
        )
        TraceMachine.exitMethod()
        return view
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment stops holding references to the
        // destroyed view hierarchy.
        views = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each collector is created in its own coroutine in the view lifecycle scope, which is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            UiStateStartedCollector(this@UpdateAvatarFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventStartedCollector(this@UpdateAvatarFragment)
        }
        // The arguments are read before the launch. The load runs in the view model scope on its
        // main dispatcher, so it outlives this view, and each new view starts another load.
        val model = viewModel
        val profileType = argsViewModel.profileType
        val entityId = argsViewModel.currentAvatar
        model.viewModelScope.launch(model.dispatcherProvider.main) {
            model.loadAvatars(profileType, entityId)
        }
    }

    /**
     * Groups the three views found in onCreateView so they can be released together in
     * onDestroyView.
     */
    internal class Views(
        val recyclerViewSections: RecyclerView,
        val horizontalGridView: HorizontalGridView,
        val animator: ViewAnimator,
    )

    companion object
}
