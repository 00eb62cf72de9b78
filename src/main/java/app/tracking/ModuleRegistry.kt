/*
 * Concrete registry that passes the given module list unchanged to AbstractModuleRegistry.
 */
package app.tracking

class ModuleRegistry(moduleList: List<AppModule>) : AbstractModuleRegistry(moduleList)
