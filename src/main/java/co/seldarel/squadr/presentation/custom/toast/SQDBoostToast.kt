/*
 * Toast that shows the boost layout bound to a ResourcesManager, placed at the bottom centre for a
 * long duration. setMargin(0f, 0.1f) lifts it by a tenth of the screen height, for example about
 * 200 px on a 2000 px tall screen. The inflated root replaces the default toast text view.
 */
package co.seldarel.squadr.presentation.custom.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ToastBoostBinding
import co.seldarel.squadr.presentation.utils.ResourcesManager

class SQDBoostToast(
    context: Context,
    resourcesManager: ResourcesManager
) : Toast(context) {

    init {
        val binding = DataBindingUtil.inflate<ToastBoostBinding>(
            LayoutInflater.from(context),
            R.layout.toast_boost,
            null,
            false
        )
        binding.setResourcesManager(resourcesManager)
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        setMargin(0f, 0.1f)
        duration = LENGTH_LONG
        view = binding.getRoot()
    }
}
