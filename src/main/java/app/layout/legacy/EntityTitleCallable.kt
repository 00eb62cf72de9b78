/*
 * Wraps two different deferred computations behind one Callable, and the public constructor used
 * decides which one runs by setting the private step. Step 0 resolves a title for a layout. It
 * returns null on a failed layout download status. With no entity id it uses the item or block
 * title, and otherwise the offline media title. Step 1 builds a form holding a single
 * revoke-device step. The fields are untyped, and call() casts them back by step, so each field
 * must hold what that step's constructor put there.
 */
package app.layout.legacy

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.getTitle
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.feature.devicesmanagementcenter.data.repository.RevokeDeviceConfirmationFormRepositoryImpl
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.offline.domain.DownloadManager
import app.form.devices.RevokeDeviceFormStep
import form3.FormBuilder
import layout.paged.PagedBlock
import java.util.concurrent.Callable

class EntityTitleCallable private constructor(
    private val currentStep: Int,
    val repository: Any?,
    val formState: Any?,
    val confirmationState: Any?,
    val formStep: Any?,
    val logger: String,
) : Callable<Any?> {

    /**
     * Sets step 0 and stores the status, view model, item and paged block as repository,
     * formState, confirmationState and formStep.
     */
    constructor(
        repository: DownloadManager.Status,
        formState: LegacyZalraTiaViewModel,
        confirmationState: Item?,
        formStep: PagedBlock?,
        logger: String,
    ) : this(0, repository, formState, confirmationState, formStep, logger)

    /**
     * Sets step 1; formState holds the String argument, and logger ends up as the form step's
     * fourth argument.
     */
    constructor(
        repository: RevokeDeviceConfirmationFormRepositoryImpl,
        logger: String,
        formState: String,
        confirmationState: DevicesManagementCenterScreen,
        formStep: Target,
    ) : this(1, repository, formState, confirmationState, formStep, logger)

    override fun call(): Any? {
        // Any step other than 0 takes the revoke-device branch.
        when (currentStep) {
            0 -> {
                val type0 = repository as DownloadManager.Status

                val buildForm = formState as LegacyZalraTiaViewModel
                val emit = confirmationState as Item?
                val handler = formStep as PagedBlock?

                return when {
                    // A failed layout status is checked first and yields null whatever the layout
                    // state holds.
                    type0 is DownloadManager.Status.Error.Layout.Failed -> null
                    // A null layoutState or entity counts as a missing id, and a null item and
                    // block title gives null.
                    buildForm.layoutState?.entity?.id == null -> {
                        // the item's title first, then the block's title
                        emit?.getTitle() ?: handler?.block?.title?.longTitle
                    }
                    else -> {
                        val filter = buildForm.offlineMediaTitle
                        val useCase = buildForm.layoutInfo?.media
                        // With an entity id present, a missing layout media gives null; otherwise
                        // the use case runs with logger and the media.
                        when (useCase) {
                            null -> null
                            else -> filter.execute(logger, useCase)
                        }
                    }
                }
            }
            else -> {
                val buildForm = repository as RevokeDeviceConfirmationFormRepositoryImpl
                val emit = formState as String
                val handler = confirmationState as DevicesManagementCenterScreen
                val onFormFinished = formStep as Target

                val factory = buildForm.formFactory
                val formStep = emit
                val confirmationState = logger
                val deviceDescription = handler
                val id = onFormFinished

                // The form has exactly one step; the trailing 0 is passed to RevokeDeviceFormStep
                // unchanged.
                return FormBuilder().apply {
                    addStep(
                        RevokeDeviceFormStep(
                            factory,
                            id,
                            formStep,
                            confirmationState,
                            deviceDescription,
                            0,
                        ),
                    )
                }.build()
            }
        }
    }
}
