package form

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.form3.FormRepositoryModule
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import toothpick.Scope
import toothpick.Toothpick

/**
 * A screen's form: its steps, drawn from the form that the screen's [FormRepository] gives, one
 * step at a time. The screen puts it in one of its containers ([newInstance]) and hears of it
 * through its [com.obnomex.feature.form.presentation.FormSharedViewModel]. The form's view model
 * comes from this fragment's own scope, below the application's, where the repository is bound.
 */
class FormFragment : Fragment() {

    lateinit var scope: Scope
    lateinit var delegate: FormFragmentDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val formRepository = arguments.getSerializable(ARG_FORM_REPOSITORY) as Class<out FormRepository>
        scope = Toothpick.openScopes(requireActivity().application, this)
            .installModules(FormRepositoryModule(formRepository))
        delegate = FormFragmentDelegate(
            this,
            scope,
            arguments.getSerializable(ARG_FORM_ALIGNMENT) as FormFragmentDelegate.FormAlignment,
        )
        requireActivity().onBackPressedDispatcher.addCallback(this, delegate.backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themeResId = requireArguments().getInt(ARG_THEME_RES_ID)
        val themedInflater = if (themeResId != 0) {
            inflater.cloneInContext(ContextThemeWrapper(requireContext(), themeResId))
        } else {
            inflater
        }
        val view = themedInflater.inflate(R.layout.fragment_form, container, false)
        delegate.views = FormFragmentDelegate.Views(
            animator = view.findViewById<ViewAnimator>(R.id.form_steps),
            errorView = view.findViewById<TextView>(R.id.form_error),
            progressView = view.findViewById(R.id.form_progress),
            stepLayoutRes = R.layout.form_step,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.observe()
    }

    override fun onResume() {
        super.onResume()
        // The view model's state follows its actions only once it is observed by a started view
        // (in onStart the view's lifecycle is not started yet).
        val arguments = requireArguments()
        delegate.start(arguments.getString(ARG_FORM_NAME), arguments.getBundle(ARG_INITIAL_VALUES), arguments.getBoolean(ARG_AUTO_SAVE_VALUES))
    }

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Toothpick.closeScope(this)
    }

    companion object {
        private const val ARG_FORM_NAME = "ARG_FORM_NAME"
        private const val ARG_FORM_REPOSITORY = "ARG_FORM_REPOSITORY"
        private const val ARG_FORM_ALIGNMENT = "ARG_FORM_ALIGNMENT"
        private const val ARG_THEME_RES_ID = "ARG_THEME_RES_ID"
        private const val ARG_INITIAL_VALUES = "ARG_INITIAL_VALUES"
        private const val ARG_AUTO_SAVE_VALUES = "ARG_AUTO_SAVE_VALUES"

        /**
         * The form named [formName] (the screen's name on its submissions), built by
         * [formRepository] from [initialValues], its items aligned by [formAlignment] and drawn in
         * the theme [themeResId] (0: the screen's own); with [autoSaveValues] each changed value is saved at once (a form
         * with no submit button).
         */
        @JvmStatic
        fun newInstance(
            formName: String,
            formRepository: Class<out FormRepository>,
            formAlignment: FormFragmentDelegate.FormAlignment,
            themeResId: Int = 0,
            initialValues: Bundle? = null,
            autoSaveValues: Boolean = false,
        ): FormFragment = FormFragment().apply {
            arguments = bundleOf(
                ARG_FORM_NAME to formName,
                ARG_FORM_REPOSITORY to formRepository,
                ARG_FORM_ALIGNMENT to formAlignment,
                ARG_THEME_RES_ID to themeResId,
                ARG_INITIAL_VALUES to initialValues,
                ARG_AUTO_SAVE_VALUES to autoSaveValues,
            )
        }
    }
}
