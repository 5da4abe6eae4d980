/*
 * Tests login through the layers below the UI, which BackendRule joins against a StubServer. The
 * right password stores a token and gives the user status. A wrong one throws SQDException,
 * carrying the server's error body, and stores no token.
 */
package co.seldarel.squadr

import android.app.Application
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.UserStatus
import co.seldarel.squadr.domain.usecases.AuthUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthLayersTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun loginSavesTheTokenAndGivesTheUserStatus() = runBlocking {
        // first() takes the first emitted status, and the token is already saved by then.
        val status = backend.get<AuthUseCase>().postLogin("alice@teamapp.example", "alice-pass-1", "en").first()

        assertEquals(UserStatus.OK.value, status.statusValue)
        assertNotNull(backend.get<SQRPreferences>().all["token"])
    }

    @Test
    fun aWrongPasswordFailsWithTheServersErrorBody() = runBlocking {
        try {
            backend.get<AuthUseCase>().postLogin("alice@teamapp.example", "wrong", "en").first()
            // Reached only if postLogin emitted instead of throwing.
            fail("a wrong password logged in")
        } catch (e: SQDException) {
            assertNotNull(e.error)
            // Only the fixed prefix of the message is checked, not the server's wording.
            assertTrue(e.message!!.contains("Error message : "))
        }
        // Checked after the catch, so it holds on every path through the try.
        assertNull(backend.get<SQRPreferences>().all["token"])
    }
}
