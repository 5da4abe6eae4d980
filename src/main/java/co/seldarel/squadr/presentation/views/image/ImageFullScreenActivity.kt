/*
 * Shows one image, loaded from a URL passed in the launching intent, at full screen and lets the
 * user pinch to zoom it. onCreate binds the layout, makes the button leave through onBackPressed,
 * loads the image, and creates a ScaleGestureDetector. onTouchEvent feeds every touch to that
 * detector, whose ScaleListener updates the shared scaleFactor and applies it to the image view.
 * onDestroy clears the binding and detector, so the null-safe calls after that do nothing.
 */
package co.seldarel.squadr.presentation.views.image

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImageUrl
import co.seldarel.squadr.presentation.databinding.ActivityImageFullScreenBinding
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlin.math.max
import kotlin.math.min

import org.koin.android.ext.android.inject

class ImageFullScreenActivity : AppCompatActivity(R.layout.activity_image_full_screen) {

    private val resourcesManagerLazy = inject<ResourcesManager>()
    val resourcesManager: ResourcesManager
        get() = resourcesManagerLazy.value

    /**
     * Cumulative zoom applied to both axes, starting at 1.0 so the image first shows unscaled.
     */
    private var scaleFactor = 1.0f
    private var scaleDetector: ScaleGestureDetector? = null
    private var binding: ActivityImageFullScreenBinding? = null

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.a, R.anim.d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityImageFullScreenBinding>(
            this,
            R.layout.activity_image_full_screen
        )?.also { binding ->
            binding.setResources(resourcesManager)

            binding.fullScreenButton.setOnClickListener {
                onBackPressed()
            }

            // With no URL extra, the activity leaves through onBackPressed so the exit transition
            // still plays.
            val imageUrl = intent.getStringExtra("intent_image_url")

            if (imageUrl == null) {
                onBackPressed()
            } else {
                binding.fullScreenImage.loadImageUrl(imageUrl)
            }
        }

        // Initialise a scale gesture detector to receive scale gesture output in the ScaleListener
        scaleDetector = ScaleGestureDetector(this, ScaleListener())
    }

    override fun onDestroy() {
        binding = null
        scaleDetector = null
        super.onDestroy()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // For example, 2.0 times a reported 1.1 gives 2.2, while 9.5 times 1.2 gives 11.4,
            // which is clamped to 10.
            scaleFactor *= scaleGestureDetector.scaleFactor
            // Keep the scale between 1.0 (100%) and 10.0
            scaleFactor = max(1.0f, min(scaleFactor, 10.0f))

            binding?.fullScreenImage?.scaleX = scaleFactor
            binding?.fullScreenImage?.scaleY = scaleFactor
            // Returning true marks the step as handled, so the detector's next factor is measured
            // from this point rather than accumulated.
            return true
        }
    }
}
