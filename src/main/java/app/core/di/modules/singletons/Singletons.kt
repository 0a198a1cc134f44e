/*
 * Bodiless classes that Koin resolves; DiTest expects one shared instance each.
 */
package app.core.di.modules.singletons

class AppRepository

class AppService

class AppSettings

class AppStore
