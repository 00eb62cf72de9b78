/*
 * Shows the communications consent screen, which switches between an error message and an embedded
 * form fragment. The view model's state drives render, its effects open links through the URI
 * launcher, and each update from the shared form view model clears that model before it goes to
 * the view model for submission. Dependencies are injected in onCreate from the fragment's scope,
 * and views exist only between onCreateView and onDestroyView.
 */
package com.obnomex.feature.communication.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.form.presentation.FormSharedViewModel
import com.obnomex.tornado.tv.widget.TornadoTopBar
import app.form.dsl.FormDslContract as CommunicationsFormRepository
import app.lifecycle.EventObserver
import form.FormFragment
import scopes.FragmentScopes
import toothpick.Toothpick
import toothpick.ktp.delegate.inject
import com.obnomex.component.urilauncher.UriLauncher

class CommunicationsFragment : Fragment() {

    val viewModel by viewModels<CommunicationsViewModel>(factoryProducer = FragmentScopes.viewModelFactory(this))
    private val sharedViewModel by viewModels<FormSharedViewModel>(factoryProducer = FragmentScopes.viewModelFactory(this))
    /**
     * These delegates are filled by Toothpick.inject in onCreate, so reading them earlier fails.
     */
    private val uriLauncher by inject<UriLauncher>()
    private val communicationsFormRepository by inject<CommunicationsFormRepository>()

    private var viewHolder: ViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, FragmentScopes.scope(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_communications, container, false)
            .also {
                // Views are looked up once here, and the top bar title is set from a string
                // resource.
                ViewHolder(it).also { holder ->
                    holder.topBar.apply {
                        setTitle(null, getString(R.string.onboarding_communications_header_consentsPageTitle))
                    }
                    // Kept so render can reach the views without searching again; it is cleared in
                    // onDestroyView.
                    viewHolder = holder
                }
            }
    }

    override fun onDestroyView() {
        // Dropping the holder keeps a fragment on the back stack from holding its destroyed views;
        // render then skips its work through the null-safe calls.
        viewHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers tied to viewLifecycleOwner stop when the view is destroyed and attach again
        // when it is recreated.
        viewModel.state.observe(viewLifecycleOwner, ::render)
        viewModel.effects.observe(viewLifecycleOwner, ::openUri)
        sharedViewModel.communicationUpdate.observe(viewLifecycleOwner, EventObserver {
            sharedViewModel.clear()
            viewModel.submitCommunicationUpdate(it)
        })
    }

    private fun openUri(event: CommunicationsViewModel.Action) {
        when (event) {
            is CommunicationsViewModel.Action.OpenLink -> uriLauncher.launchUri(requireContext(), Uri.parse(event.url))
        }
    }

    fun render(state: CommunicationsViewModel.UiState) {
        when (state) {
            is CommunicationsViewModel.UiState.Error -> viewHolder?.apply {
                // Error shows flipper child 0, the message view, with the state's text.
                flipper.displayedChild = FLIPPER_CHILD_MESSAGE
                messageView.text = state.message
            }

            is ShowForm -> viewHolder?.apply {
                // A form fragment restored after a configuration change, or left from an earlier
                // ShowForm, is reused instead of being added a second time; the flipper switches
                // to child 1 in both cases.
                if (childFragmentManager.findFragmentById(R.id.form) == null) {
                    // The form gets the runtime class of the injected repository, not the
                    // instance.
                    val formFragment = FormFragment.create(
                        formRepository = communicationsFormRepository::class.java,
                        trackerPageName = "Communications",
                        formAlignment = FormFragmentDelegate.FormAlignment.START,
                        formArgs = null
                    )
                    childFragmentManager.beginTransaction()
                        .replace(R.id.form, formFragment)
                        .commit()
                }
                flipper.displayedChild = FLIPPER_CHILD_FORM
            }
        }
    }

    /**
     * Holds the flipper, message text and top bar found in the inflated layout.
     */
    class ViewHolder(view: View) {
        val flipper: ViewAnimator = view.findViewById(R.id.flipperMain)
        val messageView: TextView = view.findViewById(R.id.autoLoginMessage)
        val topBar: TornadoTopBar = view.findViewById(R.id.topAppBar)
    }

    companion object {
        /**
         * These indices must match the order of the children inside flipperMain in the layout.
         */
        private const val FLIPPER_CHILD_MESSAGE = 0
        private const val FLIPPER_CHILD_FORM = 1
    }
}
