/*
 * Koin module providing one shared Sticker, its constructor argument resolved by type.
 */
package app.di.modules

import app.di.data.Sticker
import org.koin.dsl.module

val appModule = module {
	single {

		Sticker(get()
		)
	}
}
