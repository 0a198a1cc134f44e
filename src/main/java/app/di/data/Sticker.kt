/*
 * Keeps the AppStore it is built with; DiTest expects the Koin singleton.
 */
package app.di.data

import app.core.di.modules.singletons.AppStore

class Sticker(val store: AppStore)
