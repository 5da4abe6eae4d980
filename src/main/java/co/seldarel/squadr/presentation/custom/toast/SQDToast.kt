/*
 * Shows an error or message banner by creating a Snackbar with empty text and placing a data-bound
 * error layout inside it. The constructor positions the snackbar by gravity, makes its background
 * transparent, inserts the layout and makes taps dismiss it. setError, setMessage and hideSubtitle
 * fill that layout and return this for chaining, and show displays it, as in SQDToast(ctx,
 * root).setError(e).show().
 */
package co.seldarel.squadr.presentation.custom.toast

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.databinding.ToastErrorBinding
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.showView
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.Utils
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SQDToast(context: Context, view: View, duration: Int = Snackbar.LENGTH_LONG, gravity: Int = Gravity.TOP) : KoinComponent {
    private val snackbar: Snackbar
    private var binding: ToastErrorBinding? = null

    /**
     * Koin resolves this lazily on first access, which happens inside init when the layout is
     * bound.
     */
    val resourcesManager: ResourcesManager by inject()

    init {
        snackbar = Snackbar.make(view, "", duration)
        // Gravity takes effect only when the snackbar view carries CoordinatorLayout or
        // FrameLayout params; with any other params it keeps its default position.
        if (snackbar.view.layoutParams is CoordinatorLayout.LayoutParams) {
            val params = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = gravity
            snackbar.view.layoutParams = params
        } else if (snackbar.view.layoutParams is FrameLayout.LayoutParams) {
            val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
            params.gravity = gravity
            snackbar.view.layoutParams = params
        }
        // Transparent so the inflated error layout alone supplies the visuals.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        // Tapping the anchor view also dismisses the snackbar; this replaces any click listener
        // the view already had.
        view.setOnClickListener { view -> dismissSnackbarOnClick(snackbar, view) }

        // Add our custom view to the Snackbar's layout
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Adds 16 dp of top padding above the inserted layout.
        snackbarLayout.setPadding(0, Utils.dpToPx(context, 16f).toInt(), 0, 0)
        binding = ToastErrorBinding.inflate(LayoutInflater.from(context))
        binding?.also {
            it.setResourcesManager(resourcesManager)
            // Index 0 places the custom layout before the snackbar's own content view.
            snackbarLayout.addView(it.getRoot(), 0)
        }
        // Tapping the banner itself dismisses it.
        snackbar.getView().setOnClickListener { view -> dismissOnClick(view) }
    }


    private fun dismissOnClick(view: View) {
        snackbar.dismiss()
    }

    private fun dismissSnackbarOnClick(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    /**
     * Hides only detailText; backgroundView keeps whatever visibility setError gave it.
     */
    fun hideSubtitle(): SQDToast {
        binding?.detailText?.hideView()
        return this
    }

    /**
     * Returns this so the call chains before show.
     */
    fun setError(error: SQDError): SQDToast {
        binding?.also {
            val details = error.describe()
            it.messageText.text = error.message
            // messageText is always set. detailText and the divider (backgroundView) appear only when describe()
            // returns non-empty text.
            if (details.isNotEmpty()) {
                it.detailText.text = error.describe()
                it.detailText.showView()
                it.backgroundView.showView()
            }
        }
        return this
    }

    /**
     * Replaces only the main line; detailText and its divider keep their current state.
     */
    fun setMessage(message: String): SQDToast {
        binding?.also {
            it.messageText.text = message
        }
        return this
    }

    /**
     * Call after the setters; the banner closes after the constructor's duration or on a tap.
     */
    fun show() {
        snackbar.show()
    }
}
