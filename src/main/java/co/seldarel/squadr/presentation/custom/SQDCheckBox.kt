/*
 * Material check box styled in code, with button tint, text appearance and text color taken from
 * an injected ResourcesManager.
 */
package co.seldarel.squadr.presentation.custom

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.widget.TextViewCompat
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.utils.ResourcesManager
import com.google.android.material.checkbox.MaterialCheckBox
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SQDCheckBox(context: Context) : MaterialCheckBox(context), KoinComponent {
    /**
     * Resolved lazily from Koin on first use in init, so Koin must be started before any instance
     * is built.
     */
    val resourcesManager: ResourcesManager by inject()

    init {
        // The first matching state set wins, so disabled boxes get defaultPrimaryColor and enabled
        // ones textDarkColor.
        this.buttonTintList =  ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(resourcesManager.defaultPrimaryColor, resourcesManager.textDarkColor)
        )
        TextViewCompat.setTextAppearance(
            this,
            R.style.i
        )
        // Set after the text appearance so this color overrides any the style applies.
        setTextColor(resourcesManager.textDarkColor)
    }
}
