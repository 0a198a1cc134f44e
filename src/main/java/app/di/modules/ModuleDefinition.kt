/*
 * Registers six singleton bindings (SharedStore, AppStore, AppSettings, AppRepository, AppService
 * and SharedService) on a Koin module by building each BeanDefinition by hand. The object is typed
 * as (Module) -> Unit, so it can be passed wherever a module-building function is expected, and
 * invoking it runs defineModules. Each binding follows the same four steps: create the definition
 * for the class, attach its factory, set the kind, and declare it on the module.
 */
package app.di.modules

import app.core.di.modules.singletons.AppRepository
import app.core.di.modules.singletons.AppService
import app.core.di.modules.singletons.AppSettings
import app.core.di.modules.singletons.AppStore
import app.core.di.modules.singletons.common.SharedService
import app.core.di.modules.singletons.common.SharedStore
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

object ModuleDefinition: (Module) -> Unit {
    /**
     * Delegating here is what lets the object itself be used as the builder function.
     */
    override operator fun invoke(module: Module) {
        defineModules(module)
    }

    // Registers every definition on the given module as a singleton.
    fun defineModules(module: Module) {
        // The definition is bound to SharedStore::class, and sharedStoreFactory is the factory
        // attached to it.
        val sharedStoreDefinition = BeanDefinition<SharedStore>(null, null, SharedStore::class)
        sharedStoreDefinition.definition = sharedStoreFactory
        // Kind.Single makes Koin build one instance and reuse it for every later request.
        sharedStoreDefinition.kind = Kind.Single
        // With isCreatedAtStart=false, the instance is built lazily on first lookup, not when Koin
        // starts.
        module.declareDefinition(sharedStoreDefinition, Options(isCreatedAtStart=false))

        val appStoreDefinition = BeanDefinition<AppStore>(null, null, AppStore::class)
        appStoreDefinition.definition = appStoreFactory
        appStoreDefinition.kind = Kind.Single
        module.declareDefinition(appStoreDefinition, Options(isCreatedAtStart=false))

        val appSettingsDefinition = BeanDefinition<AppSettings>(null, null, AppSettings::class)
        appSettingsDefinition.definition = appSettingsFactory
        appSettingsDefinition.kind = Kind.Single
        module.declareDefinition(appSettingsDefinition, Options(isCreatedAtStart=false))

        val appRepositoryDefinition = BeanDefinition<AppRepository>(null, null, AppRepository::class)
        appRepositoryDefinition.definition = appRepositoryFactory
        appRepositoryDefinition.kind = Kind.Single
        module.declareDefinition(appRepositoryDefinition, Options(isCreatedAtStart=false))

        val appServiceDefinition = BeanDefinition<AppService>(null, null, AppService::class)
        appServiceDefinition.definition = appServiceFactory
        appServiceDefinition.kind = Kind.Single
        module.declareDefinition(appServiceDefinition, Options(isCreatedAtStart=false))

        // A new binding should repeat all four steps, since a definition left without a kind or
        // factory is incomplete.
        val sharedServiceDefinition = BeanDefinition<SharedService>(null, null, SharedService::class)
        sharedServiceDefinition.definition = sharedServiceFactory
        sharedServiceDefinition.kind = Kind.Single
        module.declareDefinition(sharedServiceDefinition, Options(isCreatedAtStart=false))
    }
}
