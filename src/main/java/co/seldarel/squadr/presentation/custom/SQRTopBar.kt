/*
 * Title bar view that inflates its own data-binding layout into itself and reads its title and
 * side-container visibilities from XML attributes. Tapping the left container navigates up. The
 * title flows through the binding's text variable, which setCustomTitle and the extension setters
 * also write.
 */
package co.seldarel.squadr.presentation.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ViewSqrtopbarBinding
import co.seldarel.squadr.presentation.utils.ResourcesManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SQRTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    val resourcesManager: ResourcesManager by inject()

    /**
     * Initialized before the init block, because Kotlin runs property initializers and init blocks
     * in declaration order. attachToRoot true makes this bar the layout's parent.
     */
    var binding: ViewSqrtopbarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_sqrtopbar,
        this,
        true
    )

    init {
        // Layout-preview placeholder. binding.text is reassigned from the attributes just below,
        // to null when topBarTitle is absent.
        if (isInEditMode) {
            binding.text = "Title"
            binding.titleView.text = "Title"
            binding.titleView.setTextColor(Color.BLACK)
            binding.titleView.visibility = View.VISIBLE
        }

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.C1, 0, 0)
        binding.text = attributes.getString(R.styleable.C1_topBarTitle)
        // getInt stores the raw attribute value as a View visibility constant. With no attributes,
        // the left side is visible and the right side is invisible but still takes space.
        binding.leftContainer.visibility = attributes.getInt(R.styleable.C1_topBarLeftVisibility, View.VISIBLE)
        binding.rightContainer.visibility = attributes.getInt(R.styleable.C1_topBarRightVisibility, View.INVISIBLE)
        // Recycled only after every attribute has been read.
        attributes.recycle()

        binding.resourcesManager = resourcesManager
        binding.leftContainer.setOnClickListener(::onBackClick)
    }

    /**
     * findNavController searches this view's ancestors, so a tap throws if the bar is not inside a
     * navigation host.
     */
    private fun onBackClick(v: View) = findNavController().navigateUp()

    fun setCustomTitle(title: String) {
        binding.text = title
    }
}
