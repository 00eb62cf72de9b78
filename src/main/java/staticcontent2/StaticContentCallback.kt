/*
 * Supplies the callbacks the static content screen takes from its fragment, returning Unit or a
 * view. A clicked url goes through mode 1, which resolves it and posts a LaunchUri event to the
 * view model. Mode 0 handles a LaunchUri event by opening its uri through the fragment's uri
 * launcher.
 */
package staticcontent2

import android.content.Context
import android.net.Uri
import clicks.FragmentClickListener
import com.obnomex.feature.staticcontent.presentation.tv.fragment.StaticContentFragment
import com.obnomex.feature.staticcontent.presentation.viewmodel.Event2
import com.obnomex.tornado.tv.widget.AlertView
import urilaunch.UriLaunchers

// Mode 0 opens the uri of a launch event, mode 1 turns a clicked url into a launch event, any other mode builds the error view
class StaticContentCallback(
    val fragment: StaticContentFragment,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(o1: Any?): Any =
        when (mode) {
            0 -> {
                // The cast throws on a non-Event2 argument. Event2 values other than LaunchUri are
                // ignored and still yield Unit.
                val event = o1 as Event2
                if (event is Event2.LaunchUri) {
                    val uri = event.uri
                    // Both launch paths call requireContext, so they need the fragment to be
                    // attached.
                    if (event.isDeeplinkSupported) {
                        UriLaunchers.openDeepLink(fragment.uriLauncher, fragment.requireContext(), uri, 12)
                    } else {
                        UriLaunchers.openUri(fragment.uriLauncher, fragment.requireContext(), uri)
                    }
                }
                Unit
            }

            1 -> {
                val url = o1 as String
                val viewModel = fragment.viewModelLazy.value
                val uri = Uri.parse(url)
                // A url the resolver cannot resolve gives a null link, and its null destination is
                // passed to contains as it is.
                val link = viewModel.deepLinkResolver.resolve(uri)
                viewModel.events.post(
                    Event2.LaunchUri(uri, viewModel.supportedDestinations.contains(link?.destination))
                )
                Unit
            }

            else -> {
                val context = o1 as Context
                // A new AlertView is built on the given context each time it is called. Clicks on
                // its primary action go to FragmentClickListener.
                AlertView(context).apply {
                    setTitle(fragment.getString(2132017281))
                    setMessage(fragment.getString(2132017280))
                    setPrimaryAction(fragment.getString(2132017294), null, null)
                    setPrimaryActionClickListener(FragmentClickListener(fragment, 20))
                }
            }
        }
}
