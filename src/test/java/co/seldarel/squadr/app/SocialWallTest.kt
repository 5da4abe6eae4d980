/*
 * Robolectric tests of the social wall tab. Each test signs in, builds MainActivity, selects the
 * wall on the bottom bar, and then drives the feed, post creation, tag filter, post details and
 * blog through their fragments and data bindings. Fragments are found by walking every fragment
 * manager, and views by their text across the activity window and any shown dialog. List contents
 * come from each RecyclerView's ListAdapter currentList. Assertions read app.server.state, whose
 * seeded posts have fixed ids. A test that changes data waits for the server record before
 * checking the list. Most helpers read activity, which only openWall() sets, so it must run first.
 */
package co.seldarel.squadr.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.FragmentBlogDetailsBinding
import co.seldarel.squadr.presentation.databinding.FragmentSocialBinding
import co.seldarel.squadr.presentation.databinding.FragmentSocialPostCreationBinding
import co.seldarel.squadr.presentation.databinding.FragmentSocialPostDetailsBinding
import co.seldarel.squadr.presentation.databinding.FragmentSocialwallBinding
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity
import co.seldarel.squadr.presentation.views.socialwall.SocialWallView
import co.seldarel.squadr.presentation.views.socialwall.blog.BlogDetailsView
import co.seldarel.squadr.presentation.views.socialwall.blog.BlogView
import co.seldarel.squadr.presentation.views.socialwall.social.SocialPostCreationView
import co.seldarel.squadr.presentation.views.socialwall.social.SocialView
import co.seldarel.squadr.presentation.views.socialwall.social.filter.SocialTagFilterView
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Post
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The social wall tab (jobs W1-W13), from the main shell of a signed-in user (alice). */
@RunWith(RobolectricTestRunner::class)
class SocialWallTest {

    @get:Rule
    val app = AppRule()

    /**
     * Set by openWall(). Every helper that touches the screen reads it.
     */
    private lateinit var activity: MainActivity

    // ---------- what the user sees and taps ----------

    private fun roots(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * Depth-first search that returns v itself if it matches, otherwise the first match among its
     * children in order. A view that is not a group and does not match gives null.
     */
    private fun find(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** Waits for a shown view with this text, on the screen or in a dialog. */
    private fun viewWithText(text: String): View = app.waitFor {
        // Dialogs are searched as well, because roots() adds the decor view of every shown dialog
        // after the activity's window.
        roots().firstNotNullOfOrNull { root -> find(root) { it is TextView && it.text.toString() == text && it.isShown } }
    }

    /**
     * Flattens the fragment tree, with each fragment followed by all fragments of its child
     * manager, so pages nested in pagers or nav hosts are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Only a resumed fragment with a view counts, so a fragment being navigated away from is not
     * returned.
     */
    private inline fun <reified F : Fragment> screen(): F = app.waitFor {
        fragments(activity.supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }
    }

    /**
     * Turns a boolean check into the value form waitFor is given: true once done, null before.
     */
    private fun until(done: () -> Boolean) = app.waitFor { true.takeIf { done() } }

    /**
     * The cast requires a ListAdapter. currentList is the last submitted list, whatever rows are
     * laid out.
     */
    private fun RecyclerView.items(): List<Any?> = (adapter as ListAdapter<*, *>).currentList

    /** The row at [index], scrolled into view. */
    private fun RecyclerView.row(index: Int): View = app.waitFor {
        // Scrolling first lets the holder be created. The lookup stays null until a layout pass
        // places that row.
        scrollToPosition(index)
        findViewHolderForAdapterPosition(index)?.itemView
    }

    /**
     * Every feed item must be a SocialPostDetailsPresentationEntity, or the cast throws.
     */
    private fun RecyclerView.feedTexts() = items().map { (it as SocialPostDetailsPresentationEntity).contentText }

    private fun openWall(): SocialView {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        // The activity is built without a starting intent, rather than through the splash.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.k2
        return screen()
    }

    /**
     * The default of 4 is the number of seeded posts. The list is returned once currentList holds
     * exactly count items.
     */
    private fun SocialView.feed(count: Int = 4): RecyclerView =
        binding<FragmentSocialBinding>().feedList.also { list -> until { list.items().size == count } }

    /**
     * Reads the live server record; first() throws once the post has been removed.
     */
    private fun post(id: String) = app.server.state.posts.first { it.id == id }

    private fun openPost(message: String): SocialPostDetailsView {
        val feed = openWall().feed()
        // The row index is the message's position in currentList, so a post is opened by its text.
        feed.row(feed.feedTexts().indexOf(message)).performClick()
        return screen()
    }

    /**
     * count covers the post row, a comment-count row and one row per comment, so a post with two
     * comments gives 4.
     */
    private fun SocialPostDetailsView.list(count: Int): RecyclerView =
        binding<FragmentSocialPostDetailsBinding>().recyclerView.also { list -> until { list.items().size == count } }

    // ---------- W1, W2: the wall and its feed ----------

    @Test
    fun theWallTabShowsTheSocialAndBlogPagesAndTheFeedNewestFirst() {
        val feed = openWall().feed()

        viewWithText("Social"); viewWithText("Blog")
        // The four seeded posts must appear newest first.
        assertEquals(listOf("Club picnic photos", "Who joins the Saturday ride?", "Morning run by the river.", "Welcome to the challenge, everyone!"),
            feed.feedTexts())
        assertTrue(texts(feed.row(0)).contains("Gina Rossi"))
    }

    @Test
    fun pullingToRefreshShowsNewPostsAndScrollingDownLoadsOlderOnes() {
        val social = openWall()
        social.feed()
        val now = Instant.now()
        // 25 older posts, each 100 + i hours back, make Old post 24 the oldest. Together with the
        // fresh post and the 4 seeds the feed totals 30.
        repeat(25) { app.server.state.posts += Post("post-old-$it", "user-bob", "space-seldarel", now.minus(100L + it, ChronoUnit.HOURS), "Old post $it", emptyList(), null) }
        app.server.state.posts += Post("post-fresh", "user-bob", "space-seldarel", now, "Fresh from the club", emptyList(), null)

        // onRefresh is called directly instead of through a swipe gesture.
        social.onRefresh()
        val feed = app.waitFor { social.binding<FragmentSocialBinding>().feedList.takeIf { it.items().isNotEmpty() && it.feedTexts()[0] == "Fresh from the club" } }
        // Fewer than 30 items after the refresh shows that the feed loads in pages.
        assertTrue(feed.items().size < 30)
        // Each pass scrolls far down to ask for the next page, until all 30 are listed.
        app.waitFor { feed.scrollBy(0, 100_000); feed.takeIf { it.items().size == 30 } }

        assertEquals("Old post 24", feed.feedTexts().last())
    }

    // ---------- W3: like from the feed ----------

    @Test
    fun theHeartOfAPostInTheFeedUnlikesAndLikesIt() {
        val feed = openWall().feed()
        // The row's container is its heart. The newest seed starts liked by this user with 2
        // likes, so the first tap goes to 1 and the second back to 2.
        feed.row(0).findViewById<View>(R.id.container)!!.performClick()

        until { "user-alice" !in post("post-seed-4").likes }
        until { texts(feed.row(0)).contains("1") }
        feed.row(0).findViewById<View>(R.id.container)!!.performClick()

        until { "user-alice" in post("post-seed-4").likes }
        until { texts(feed.row(0)).contains("2") }
    }

    // ---------- W4, W5: create a post ----------

    @Test
    fun aTextPostIsPublishedAndShowsAtTheTopOfTheWall() {
        openWall().apply { feed() }.binding<FragmentSocialBinding>().fab.performClick()
        val creation = screen<SocialPostCreationView>().binding<FragmentSocialPostCreationBinding>()
        // The spaces around the text must be trimmed before the message is stored.
        creation.postInput.setText("  Rest day today  ")
        // In this form, hintText is the control that sends.
        creation.hintText.performClick()

        app.waitFor { app.server.state.posts.firstOrNull { it.message == "Rest day today" && it.authorId == "user-alice" } }
        // The wall must show 5 items, with the new post on top.
        app.waitFor { screen<SocialView>().binding<FragmentSocialBinding>().feedList.takeIf { it.items().size == 5 && it.feedTexts()[0] == "Rest day today" } }
    }

    @Test
    fun anEmptyPostSendsNothingAndLeavesTheButtonWorking() {
        openWall().apply { feed() }.binding<FragmentSocialBinding>().fab.performClick()
        val creation = screen<SocialPostCreationView>().binding<FragmentSocialPostCreationBinding>()
        // A blank message is sent first. It must not reach the server or block the button, so the
        // second try still goes through.
        creation.postInput.setText("   ")
        creation.hintText.performClick()
        creation.postInput.setText("Second try")
        creation.hintText.performClick()

        app.waitFor { app.server.state.posts.firstOrNull { it.message == "Second try" } }
        // Four seeds plus the second try: the blank attempt added nothing.
        assertEquals(5, app.server.state.posts.size)
    }

    @Test
    fun aPhotoPostWithAPickedTagIsPublishedAndEarnsTheTagsPoints() {
        openWall().apply { feed() }.binding<FragmentSocialBinding>().fab.performClick()
        val creation = screen<SocialPostCreationView>().binding<FragmentSocialPostCreationBinding>()
        // The form shows its named controls; the image block waits for a picked image.
        assertEquals(View.GONE, creation.contentLayout.visibility)
        assertTrue(creation.postInput.isShown && creation.postInput.hint.isNotBlank())
        viewWithText("Add a photo"); viewWithText("Close")
        viewWithText("Add a tag").performClick()
        viewWithText("DAILY"); viewWithText("MONTHLY")
        // The tag is picked by clicking the row that holds its label.
        rowOf(viewWithText("Club event")).performClick()

        // The picked tag's name is shown in errorText.
        app.waitFor { creation.errorText.text.toString().takeIf { it == "Club event" } }
        // The cropper is started for a result, and its intent is reused to answer it.
        val crop = app.waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // A small file whose Uri is handed back as the crop result.
        val photo = File(activity.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)) }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(Uri.fromFile(photo), null)))
        // The image block becomes visible only after the crop result arrives.
        app.waitFor { creation.contentLayout.takeIf { it.visibility == View.VISIBLE } }
        creation.postInput.setText("Picnic, part two")
        viewWithText("Publish").performClick()

        val created = app.waitFor { app.server.state.posts.firstOrNull { it.message == "Picnic, part two" } }
        // The post keeps the tag id and one image. A points record of 25 must reference the post's
        // id.
        assertEquals("tag-event", created.tagId)
        assertEquals(1, created.images.size)
        assertTrue(app.server.state.records.any { it.ref == created.id && it.points == 25.0 })
    }

    // ---------- W6: filter by tags ----------

    @Test
    fun filteringByATagShowsOnlyItsPosts() {
        val social = openWall()
        social.feed()
        // The right container of the wall's top bar opens the tag filter.
        screen<SocialWallView>().binding<FragmentSocialwallBinding>().topBar.binding.rightContainer.performClick()
        screen<SocialTagFilterView>()
        val box = viewWithText("Sport selfie")
        // The sheet opens with its checkboxes on screen, within reach of a tap.
        assertTrue(IntArray(2).also(box::getLocationOnScreen)[1] + box.height / 2 < box.resources.displayMetrics.heightPixels)
        (box as CheckBox).performClick()
        viewWithText("Apply").performClick()

        // Only the one seeded post with that tag remains.
        app.waitFor { social.binding<FragmentSocialBinding>().feedList.takeIf { it.feedTexts() == listOf("Morning run by the river.") } }
    }

    // ---------- W7-W12: a post's details ----------

    @Test
    fun aPostOpensWithItsCommentsOldestFirst() {
        // Row 2 holding the earlier comment and row 3 the later one shows oldest first.
        val list = openPost("Welcome to the challenge, everyone!").list(4)

        assertTrue(texts(list.row(0)).contains("Welcome to the challenge, everyone!"))
        assertTrue(texts(list.row(1)).contains("2 comments"))
        assertTrue(texts(list.row(2)).contains("Let's go Rockets!"))
        assertTrue(texts(list.row(3)).contains("Comets are ready."))
    }

    @Test
    fun aCommentIsPublishedUnderThePost() {
        val details = openPost("Who joins the Saturday ride?")
        details.list(2)
        val form = details.binding<FragmentSocialPostDetailsBinding>()
        // formLayout's inner edit text takes the comment, and imageView sends it.
        form.formLayout.editText!!.setText("I'm in!")
        form.imageView.performClick()

        app.waitFor { post("post-seed-3").comments.firstOrNull { it.message == "I'm in!" && it.authorId == "user-alice" } }
        val list = details.list(3)
        // The count row changes to the singular form.
        assertTrue(texts(list.row(1)).contains("1 comment"))
        assertTrue(texts(list.row(2)).contains("I'm in!"))
    }

    @Test
    fun anEmptyCommentSendsNothingAndLeavesTheButtonWorking() {
        val details = openPost("Who joins the Saturday ride?")
        details.list(2)
        val form = details.binding<FragmentSocialPostDetailsBinding>()
        // A send with the field empty must be ignored. singleOrNull below fails the wait if it had
        // added a comment.
        form.imageView.performClick()
        form.formLayout.editText!!.setText("Count me in")
        form.imageView.performClick()

        app.waitFor { post("post-seed-3").comments.singleOrNull()?.takeIf { it.message == "Count me in" } }
    }

    @Test
    fun theHeartOfAPostInItsDetailsLikesAndUnlikesIt() {
        val details = openPost("Who joins the Saturday ride?")
        val list = details.list(2)
        // Row 0 is the post itself, and its container is the heart.
        list.row(0).findViewById<View>(R.id.container)!!.performClick()

        until { "user-alice" in post("post-seed-3").likes }
        until { texts(list.row(0)).contains("1") }
        list.row(0).findViewById<View>(R.id.container)!!.performClick()
        until { "user-alice" !in post("post-seed-3").likes }
    }

    @Test
    fun theHeartOfACommentLikesAndUnlikesIt() {
        val list = openPost("Welcome to the challenge, everyone!").list(4)
        // The live server comment is kept, so its likes can be read after each tap.
        val gina = post("post-seed-1").comments.first { it.message == "Comets are ready." }
        list.row(3).findViewById<View>(R.id.container)!!.performClick()

        until { "user-alice" in gina.likes }
        until { texts(list.row(3)).contains("1") }
        list.row(3).findViewById<View>(R.id.container)!!.performClick()
        until { "user-alice" !in gina.likes }
    }

    private fun RecyclerView.swipeCallback(): ItemTouchHelper.Callback {
        // The ItemTouchHelper is attached as an item decoration, and single() requires exactly
        // one.
        val helper = (0 until itemDecorationCount).map { getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The private mCallback field is read by reflection, so the test can call onSwiped and
        // getMovementFlags directly.
        return ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
    }

    @Test
    fun swipingOnesOwnCommentAndConfirmingDeletesIt() {
        // Adds a comment by the signed-in user, so there is one of their own to swipe. With the
        // existing comment, the list then has 4 rows.
        post("post-seed-2").comments += stubs.server.Comment("comment-alice", "user-alice", Instant.now(), "Lovely river")
        val list = openPost("Morning run by the river.").list(4)
        // Brings row 3 into view so its holder exists.
        list.row(3)
        val own = list.findViewHolderForAdapterPosition(3)!!
        assertTrue(texts(own.itemView).contains("Lovely river"))
        // Calls onSwiped as if the row were swiped toward START, which asks for confirmation.
        list.swipeCallback().onSwiped(own, ItemTouchHelper.START)
        viewWithText("Delete this comment?")
        viewWithText("Delete").performClick()

        until { post("post-seed-2").comments.none { it.id == "comment-alice" } }
        until { texts(list.row(1)).contains("1 comment") }
    }

    @Test
    fun othersPostsHaveNoOptionsAndTheirCommentsCannotBeSwiped() {
        val details = openPost("Welcome to the challenge, everyone!")
        details.list(4)
        // titleText is the options control, shown on the user's own post.
        assertEquals(View.VISIBLE, details.binding<FragmentSocialPostDetailsBinding>().titleText.visibility)
        activity.onBackPressedDispatcher.onBackPressed()

        val others = screen<SocialView>().feed().let { feed -> feed.row(feed.feedTexts().indexOf("Morning run by the river.")) }
        others.performClick()
        // The post_id argument must match, so the details screen of the previous post is not
        // taken.
        val list = app.waitFor { screen<SocialPostDetailsView>().takeIf { it.requireArguments().getString("post_id") == "post-seed-2" } }.list(3)
        assertNotEquals(View.VISIBLE, screen<SocialPostDetailsView>().binding<FragmentSocialPostDetailsBinding>().titleText.visibility)
        list.row(2)
        val davids = list.findViewHolderForAdapterPosition(2)!!
        // Zero movement flags mean the comment cannot be swiped in any direction.
        assertEquals(0, list.swipeCallback().getMovementFlags(list, davids))
    }

    @Test
    fun theOptionsOfOnesOwnPostDeleteIt() {
        val details = openPost("Welcome to the challenge, everyone!")
        details.list(4)
        details.binding<FragmentSocialPostDetailsBinding>().titleText.performClick()
        viewWithText("Delete the post").performClick()
        viewWithText("Delete this post?")
        viewWithText("Delete").performClick()

        until { app.server.state.posts.none { it.id == "post-seed-1" } }
        // One of the four posts is gone, so the wall settles at 3 items.
        app.waitFor { screen<SocialView>().binding<FragmentSocialBinding>().feedList.takeIf { it.items().size == 3 } }
    }

    @Test
    fun aLikeOnAPostDeletedMeanwhileShowsTheServersMessage() {
        val feed = openWall().feed()
        // The post is removed on the server after the feed has loaded. Row 1 still shows it, and
        // the like request fails.
        app.server.state.posts.removeIf { it.id == "post-seed-3" }
        feed.row(1).findViewById<View>(R.id.container)!!.performClick()

        viewWithText("This post does not exist")
    }

    // ---------- W13: the blog ----------

    @Test
    fun theBlogListsItsPostsNewestFirstAndOpensOne() {
        openWall()
        // Tab index 1 is the blog page.
        screen<SocialWallView>().binding<FragmentSocialwallBinding>().tabs.getTabAt(1)!!.select()
        val blog = screen<BlogView>()
        // The list is looked up inside BlogView's own view and must hold three posts.
        val list = app.waitFor { blog.requireView().findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.items().size == 3 } }
        assertTrue(texts(list.row(0)).contains("First week results"))
        assertTrue(texts(list.row(2)).contains("The challenge is coming"))
        list.row(1).performClick()

        val details = screen<BlogDetailsView>().binding<FragmentBlogDetailsBinding>()
        app.waitFor { texts(details.root).takeIf { it.contains("Five stretches after a run") } }
    }

    @Test
    fun withoutTheBlogTheWallHasOnlyTheSocialPageAndNoTabs() {
        // The cast makes the space map writable. The new feature list leaves the blog out.
        @Suppress("UNCHECKED_CAST")
        (app.server.state.space as MutableMap<String, Any?>)["featuresEnabled"] = listOf("socialWall", "socialtag")
        openWall().feed()

        val wall = screen<SocialWallView>().binding<FragmentSocialwallBinding>()
        // A single pager page and hidden tabs are expected.
        assertEquals(1, wall.viewPager.adapter!!.itemCount)
        assertFalse(wall.tabs.isShown)
    }
}
