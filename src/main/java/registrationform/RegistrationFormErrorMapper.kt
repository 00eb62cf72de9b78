package registrationform

import form4.Form
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Resumes a failed registration form load with the same error: FormViewModel turns every load
 * failure into its default error message (ErrorToStateMapper), so no error is mapped here.
 */
object RegistrationFormErrorMapper : Function<Throwable, SingleSource<Form>> {
    override fun apply(error: Throwable): SingleSource<Form> = Single.error(error)
}
