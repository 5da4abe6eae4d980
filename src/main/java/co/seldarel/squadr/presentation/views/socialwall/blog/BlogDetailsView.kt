/*
 * Shows one blog post. On view creation it binds the layout, subscribes to the view model's state
 * and navigation streams, then asks the view model to load the post whose id came through the
 * navigation arguments. Each state update does one of four things: it shows the progress bar,
 * triggers a back press, shows an error toast, or renders the post. To render the post it wraps
 * the post's HTML in a page with a generated stylesheet and loads it into a WebView. The binding
 * exists only between onViewCreated and onDestroyView, so every handler reaches the views through
 * null-checked calls.
 */
package co.seldarel.squadr.presentation.views.socialwall.blog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentBlogDetailsBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel
import okhttp3.internal.toHexString
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlogDetailsView : Fragment(R.layout.fragment_blog_details) {

    private val viewModel: BlogDetailsStateViewModel by viewModel()

    private var binding: FragmentBlogDetailsBinding? = null

    /**
     * Builds the CSS injected into the post page by interpolating the font family and theme
     * colors. Because the later "li, p" rule sets p again, paragraphs end up at 12px rather than
     * the body's 16px.
     */
    private fun buildStyleSheet(fontFamily: String): String {
        // The hex value is ARGB; the first two characters (alpha) are dropped
        val linkColor = "#" + viewModel.resourcesManager.linkColor().toHexString().substring(2)
        // For an opaque color such as 0xFF1A73E8, toHexString gives "ff1a73e8", and substring(2)
        // leaves "1a73e8", so the CSS receives "#1a73e8".
        val textColor = "#" + viewModel.resourcesManager.textColor().toHexString().substring(2)
        return """                img {
                    max-height: 100%;
                    min-height: 100%;
                    height:auto;
                    max-width: 100%;
                    width:auto;
                    margin-bottom:5px;
                }
                iframe {
                    width:100%;
                    height:250px;
                }
                body {
                    font-family: $fontFamily, sans-serif;
                    font-style: normal;
                    font-size: 16px;
                    line-height: 24px;
                    padding-left: 8px;
                    padding-right: 8px;
                }
                h1 {
                    font-style: normal;
                    font-weight: 800;
                    line-height: 36px;
                    font-size: 38px;
                    color: $textColor;
                }
                h2 {
                    font-style: normal;
                    font-weight: 800;
                    line-height: 34px;
                    font-size: 28px;
                    color: $textColor;
                }
                h3 {
                    font-style: normal;
                    font-weight: normal;
                    line-height: 33px;
                    font-size: 24px;
                    color: $textColor;
                }
                h4 {
                    font-style: normal;
                    font-weight: normal;
                    line-height: 32px;
                    font-size: 20px;
                    color: $textColor;
                }
                p {
                    font-style: normal;
                    color: $textColor;
                }
                b {
                    font-weight: bold;
                    line-height: 16px;
                }
                li, p {
                    font-size: 12px;
                    font-style: normal;
                    color: $textColor;
                }
                a {
                    text-decoration-line: underline;
                    font-weight: bold;
                    color: ${linkColor};
                }
                a:link {
                    font-weight: bold;
                    color: ${linkColor};
                }"""
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties both subscriptions to the current view, so they
        // stop with it and are registered again on the next onViewCreated.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        viewModel.navigation.observe(viewLifecycleOwner) { nav ->
            handleNavigation(nav)
        }
    }

    private fun handleState(state: BlogDetailsState) {
        // Loading shows the spinner without clearing earlier content, and Back hands control to
        // the activity's back handling.
        when (state) {
            is BlogDetailsState.Loading -> binding?.progressBar?.show()
            is BlogDetailsState.Back -> activity?.onBackPressed()
            is BlogDetailsState.Error -> {
                binding?.progressBar?.hide()
                // If the fragment has no activity there is nowhere to show the toast, so the error
                // is dropped after the progress bar is hidden.
                val container = activity?.findViewById<View>(android.R.id.content) ?: return
                SQDToast(container.context, container).setError(state.error).show()
            }
            is BlogDetailsState.UpdateBlogPost -> {
                // Fills the data-bound post fields; the HTML body is rendered separately in the
                // WebView below.
                binding?.setBlogPresentation(state.blogPost)
                binding?.let {
                    val fontFamily = viewModel.resourcesManager.fontFamilyName
                    val styleSheet = buildStyleSheet(fontFamily)
                    val content: String = state.blogPost.content.html
                    // Turns on JavaScript and DOM storage for the post HTML, and wide viewport
                    // lets the page's own viewport meta tag set the layout width.
                    it.contentWebView.settings.javaScriptEnabled = true
                    it.contentWebView.settings.useWideViewPort = true
                    it.contentWebView.settings.domStorageEnabled = true
                    it.contentWebView.settings.loadsImagesAutomatically = true
                    // The page template has two %s slots that String.format fills in order: the
                    // stylesheet, then the post HTML. Both are passed as arguments, so percent
                    // signs inside them, such as "100%" in the CSS, are not read as format codes.
                    // The font family is interpolated into the Google Fonts link before
                    // formatting.
                    val totalContent = """<!doctype html>
    <html>
       <header>
       <link            rel="preconnect"            href="https://fonts.googleapis.com">
       <link            rel="preconnect"            href="https://fonts.gstatic.com" crossorigin>
       <link            href="https://fonts.googleapis.com/css2?family=$fontFamily:wght@200;300;400;500;600;700;800&display=swap"            rel="stylesheet">
       <meta charset="UTF-8" />
       <meta name='viewport'            content='width=device-width,            initial-scale=1.0,            maximum-scale=1.0,            minimum-scale=1.0,            user-scalable=no'>
       </header>
       <style type='text/css'>
           %s
       </style>
       <body>%s</body>
    </html>"""
                    val baseURL = "https://www.community-blog.example/blog"
                    // The base URL resolves relative links and images in the post and is also used
                    // as the history URL.
                    it.contentWebView.loadDataWithBaseURL(baseURL, String.format(totalContent, styleSheet, content), "text/html", "UTF-8", baseURL)
                }
                binding?.progressBar?.hide()

            }
        }
    }

    private fun handleNavigation(navigation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigation)
    }

    private fun bindView(view: View) {
        // Gives the layout the view model so its data-binding expressions can read from it.
        binding = FragmentBlogDetailsBinding.bind(view).apply {
            setViewModelState(this@BlogDetailsView.viewModel)
        }
    }

    override fun onDestroyView() {
        // Clearing the reference lets the view hierarchy be collected while the fragment instance
        // survives, for example on the back stack; later callbacks then see null and skip their
        // view work.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs resolves lazily and builds BlogDetailsViewArgs from the fragment's arguments
        // when postId is first read.
        val args: BlogDetailsViewArgs by navArgs()
        // Binding before observing means the first state that reaches handleState already finds
        // the views. Loading starts only after both observers are attached.
        bindView(view)
        observeViewModel()
        viewModel.loadBlogPost(args.postId)
    }

}
