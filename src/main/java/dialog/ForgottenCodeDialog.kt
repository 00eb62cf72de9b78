package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.obnomex.tornado.R

/**
 * The dialog that the parental code prompt opens from its forgotten-code button: it shows the
 * [link] where the code can be reset, which the app launch config gives. The link is kept in the
 * fragment's arguments, so a recreated dialog shows it again.
 */
class ForgottenCodeDialog : AppCompatDialogFragment() {

    var link: String?
        get() = arguments?.getString(ARG_LINK)
        set(value) {
            arguments = (arguments ?: Bundle()).apply { putString(ARG_LINK, value) }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fragment_player_parental_forgotten_link)
            .setMessage(link)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()

    private companion object {
        const val ARG_LINK = "link"
    }
}
