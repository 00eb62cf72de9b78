package app.modules

import android.app.Application
import android.content.Context
import com.torvetia.app.sdk.J_2
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ApplicationModule(application: Application) : Module() {
    init {
        bind<Application>().toInstance(application)
        // Context is whatever J_2.X returns for the application, not necessarily the Application
        // bound above.
        bind<Context>().toInstance(J_2.X(application))
    }
}
