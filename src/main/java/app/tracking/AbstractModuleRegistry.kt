package app.tracking

/**
 * Holds the tracking modules in the order given and finds them by name.
 */
abstract class AbstractModuleRegistry(private val moduleList: List<AppModule>) {

    fun getModules(): List<AppModule> = moduleList

    fun getModule(name: String): AppModule? = moduleList.firstOrNull { it.getName() == name }
}
