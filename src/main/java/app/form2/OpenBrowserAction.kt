/*
 * Opens a URL from a form step in whatever app handles ACTION_VIEW, using the context of the step
 * holder's root view.
 */
package app.form2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import com.obnomex.feature.form.presentation.FormStepsRenderer

class OpenBrowserAction(
    private val url: String,
    private val owner: FormStepsRenderer,
    private val holder: FormStepsRenderer.StepViewHolder
) : () -> Unit {
    override fun invoke() {
        // The owner renderer is only used as a receiver; the URI comes from url alone.
        holder.getRoot().context.also { context ->
            owner
                .run { Uri.parse(url) }
                .run { Intent(Intent.ACTION_VIEW, this) }
                .apply { putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName) }
                .let { intent ->
                    try {
                        // When no app can handle the link, the click does nothing and the user
                        // gets no feedback.
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // no activity can open the link
                    }
                }
        }
    }
}
