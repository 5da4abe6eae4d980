package co.seldarel.squadr.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialWallTest {

    @get:Rule
    val app = AppRule()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openWall(): MainActivity {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.k2
        return activity
    }

    private fun feed(activity: MainActivity): RecyclerView = app.waitFor {
        activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun theWallTabShowsTheFeedNewestFirst() {
        val list = feed(openWall())

        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(true, texts(list.getChildAt(0)).contains("Club picnic photos"))
    }
}
