/*
 * Shows a TV consents screen: the view model's state switches a view animator between an error
 * message (child 0) and an embedded form fragment (child 1). Events from the form reach this
 * screen through a shared view model. A URL navigation from the form becomes this screen's link
 * event and is opened with the URI launcher. A successful save is passed to the view model, and
 * its close event pops this screen from the parent back stack.
 */
package com.obnomex.feature.consent.account.presentation.tv

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.feature.consent.account.presentation.viewmodel.IxviZoViewModel
import com.obnomex.feature.form.presentation.FormSharedViewModel
import com.obnomex.tornado.tv.widget.TornadoTopBar
import app.lifecycle.EventObserver
import scope.ScopeFactory
import com.obnomex.feature.consent.account.data.repository.IxviZoFormRepository
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import form.FormFragment
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation
import toothpick.Toothpick
import toothpick.ktp.delegate.inject
import com.obnomex.component.urilauncher.UriLauncher

class IxviZoFragment : Fragment() {

    /**
     * Filled by the Toothpick.inject call in onCreate, so it can be read only after onCreate has
     * run.
     */
    private val uriLauncher by inject<UriLauncher>()

    /**
     * Both view models are owned by this fragment, so they last across configuration changes but
     * end when the fragment is removed.
     */
    private val viewModel: IxviZoViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))
    private val sharedViewModel: FormSharedViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /**
     * Set only between onCreateView and onDestroyView; the state observer returns early while it
     * is null.
     */
    private var viewHolder: ViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.at_layout_account_consent_fragment, container, false)
        val holder = ViewHolder(view).apply {
            topBar.setIconAndTitle(null, getString(R.string.form_fragment_title))
        }
        viewHolder = holder
        return view
    }

    override fun onDestroyView() {
        // Clearing the holder lets the destroyed views be released while the fragment itself stays
        // on the back stack.
        viewHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are not added twice when it is re-created.
        // Signed in, the consents form shows (added once); signed out, the error message.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val holder = viewHolder ?: return@observe
            when (state) {
                IxviZoViewModel.State.Idle -> {
                    // The child fragment manager keeps the form across view re-creation, so
                    // looking it up by container id stops a second Idle state from replacing it
                    // with a fresh form.
                    if (childFragmentManager.findFragmentById(R.id.at_form_container) == null) {
                        childFragmentManager.beginTransaction().replace(R.id.at_form_container,
                            FormFragment.newInstance("IxviZo", IxviZoFormRepository::class.java, FormFragmentDelegate.FormAlignment.START)).commit()
                    }
                    // The indices follow the order of the animator's children in the layout: 1 is
                    // the form container and 0 is the message.
                    holder.animator.displayedChild = 1
                }
                is IxviZoViewModel.State.Error -> {
                    holder.animator.displayedChild = 0
                    holder.messageText.text = state.message
                }
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is IxviZoViewModel.Event.OpenLink -> uriLauncher.openUri(requireContext(), Uri.parse(it.url))
            }
        }

        // The screens' hosts hold them in fragment back stacks (no navigation controller).
        viewModel.close.observe(viewLifecycleOwner, EventObserver {
            parentFragmentManager.popBackStack()
        })

        // A link of the form (its data processing link) opens as this screen's link.
        sharedViewModel.action.observe(viewLifecycleOwner, EventObserver { event ->
            val navigation = (event as? FormEvent.Navigate)?.navigation
            // Writing the value feeds the events observer above. Other events and other navigation
            // types are ignored.
            if (navigation is FormNavigation.OpenUrl) viewModel.events.value = IxviZoViewModel.Event.OpenLink(navigation.url)
        })

        sharedViewModel.saveSuccess.observe(viewLifecycleOwner, EventObserver {
            // The view model decides what follows a save, such as sending the close event.
            viewModel.onFormSaved()
        })
    }

    companion object

    class ViewHolder(view: View) {
        val animator: ViewAnimator = view.findViewById(R.id.at_animator)
        val topBar: TornadoTopBar = view.findViewById(R.id.at_top_bar)
        val messageText: TextView = view.findViewById(R.id.at_messageText)
    }
}
