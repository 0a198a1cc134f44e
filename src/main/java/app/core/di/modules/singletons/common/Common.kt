/*
 * Two more bodiless classes that DiTest expects Koin to share.
 */
package app.core.di.modules.singletons.common

class SharedService

class SharedStore
