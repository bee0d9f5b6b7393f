/*
 * Provides a new UnicastSubject of ScreenModule on each request, which accepts only one observer,
 * and a PermissionManager, imported as Router, bound to the injected MVP activity.
 */
package app.di

import app.booking3.ScreenModule
import com.cyvator.core.PermissionManager
import com.cyvator.core.mvp.MvpActivity
import dagger.Module
import dagger.Provides
import com.cyvator.core.PermissionManager as Router
import io.reactivex.subjects.Subject
import io.reactivex.subjects.UnicastSubject

@Module
class NavigationModule {

    @Provides
    fun createSubject(): Subject<ScreenModule> = UnicastSubject.create()

    @Provides
    fun provideRouter(activity: MvpActivity<*, *, *>): Router = PermissionManager(activity)
}
