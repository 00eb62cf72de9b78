package app.geoloc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.shared.common.feature.catalog.GeolocErrorViewModel
import scope.ScopeFactory

/**
 * The geolocation error screen (a GeolocDestination's): the content is not available where the
 * user is. It shows GeolocErrorViewModel's message. The tree holds no body of it: it is written
 * from the view model and the destination it opens for.
 */
class GeolocErrorFragment : Fragment() {

    val viewModel: GeolocErrorViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /** The message view of the current view lifecycle; null between onDestroyView and the next view. */
    var messageView: TextView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_geoloc_error, container, false)
        messageView = view.findViewById(R.id.geoloc_error_message)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state -> messageView?.text = state.errorMessage }
    }

    override fun onDestroyView() {
        messageView = null
        super.onDestroyView()
    }
}
