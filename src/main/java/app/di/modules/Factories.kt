package app.di.modules

import app.core.di.modules.singletons.AppRepository
import app.core.di.modules.singletons.AppService
import app.core.di.modules.singletons.AppSettings
import app.core.di.modules.singletons.AppStore
import app.core.di.modules.singletons.common.SharedService
import app.core.di.modules.singletons.common.SharedStore
import org.koin.core.definition.Definition

// The definitions that ModuleDefinition registers as singletons.
val Factory1: Definition<SharedService> = { SharedService() }

val Factory2: Definition<AppSettings> = { AppSettings() }

val Factory3: Definition<AppService> = { AppService() }

val Factory4: Definition<AppRepository> = { AppRepository() }

val Factory5: Definition<SharedStore> = { SharedStore() }

val SingleFactory: Definition<AppStore> = { AppStore() }
