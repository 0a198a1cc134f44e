/*
 * Koin definitions that each build a new object with the no-argument constructor whenever Koin
 * runs them, ignoring the scope and parameters passed in. Any reuse comes from how they are
 * registered, and DiTest expects one shared instance per type.
 */
package app.di.modules

import app.core.di.modules.singletons.AppRepository
import app.core.di.modules.singletons.AppService
import app.core.di.modules.singletons.AppSettings
import app.core.di.modules.singletons.AppStore
import app.core.di.modules.singletons.common.SharedService
import app.core.di.modules.singletons.common.SharedStore
import org.koin.core.definition.Definition

// The definitions that ModuleDefinition registers as singletons.
val sharedServiceFactory: Definition<SharedService> = { SharedService() }

val appSettingsFactory: Definition<AppSettings> = { AppSettings() }

val appServiceFactory: Definition<AppService> = { AppService() }

val appRepositoryFactory: Definition<AppRepository> = { AppRepository() }

val sharedStoreFactory: Definition<SharedStore> = { SharedStore() }

val appStoreFactory: Definition<AppStore> = { AppStore() }
