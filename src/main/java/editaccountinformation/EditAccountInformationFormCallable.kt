package editaccountinformation

import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import form4.Form
import java.util.concurrent.Callable

/**
 * Builds the edit-account-information form when the repository's Single is subscribed.
 */
class EditAccountInformationFormCallable(
    private val editAccountInformationFormFactory: EditAccountInformationFormFactory,
) : Callable<Form> {
    override fun call(): Form = editAccountInformationFormFactory.createForm()
}
