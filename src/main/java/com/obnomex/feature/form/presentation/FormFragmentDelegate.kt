package com.obnomex.feature.form.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import app.form2.FormItemPosition
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import com.obnomex.feature.form.domain.model.item.field.ValueField
import form5.FormItemsViewsFactory
import scope.ScopeFactory
import toothpick.Scope

/**
 * The form screen's logic, shared by the fragments that show a form ([form.FormFragment]): its
 * [FormViewModel] (resolved from the fragment's own scope, where the screen's form repository is
 * bound), the [FormSharedViewModel] of the parent screen, back handling, and the rendering of the
 * form's states into one view per step.
 */
class FormFragmentDelegate(
    val fragment: Fragment,
    val scope: Scope,
    val formAlignment: FormAlignment,
) {

    private val fragmentOwner: Lazy<ViewModelStoreOwner> = lazy(FragmentProvider(fragment))

    private val parentOwner: Lazy<ViewModelStoreOwner> =
        lazy(ViewModelOwnerProvider { fragment.parentFragment ?: fragment.requireActivity() })

    /** The form's view model, made from the fragment's scope (which binds the form repository). */
    val viewModel: FormViewModel by fragment.createViewModelLazy(
        FormViewModel::class,
        ViewModelStoreProvider(fragmentOwner),
        CreationExtrasProvider(null, fragmentOwner),
    ) {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.getInstance(modelClass)
        }
    }

    /** The parent screen's view model, through which the screen hears of the form. */
    val sharedViewModel: FormSharedViewModel by fragment.createViewModelLazy(
        FormSharedViewModel::class,
        ViewModelStoreSupplier(parentOwner),
        CreationExtrasSupplier(null, parentOwner),
    ) {
        ScopeFactory.getScope(fragment).getInstance(ToothpickViewModelFactory::class.java)
    }

    /** Steps back through the form before leaving it. */
    val backPressedCallback = FormBackPressCallback(this)

    /** Tells the view model of what happens in the item views. */
    val itemStateListener = FormFragmentDelegateAdapter(this)

    var views: Views? = null

    private var renderer: FormStepsRenderer? = null
    private var renderedForm: Any? = null
    private val stepHolders = mutableListOf<StepHolder>()

    /** The views of the form screen; null outside the fragment's view lifetime. */
    class Views(
        val animator: ViewAnimator,
        val errorView: TextView,
        val progressView: View,
        val stepLayoutRes: Int,
    )

    class StepHolder(private val root: View) : FormStepsRenderer.StepViewHolder() {
        override fun getRoot() = root
        override fun getFormContainer(): FormContainerView = root.findViewById(R.id.form_step_container)
        override fun getDescription(): TextView = root.findViewById(R.id.form_step_description)
        override fun getLabel(): TextView = root.findViewById(R.id.form_step_title)
    }

    /**
     * Loads the form, once per view model: [formName] names the screen on submissions,
     * [initialValues] are the repository's parameters (kept for a refresh) and with [autoSaveValues]
     * each changed value is saved at once, a failed save told as a message and its value reverted.
     */
    fun start(formName: String?, initialValues: android.os.Bundle?, autoSaveValues: Boolean = false) {
        val viewModel = viewModel
        if (viewModel.currentFormId == null) {
            viewModel.currentFormId = formName
            viewModel.savedState = initialValues
            viewModel.actionSubject.onNext(FormViewModel.InternalAction.Init(autoSaveValues, false, initialValues))
        }
    }

    /**
     * Forwards the view model's events: the quit requests (leaving at once, or after the
     * confirmation dialog), the messages (as flash messages) and the navigations (to the parent
     * screen, through the shared view model).
     */
    fun observe() {
        val owner = fragment.viewLifecycleOwner
        viewModel.stateLiveData.observe(owner) { renderState(it) }
        viewModel.events.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { handleQuit(it) }
        }
        viewModel.messages.observe(owner) { event ->
            when (val message = event.getContentIfNotHandled()) {
                is FormViewModel.Message.ShowMessage -> flashMessageConsumer.consume(FlashMessage(message.message, message.severity))
                null -> Unit
            }
        }
        viewModel.navigation.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { sharedViewModel.postFormEvent(it) }
        }
        viewModel.submitSuccess.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { sharedViewModel.postSaveSuccess() }
        }
        sharedViewModel.submitRequests.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { submitCurrentStep() }
        }
    }

    /** Submits the shown step as the keyboard's Done on its last field does (when the step is valid). */
    private fun submitCurrentStep() {
        val content = viewModel.stateLiveData.value as? FormViewModel.ViewState.Content ?: return
        val lastField = content.formWrapper.steps[content.currentStep].items.filterIsInstance<ValueField<*>>().lastOrNull() ?: return
        viewModel.actionSubject.onNext(FormViewModel.InternalAction.HandleEditorDoneAction(content.formWrapper, content.currentStep, lastField))
    }

    private val flashMessageConsumer: FlashMessageConsumer
        get() = scope.getInstance(FlashMessageConsumer::class.java)

    private fun handleQuit(event: FormEvent) {
        when (event) {
            FormEvent.Quit -> leave()
            FormEvent.QuitWithConfirmation -> AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.form_fragment_delegate_callback_f)
                .setPositiveButton(android.R.string.ok) { _, _ -> leave() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is FormEvent.Navigate -> sharedViewModel.postFormEvent(event)
        }
    }

    /** Leaves the form: the back callback is disabled first, so the back press is not caught again. */
    private fun leave() {
        backPressedCallback.isEnabled = false
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Shows [state]: the loading view, the error, or the form's steps at the current one. */
    fun renderState(state: FormViewModel.ViewState) {
        val views = views ?: return
        views.progressView.visibility = if (state is FormViewModel.ViewState.Content || state is FormViewModel.ViewState.ErrorState) View.GONE else View.VISIBLE
        views.errorView.visibility = if (state is FormViewModel.ViewState.ErrorState) View.VISIBLE else View.GONE
        views.animator.visibility = if (state is FormViewModel.ViewState.Content) View.VISIBLE else View.GONE
        when (state) {
            is FormViewModel.ViewState.ErrorState -> views.errorView.text = state.message
            is FormViewModel.ViewState.Content -> renderContent(views, state)
            else -> Unit
        }
    }

    private fun renderContent(views: Views, content: FormViewModel.ViewState.Content) {
        val isSubmitEnabled = content.isFormValid && !content.isSubmitting
        val isNextEnabled = content.isFormCurrentStepValid
        var renderer = renderer
        if (renderer == null || renderedForm !== content.formWrapper) {
            views.animator.removeAllViews()
            stepHolders.clear()
            renderer = FormStepsRenderer(
                context = views.animator.context,
                parent = views.animator,
                layoutRes = views.stepLayoutRes,
                stepViewHolder = { view -> StepHolder(view).also { stepHolders.add(it) } },
                formAlignment = formAlignment,
                linksEnabled = true,
                steps = content.formWrapper.steps,
                factory = scope.getInstance(FormItemsViewsFactory::class.java),
                listener = itemStateListener,
                fieldsErrors = content.fieldsErrors,
                isEditable = isSubmitEnabled,
                isSubmitting = content.isSubmitting,
                hasCancelButton = isNextEnabled,
            )
            this.renderer = renderer
            renderedForm = content.formWrapper
        } else {
            stepHolders.getOrNull(content.currentStep)?.getFormContainer()?.apply {
                setSubmitButtonEnabled(isSubmitEnabled)
                setNextButtonEnabled(isNextEnabled)
                showErrors(this, content.currentStep, content.fieldsErrors)
            }
        }
        if (renderer.currentIndex != content.currentStep) {
            renderer.currentIndex = content.currentStep
            views.animator.displayedChild = content.currentStep
        }
    }

    private fun showErrors(container: FormContainerView, step: Int, errors: Map<FormItemPosition, String>) {
        container.formItems?.indices?.forEach { index ->
            container.setItemText(index, errors[FormItemPosition(step, index)].orEmpty())
        }
    }

    fun onDestroyView() {
        views = null
        renderer = null
        renderedForm = null
        stepHolders.clear()
    }

    /**
     * How the items of a form are aligned in its steps.
     */
    enum class FormAlignment {
        START,
        CENTER_HORIZONTAL,
    }

    class FragmentProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
        override fun invoke() = fragment
    }

    class ViewModelOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke() = provider()
    }

    /**
     * The owner is resolved when this is invoked, not when the provider is built.
     */
    class ViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke() = lazyOwner.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val provider: (() -> CreationExtras)?,
        private val lazyOwner: Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        /**
         * An explicit provider wins, then the owner's default extras, and CreationExtras.Empty is
         * the last resort.
         */
        override fun invoke() = provider?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    class ViewModelOwnerSupplier(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke() = provider()
    }

    class ViewModelStoreSupplier(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke() = lazyOwner.value.viewModelStore
    }

    class CreationExtrasSupplier(
        private val provider: (() -> CreationExtras)?,
        private val lazyOwner: Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        /**
         * This uses the same precedence as CreationExtrasProvider: explicit, then the owner's
         * defaults, then Empty.
         */
        override fun invoke() = provider?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    class DefaultViewModelFactoryProvider(
        private val fragment: Fragment,
        private val lazyOwner: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelProvider.Factory {
        /**
         * This uses the owner's default factory when it has one, and the fragment's otherwise.
         */
        override fun invoke() =
            (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
