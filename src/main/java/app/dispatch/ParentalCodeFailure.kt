package app.dispatch

import android.content.Context
import android.view.View
import app.parental.PlayerEvents
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.parentalcontrol.domain.exception.InvalidParentalCodeException
import com.obnomex.feature.parentalcontrol.domain.exception.ParentalCodeRetryLimitException
import com.obnomex.feature.player.presentation.tv.control.parentalcode.TvParentalCodeControl

/**
 * Tells a refused parental code in the player's code control. At the retry limit the input stays hidden, so no other
 * code can be entered; a wrong code, or any other failure, shows the input again. The two code messages end with the
 * help line naming the site (the app-launch's domainNameWebSite).
 */
fun onParentalCodeFailure(events: PlayerEvents, context: Context, config: Config, error: Any?) {
    val control = events as TvParentalCodeControl
    val website = { String.format(context.getString(2132018224), ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "domainNameWebSite")) }
    when (error) {
        is ParentalCodeRetryLimitException -> {
            control.showError("${context.getString(2132018225)}\n${website()}")
            control.progressBar.visibility = View.GONE
        }
        is InvalidParentalCodeException -> {
            control.showError("${context.getString(2132018223)}\n${website()}")
            control.showInput()
        }
        else -> {
            control.showError(context.getString(2132018222))
            control.showInput()
        }
    }
}
