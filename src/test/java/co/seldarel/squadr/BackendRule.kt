package co.seldarel.squadr

import co.seldarel.squadr.common.getCommonModule
import co.seldarel.squadr.data.dataModule
import co.seldarel.squadr.database.getDatabaseModule
import co.seldarel.squadr.domain.domainModule
import co.seldarel.squadr.retrofit.retrofitModule
import com.seldarel.squadr.remote.remoteModule
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * Starts the backend stand-in, points the app's hosts at it and joins the layers under the UI with the
 * Koin modules that SQDApp loads for them.
 */
class BackendRule : ExternalResource() {

    lateinit var server: StubServer

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    override fun before() {
        server = StubServer.start()
        System.setProperty("squadr.hosts", server.baseUrl)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(domainModule, dataModule, getDatabaseModule(), remoteModule, getCommonModule(), retrofitModule)
        }
    }

    override fun after() {
        stopKoin()
        System.clearProperty("squadr.hosts")
        server.stop()
    }
}
