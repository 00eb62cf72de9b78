package app.tracking

/**
 * Takes the tracking modules in the order given (the supertype ModuleRegistry names).
 */
abstract class AbstractModuleRegistry(moduleList: List<AppModule>)
