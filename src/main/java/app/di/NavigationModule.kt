package app.di

import app.booking3.ScreenModule
import com.cyvator.core.PermissionManager
import com.cyvator.core.mvp.MvpActivity
import dagger.Module
import dagger.Provides
import navigation.Router

@Module
class NavigationModule {

    @Provides
    fun createSubject(): im.c_2<ScreenModule> = im.d_2.o0()

    @Provides
    fun provideRouter(activity: MvpActivity<*, *, *>): Router = PermissionManager(activity)
}
