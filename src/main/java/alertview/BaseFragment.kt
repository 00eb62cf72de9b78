package alertview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.tornado2.toIconRef
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.shared.tv.R
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.tv.widget.AlertView
import drawable.icon.IconSource

/**
 * Dialog screen made of a single [AlertView]. [alertView] is null before the view is created and
 * after it is destroyed.
 */
abstract class BaseFragment : DialogFragment() {

    abstract val iconsHelper: IconsHelper

    var alertView: AlertView? = null
        private set

    val alertIconLoader = AlertIconLoader()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_tv_alert_overlay, container, false).also {
            alertView = it.findViewById(R.id.alert_view)
        }

    override fun onDestroyView() {
        alertView = null
        super.onDestroyView()
    }

    inner class AlertIconLoader {
        /**
         * Shows the action's label on the primary button, with the action's icon once it is
         * loaded; a button without a label stays hidden.
         */
        suspend fun loadPrimaryActionIcon(action: Action) {
            val drawable = iconsHelper.getDrawable(requireContext(), action.icon?.let { IconSource.FromRef(it.toIconRef()) })
            alertView?.setPrimaryButton(action.label, drawable, null)
        }
    }
}
