package app.modules

import android.app.Application
import android.content.Context
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ApplicationModule(application: Application) : Module() {
    init {
        bind<Application>().toInstance(application)
        // Context is the application's own context, not necessarily the Application bound above.
        bind<Context>().toInstance(application.applicationContext)
    }
}
