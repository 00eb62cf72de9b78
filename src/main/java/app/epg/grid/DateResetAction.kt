package app.epg.grid

import com.obnomex.feature.epg.presentation.resourcemanager.AndroidEpgResourceManager
import resources.EpgResourceManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.Pair
import kotlin.Function0

/**
 * Resets the EPG date selection back to the provided reference date.
 *
 * Increments the counter, sets the labels, clears the error state, restores both date states
 * and then invokes the supplied callback.
 *
 * @param resourceManager Provider for localized strings.
 * @param initialDate Date pair to restore.
 * @param onDateReset Callback invoked after the reset.
 * @param refreshCount Counter incremented on every reset.
 * @param titleState State holder for the title text.
 * @param errorState State holder cleared on reset.
 * @param selectedDateState State holder for the selected date.
 * @param dateState Second state holder for the date.
 * @param subtitleState State holder for the subtitle text.
 */
internal class DateResetAction(
    private val resourceManager: EpgResourceManager,
    private val initialDate: Pair<Any, Any>,
    private val onDateReset: Function0<Unit>,
    private val refreshCount: MutableIntState,
    private val titleState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val selectedDateState: MutableState<Pair<Any, Any>?>,
    private val dateState: MutableState<Pair<Any, Any>?>,
    private val subtitleState: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        // The counter rises on every reset, even when the dates already equal initialDate.
        refreshCount.intValue = refreshCount.intValue + 1
        // resourceManager must be an AndroidEpgResourceManager to reach its context. Any other
        // implementation fails this cast.
        val context = (resourceManager as AndroidEpgResourceManager).context
        titleState.value = context.getString(2132017771)
        errorState.value = null
        selectedDateState.value = initialDate
        // Both date states receive the same initialDate pair.
        dateState.value = initialDate
        subtitleState.value = context.getString(2132017770)
        // The callback runs last, so it sees the restored dates, the new labels and the cleared
        // error.
        onDateReset.invoke()
    }
}
