/*
 * Exercises the chat tab of MainActivity against the stub server. openChatTab logs a user in and
 * opens the tab. rows then waits until the bound rows of a RecyclerView meet a condition, click
 * taps a row by its text, and serverGets adds a message on the server side. Tests that expect a
 * refresh add the message, move the main looper's clock forward with idleFor so that periodic
 * polling runs, and then wait on rows again. rows and click see only attached children, so the
 * tall-screen qualifier keeps every row on screen.
 */
package co.seldarel.squadr.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stfalcon.chatkit.messages.MessageInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Message
import java.time.Duration
import java.time.Instant

// A tall phone, so that every row of the lists is on screen.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @get:Rule
    val app = AppRule()

    /**
     * Set by openChatTab. Calling rows or click before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    private fun openChatTab(name: String = "alice") {
        app.logIn("$name@teamapp.example", "$name-pass-1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId acts like tapping that bottom-navigation item.
        main.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.o
    }

    /** The texts the list on screen shows in order (the [textId] view of each row, or the row itself), once [done] holds. */
    private fun rows(listId: Int, textId: Int, done: (List<String>) -> Boolean): List<String> {
        // Keeps the last list read so that a timeout reports what was actually on screen.
        var seen: List<String>? = null
        try {
            // Children without an adapter position are dropped, and the rest are sorted by adapter
            // position because the order of children need not match the list order. A row without
            // textId must itself be a TextView, or the cast throws.
            return app.waitFor {
                main.findViewById<RecyclerView>(listId)?.let { list ->
                    (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
                        .sortedBy { list.getChildAdapterPosition(it) }.map { (it.findViewById<TextView>(textId) ?: it as TextView).text.toString() }
                }?.also { seen = it }?.takeIf(done)
            }
        } catch (e: AssertionError) {
            // Replaces the failure from waitFor with one that shows the last rows seen; seen stays
            // null if the list was never found.
            throw AssertionError("the list showed $seen")
        }
    }

    /**
     * Searches only the attached children and taps the first match. If no row reads the text,
     * first() throws NoSuchElementException.
     */
    private fun click(listId: Int, textId: Int, text: String) {
        val list = main.findViewById<RecyclerView>(listId)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(textId)?.text?.toString() == text }.performClick()
    }

    /**
     * The message gets an id from nextId("msg") and the current time, and it is added while the
     * state object is locked, as the other server accesses here are.
     */
    private fun serverGets(conversation: String, from: String, text: String) = synchronized(app.server.state) {
        app.server.state.messages += Message(app.server.state.nextId("msg"), conversation, from, text, Instant.now())
    }

    @Test
    fun theChatTabListsTheTeamBroadcastAndDirectConversationsAndRefreshesWhileOpen() {
        openChatTab()

        // Five rows in a fixed order: two string resources around the team, then the direct
        // conversation and the broadcast.
        assertEquals(listOf(main.getString(R.string.y), "Rockets", main.getString(R.string.z), "Chloé Bernard", "Club news"),
            rows(R.id.N1, R.id.secondTextView) { it.size == 5 })

        serverGets("direct:user-alice:user-david", "user-david", "Hello Alice")
        // Moving the clock 30 seconds forward lets the list's refresh run. The new conversation
        // with David then makes six rows, and he is at index 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("David Petit", rows(R.id.N1, R.id.secondTextView) { it.size == 6 }[3])
    }

    @Test
    fun aConversationShowsItsMessagesAndPollsNewOnes() {
        openChatTab()
        // The wait comes first because click reads only the children that are attached now.
        rows(R.id.N1, R.id.secondTextView) { "Rockets" in it }
        click(R.id.N1, R.id.secondTextView, "Rockets")

        // Compared as a set, so the order of the two seeded messages is not checked.
        assertEquals(setOf("Run on Thursday at 6pm?", "Count me in."), rows(R.id.x0, R.id.messageText) { it.size == 2 }.toSet())

        serverGets("team:team-rockets", "user-bob", "I bring the water.")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        rows(R.id.x0, R.id.messageText) { "I bring the water." in it }
    }

    @Test
    fun aSentMessageReachesTheServerAndShows() {
        openChatTab()
        rows(R.id.N1, R.id.secondTextView) { "Rockets" in it }
        click(R.id.N1, R.id.secondTextView, "Rockets")
        rows(R.id.x0, R.id.messageText) { it.size == 2 }

        val input = main.findViewById<MessageInput>(R.id.I0)!!
        // The text is padded with spaces; both the screen and the stored message must show it
        // trimmed.
        input.inputEditText.setText("  See you there  ")
        input.button.performClick()

        rows(R.id.x0, R.id.messageText) { "See you there" in it }
        val sent = synchronized(app.server.state) { app.server.state.messages.last() }
        assertEquals(listOf("team:team-rockets", "user-alice", "See you there"), listOf(sent.conversation, sent.senderId, sent.text))
    }

    @Test
    fun aMessageTheServerRefusesShowsItsReason() {
        openChatTab("bob")
        rows(R.id.N1, R.id.secondTextView) { "Rockets" in it }
        click(R.id.N1, R.id.secondTextView, "Rockets")
        rows(R.id.x0, R.id.messageText) { it.size == 2 }
        // Bob leaves his team after the messages have loaded, so the server refuses the next send.
        synchronized(app.server.state) { app.server.state.removeFromTeam(app.server.state.users["user-bob"]!!) }

        val input = main.findViewById<MessageInput>(R.id.I0)!!
        input.inputEditText.setText("Still on?")
        input.button.performClick()

        // Exact equality, not contains: the reason text must stand alone in one view.
        app.waitFor { texts(main.window.decorView).firstOrNull { it == "You are not in a team" } }
    }

    @Test
    fun theBroadcastShowsItsMessagesWithoutAnInput() {
        openChatTab()
        rows(R.id.N1, R.id.secondTextView) { "Club news" in it }
        click(R.id.N1, R.id.secondTextView, "Club news")

        rows(R.id.x0, R.id.messageText) { it == listOf("The challenge has started. Good luck to all teams!") }
        assertEquals(View.GONE, main.findViewById<MessageInput>(R.id.I0)!!.visibility)
    }

    @Test
    fun theSearchFindsAUserAndOpensTheDirectConversation() {
        openChatTab()
        // The search action is waited for, because the tab's views may not be attached yet.
        app.waitFor { main.findViewById<View>(R.id.actionText) }.performClick()

        // Six users in alphabetical order; Alice, who is searching, is not among them.
        assertEquals(listOf("Bob Durand", "Chloé Bernard", "David Petit", "Emma Leroy", "Frank Moreau", "Gina Rossi"),
            rows(R.id.recyclerView, R.id.nameText) { it.size == 6 })
        (main.findViewById<ViewGroup>(R.id.formBinding)!!.getChildAt(0) as EditText).setText("chl")
        rows(R.id.recyclerView, R.id.nameText) { it == listOf("Chloé Bernard") }
        click(R.id.recyclerView, R.id.nameText, "Chloé Bernard")

        // Opening Chloé goes to the direct conversation that already exists and shows its seeded
        // message.
        rows(R.id.x0, R.id.messageText) { it == listOf("Hi Alice, want to join our Sunday walk?") }
    }

    @Test
    fun theFirstMessageOfANewDirectConversationShowsAtOnce() {
        openChatTab()
        app.waitFor { main.findViewById<View>(R.id.actionText) }.performClick()
        rows(R.id.recyclerView, R.id.nameText) { "Bob Durand" in it }
        click(R.id.recyclerView, R.id.nameText, "Bob Durand")

        // The input is waited for because the new conversation screen builds after the tap.
        val input = app.waitFor { main.findViewById<MessageInput>(R.id.I0) }
        input.inputEditText.setText("Hello Bob")
        input.button.performClick()
        rows(R.id.x0, R.id.messageText) { it == listOf("Hello Bob") }
    }
}
