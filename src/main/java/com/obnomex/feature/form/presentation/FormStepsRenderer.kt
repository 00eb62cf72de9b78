/*
 * Builds one page per FormStep inside a ViewAnimator and switches between them. While the
 * stepViews initializer runs, each step's layout is inflated, wrapped by the stepViewHolder
 * function and added to parent. It is then bound with the title, the subtitle, the form items and
 * any stored field errors. The init block then displays currentIndex and passes that holder to
 * onStepChanged. fieldsErrors, isEditable and hasCancelButton are read only while binding, so each
 * page shows the values they held at construction.
 */
package com.obnomex.feature.form.presentation

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import app.form2.FormItemPosition
import app.form2.FormItemStateListener
import app.form2.OpenBrowserAction
import app.view.setTextOrHide
import app.resources2.LinkSpan
import form4.FormStep
import form5.FormItemsViewsFactory

class FormStepsRenderer(

    private val context: Context,

    private val parent: ViewAnimator,

    private val layoutRes: Int,

    private val stepViewHolder: Function1<View, StepViewHolder>,

    private val formAlignment: FormFragmentDelegate.FormAlignment,

    private val linksEnabled: Boolean,

    private var steps: List<FormStep>,

    private val factory: FormItemsViewsFactory,

    private val listener: FormItemStateListener,

    private val onStepChanged: Function1<Any?, Unit> = {},

    private var fieldsErrors: Map<FormItemPosition, String>,

    private var isEditable: Boolean,

    private var isSubmitting: Boolean,

    private var hasCancelButton: Boolean
) {
    // Accessors the stepViewHolder function must supply for an inflated step layout;
    // createStepView and bindStep reach every child view only through them.
    abstract class StepViewHolder {
        abstract fun getRoot(): View
        abstract fun getFormContainer(): FormContainerView
        abstract fun getDescription(): TextView
        abstract fun getLabel(): TextView
    }

    sealed class FormAction2 {
        data class ErrorField(val itemsToUpdate: Set<FormItemPosition>) : FormAction2()
        data class NextButton(val isEnabled: Boolean) : FormAction2()
        data class SubmitButton(val isEnabled: Boolean) : FormAction2()
        data class SubmittingOverlay(val isSubmitting: Boolean) : FormAction2()
    }

    // Must stay above stepViews: property initializers run top to bottom, and createStepView would
    // otherwise meet an unset inflater while stepViews is being built.
    private val inflater = LayoutInflater.from(context)

    var currentIndex: Int = 0

    // The holder at position i belongs to steps[i]; each one is added to parent as it is created,
    // before the next is inflated.
    private var stepViews = steps.mapIndexed { index, _ ->
        createStepView(parent).also { bindStep(it, index) }
    }

    init {
        showStep(currentIndex)
    }

    private fun createStepView(group: ViewGroup): StepViewHolder {
        // attachToRoot is false so group only supplies layout params; the view is added explicitly
        // below, after its gravity has been set.
        val stepView = inflater.inflate(layoutRes, group, false)

        // One gravity is derived from the alignment and applied alike to the item container, the
        // label and the description.
        val gravity = when (formAlignment) {
            FormFragmentDelegate.FormAlignment.START -> Gravity.START
            FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL -> Gravity.CENTER_HORIZONTAL
        }
        return stepViewHolder(stepView).apply {
            this.getFormContainer().formItemViewGravity = gravity
            this.getLabel().gravity = gravity
            this.getDescription().gravity = gravity
            group.addView(stepView)
        }
    }

    private fun showStep(index: Int) {
        currentIndex = index
        parent.displayedChild = index
        // The callback receives the holder, not the index; an index outside stepViews, including 0
        // when steps is empty, throws IndexOutOfBoundsException.
        onStepChanged.invoke(stepViews[currentIndex])
    }

    private fun bindStep(holder: StepViewHolder, index: Int) {
        val step = steps[index]
        holder.getLabel().setTextOrHide(step.title)

        // With links enabled the subtitle is parsed for [text](url) markup; otherwise it is shown
        // verbatim, brackets included.
        if (linksEnabled) {
            val descriptionSpan = step.subtitle?.let { description ->
                val builder = SpannableStringBuilder()
                // End of the previous match in description; any text between lastEnd and the next
                // match is copied unchanged.
                var lastEnd = 0
                // Links are written as [text](url)
                "\\[([^]]*)]\\(([^)]*)\\)".toRegex().findAll(description)
                    .forEach {
                        // Example: for "See [terms](u) now" the match spans 4 to 13, so end is 14.
                        // "See " is copied, "terms" is appended with a LinkSpan for u, and lastEnd
                        // becomes 14.
                        val start = it.range.first
                        val end = it.range.last + 1
                        if (lastEnd != start) {
                            builder.append(
                                description.substring(
                                    lastEnd, start
                                )
                            )
                        }
                        // Group 1 is the visible label and cannot contain ']'; group 2 is the
                        // target and cannot contain ')'.
                        val group1 = it.groupValues[1]
                        val group2 = it.groupValues[2]

                        val action = OpenBrowserAction(group2, this@FormStepsRenderer, holder)
                        // The span covers only the label just appended, never the bracket markup.
                        val spanStart = builder.length
                        builder.append(group1)
                        builder.setSpan(LinkSpan(action), spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        lastEnd = end
                    }

                // Copies the tail after the last link, or the whole subtitle when nothing matched.
                if (lastEnd < description.length) {
                    builder.append(
                        description.substring(
                            lastEnd, description.length
                        )
                    )
                }
                // A null subtitle skips this block entirely, so null reaches setTextOrHide.
                SpannedString(builder)
            }
            holder.getDescription().setTextOrHide(descriptionSpan)
            // LinkMovementMethod dispatches taps on clickable spans in the text; it is set even
            // when the subtitle is null.
            holder.getDescription().movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.getDescription().setTextOrHide(step.subtitle)
        }
        holder.getFormContainer().apply {
            this.formItemsViewsFactory = factory
            this.onFormItemStateChangeListener = listener
            this.formItems = step.items
            this.setSubmitButtonEnabled(isEditable)
            this.setNextButtonEnabled(hasCancelButton)
            // Errors are keyed across all steps; only those whose stepIndex equals this step are
            // written, by itemIndex, into this container.
            fieldsErrors.forEach {
                if (it.key.stepIndex == index) this.setItemText(it.key.itemIndex, it.value)
            }
        }
    }
}
