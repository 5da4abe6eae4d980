/*
 * A FrameLayout that inflates the chip layout into itself through data binding and styles the chip
 * text with values from a ResourcesManager injected by Koin. Everything runs during construction:
 * inflation first, then the text colour, the text appearance and the font. After that, callers
 * only set the bound text or tint through the SQDChip extension functions.
 */
package co.seldarel.squadr.presentation.custom.chip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ViewChipBinding
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlin.jvm.JvmOverloads
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SQDChip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context, attrs, defStyleAttr), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens inside init, so a missing
     * definition makes construction fail.
     */
    val resourcesManager: ResourcesManager by inject()

    /**
     * Always assigned in init, so the extension functions that read it can rely on it being set.
     */
    lateinit var binding: ViewChipBinding
    var theme = SQDChipTheme.DEFAULT

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child and binding.root
        // sits inside this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chip, this, true)
        theme = SQDChipTheme.DEFAULT

        // Sample text that appears only in layout previews.
        if (isInEditMode) {
            binding.text = "Chip"
        }

        binding.chipText.setTextColor(resourcesManager.textDarkColor)
        binding.chipText.setTextAppearance(R.style.TextAppearance_Chip)
        binding.chipText.typeface = ResourcesCompat.getFont(context, resourcesManager.mediumFontId)
    }
}
