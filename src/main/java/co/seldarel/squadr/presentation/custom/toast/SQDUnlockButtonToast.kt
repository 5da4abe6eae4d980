/*
 * Wraps a Material Snackbar so that it appears at the top of the screen with a custom inflated
 * layout instead of the default message text. The constructor does all of the setup: it builds the
 * snackbar, moves it to the top, clears its background, adds the tinted layout, and makes taps
 * dismiss it. Callers then set the label text with setMessage and call show.
 */
package co.seldarel.squadr.presentation.custom.toast

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import co.seldarel.squadr.presentation.databinding.ToastUnlockButtonBinding
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.Utils
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SQDUnlockButtonToast(context: Context, view: View, duration: Int = Snackbar.LENGTH_SHORT) : KoinComponent {

    val resourcesManager: ResourcesManager by inject()
    private val snackbar: Snackbar
    private var binding: ToastUnlockButtonBinding? = null

    init {
        val snackbar = Snackbar.make(view, "", duration)
        // Gravity is only changed when the snackbar's layout params are one of these two types;
        // with any other parent the snackbar keeps its default position.
        if (snackbar.view.layoutParams is CoordinatorLayout.LayoutParams) {
            val params = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP
            snackbar.view.layoutParams = params
        } else if (snackbar.view.layoutParams is FrameLayout.LayoutParams) {
            val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            snackbar.view.layoutParams = params
        }
        // The transparent background means only the inflated layout's own styling is visible.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        // This replaces any click listener the anchor view already had, so tapping that view
        // dismisses the snackbar.
        view.setOnClickListener { dismissSnackbar(snackbar, it) }
        this.snackbar = snackbar

        val snackView = snackbar.view as Snackbar.SnackbarLayout
        // The 16dp value is converted to pixels and applied as top padding only, so the content
        // sits away from the top edge.
        snackView.setPadding(0, Utils.dpToPx(context, 16F).toInt(), 0, 0)
        val binding = ToastUnlockButtonBinding.inflate(LayoutInflater.from(context))
        binding.resourcesManager = resourcesManager
        // SRC_ATOP tints the icon with onSecondaryColor while keeping the icon's transparent
        // areas.
        binding.icon.setColorFilter(PorterDuffColorFilter(resourcesManager.onSecondaryColor, PorterDuff.Mode.SRC_ATOP))
        // Index 0 places the custom layout ahead of the snackbar's built-in children.
        snackView.addView(binding.root, 0)
        this.binding = binding

        snackbar.view.setOnClickListener { dismissOnClick(this, it) }
    }

    fun dismiss() = this.snackbar.dismiss()

    fun setMessage(text: String): Snackbar {
        // The binding is assigned in init, so after construction the label is set and the Snackbar
        // is returned for chaining.
        binding?.label?.text = text
        return this.snackbar
    }

    fun show() = this.snackbar.show()

    companion object {

        private fun dismissOnClick(SQDUnlockButtonToast: SQDUnlockButtonToast, view: View) = SQDUnlockButtonToast.snackbar.dismiss()

        private fun dismissSnackbar(snackbar: Snackbar, view: View) = snackbar.dismiss()

    }

}
