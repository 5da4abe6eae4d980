/*
 * Collects stateless helpers for views and navigation. They read the app version, choose a
 * navigate overload, convert dp, apply tints and text appearances, and mark keyword matches in
 * text with bold or underline spans.
 */
package co.seldarel.squadr.presentation.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.navigation.NavController
import co.seldarel.squadr.presentation.custom.ColoredUnderlineSpan
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation

object Utils {
    fun getAppVersionName(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The !! throws NullPointerException when the package reports no version name.
        return packageInfo.versionName!!
    }

    fun navigate(navController: NavController, navigation: NavigationWithAnimation) {
        // navOptions wins when both are set, so in that case the extras are ignored.
        if (navigation.navOptions != null) {
            navController.navigate(navigation.navDirections, navigation.navOptions!!)
        } else if (navigation.extras != null) {
            navController.navigate(navigation.navDirections, navigation.extras!!)
        } else {
            navController.navigate(navigation.navDirections)
        }
    }

    fun dpToPx(context: Context, pixel: Float): Float {
        // Scales by display density: at density 2.0, an input of 8 becomes 16.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, context.resources.displayMetrics)
    }

    fun highlightKeywords(text: String, searchKeywords: Array<String>): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        searchKeywords.forEach { keyword ->
            // An empty keyword would match at the same index forever
            if (keyword.isEmpty()) return@forEach
            // The search ignores case and resumes after each match, so matches never overlap: aaaa
            // with aa marks 0..2 and 2..4.
            var startIndexOfLink = text.indexOf(keyword, 0, true)
            val searchWordLen = keyword.length
            while (startIndexOfLink >= 0) {
                // Indices found in text are valid in spannable because it was built from the same
                // string; spans from different keywords may overlap.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndexOfLink,
                    startIndexOfLink + searchWordLen,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                startIndexOfLink = text.indexOf(keyword, startIndexOfLink + searchWordLen, true)
            }
        }
        return spannable
    }

    fun setBackgroundTint(view: View, color: Int) {
        view.background?.apply {
            // MULTIPLY blends the color into the existing background; a view with no background is
            // left unchanged.
            setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
        }
    }

    fun setTextStyle(view: TextView, @StyleRes style: Int) {
        // API 23 and up call the platform method directly; older versions go through
        // TextViewCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(style)
        } else {
            TextViewCompat.setTextAppearance(view, style)
        }
    }

    fun underlineKeywords(text: String, searchKeywords: Array<String>, underlineColor: Int): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        searchKeywords.forEach { keyword ->
            // An empty keyword would match at the same index forever
            if (keyword.isEmpty()) return@forEach
            // Uses the same case-insensitive, non-overlapping search as highlightKeywords, but
            // each match gets a ColoredUnderlineSpan in underlineColor.
            var startIndexOfLink = text.indexOf(keyword, 0, true)
            val searchWordLen = keyword.length
            while (startIndexOfLink >= 0) {
                spannable.setSpan(
                    ColoredUnderlineSpan(underlineColor),
                    startIndexOfLink,
                    startIndexOfLink + searchWordLen,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                startIndexOfLink = text.indexOf(keyword, startIndexOfLink + searchWordLen, true)
            }
        }
        return spannable
    }
}
