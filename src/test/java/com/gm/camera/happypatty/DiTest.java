/*
 * Resolves each singleton twice from the Koin that LPApplication started and expects the same
 * object both times. Then it checks that the five view models and Sticker were built with those
 * same singletons.
 */
package com.gm.camera.happypatty;

import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.core.di.modules.singletons.AppRepository;
import app.core.di.modules.singletons.AppService;
import app.core.di.modules.singletons.AppSettings;
import app.core.di.modules.singletons.AppStore;
import app.core.di.modules.singletons.common.SharedService;
import app.core.di.modules.singletons.common.SharedStore;
import app.di.data.Sticker;

import com.gm.camera.happypatty.viewmodel.FeedbackViewModel;
import com.gm.camera.happypatty.viewmodel.HsAiViewModel;
import com.gm.camera.happypatty.viewmodel.MainViewModel;
import com.gm.camera.happypatty.viewmodel.SplashViewModel;
import com.gm.camera.happypatty.viewmodel.TranslationViewModel;

import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public class DiTest extends AppStart {

    /**
     * This is read when the test object is built, and GlobalContext.get() throws unless Koin is
     * already running.
     */
    private final Koin koin = GlobalContext.get().getKoin();

    private <T> T get(Class<T> type) {
        // Java sees no Kotlin default arguments, so the qualifier and the parameters are passed as
        // null explicitly; getKotlinClass turns the Class into the KClass that Koin keys on.
        return koin.get(getKotlinClass(type), null, null);
    }

    @Test
    public void singletonsAreSharedAndViewModelsAndStickerGetThem() {
        for (Class<?> type : new Class<?>[]{AppRepository.class, AppService.class, AppSettings.class,
                AppStore.class, SharedService.class, SharedStore.class}) {
            Object first = get(type);
            assertNotNull(first);
            // Identity is checked, since a second instance would mean the type is not held as a
            // singleton.
            assertSame(first, get(type));
        }
        AppRepository repository = get(AppRepository.class);
        assertSame(repository, get(FeedbackViewModel.class).getRepository());
        assertSame(repository, get(SplashViewModel.class).getRepository());
        assertSame(repository, get(MainViewModel.class).getRepository());
        assertSame(repository, get(HsAiViewModel.class).getRepository());
        assertSame(repository, get(TranslationViewModel.class).getRepository());
        assertSame(get(AppStore.class), get(Sticker.class).getStore());
    }
}
