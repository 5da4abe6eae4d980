/*
 * Holds the app's current theme and language, and answers lookups for colors, drawables and
 * localized strings. The constructor reads saved choices from preferences and falls back to color
 * resources. applyWhiteLabel then replaces the theme at run time and saves the colors it receives.
 * Strings and plurals go through LokaliseResources, while color and drawable names are resolved
 * against the app package's own resources. The role accessors at the bottom hold no state: each
 * reads a field at call time, so some follow the current theme while others stay on the defaults
 * read at construction.
 */
package co.seldarel.squadr.presentation.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDFont
import co.seldarel.squadr.common.entities.SQDIconPack
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.environment.WhiteLabelPresentationEntity
import co.seldarel.squadr.presentation.entities.iconPack.DefaultIconPack
import co.seldarel.squadr.presentation.entities.iconPack.ISQDIconPack
import co.seldarel.squadr.presentation.entities.iconPack.VVIconPack
import com.lokalise.sdk.LokaliseResources
import java.util.Locale

/**
 * Building an instance has side effects: resolving the locale changes the process default locale
 * and writes user_locale to preferences.
 */
class ResourcesManager(appContext: Context, val preferences: SQRPreferences) {

    private val context: Context
    private val lokaliseResources: LokaliseResources

    val resourceVersion = 0
    /**
     * The default colors are read once here and no method reassigns them, so any accessor built on
     * them ignores the white label.
     */
    val defaultTextLightColor = ContextCompat.getColor(appContext, R.color.n)
    val defaultPrimaryColor = ContextCompat.getColor(appContext, R.color.c)
    val defaultSecondaryColor = ContextCompat.getColor(appContext, R.color.d)
    val defaultOnPrimaryColor = ContextCompat.getColor(appContext, R.color.e)
    val defaultOnSecondaryColor = ContextCompat.getColor(appContext, R.color.f)
    val defaultTextDarkColor = ContextCompat.getColor(appContext, R.color.g)
    val defaultDividerColor = ContextCompat.getColor(appContext, R.color.h)
    val defaultSurfaceColor = ContextCompat.getColor(appContext, R.color.b)
    val defaultErrorColor = ContextCompat.getColor(appContext, R.color.a)
    /**
     * Private, and read only by keywordHighlight, successColor and successBackgroundColor.
     */
    private val defaultHighlightColor = ContextCompat.getColor(appContext, R.color.m)

    /**
     * Live theme colors: init sets them from preferences and applyWhiteLabel replaces them.
     */
    var primaryColor: Int
    var secondaryColor: Int
    var onPrimaryColor: Int
    var onSecondaryColor: Int

    var textLightColor: Int
    var textDarkColor: Int
    /**
     * These starting font ids match the DEFAULT branch of applyFont, but init always calls
     * applyFont, so they are overwritten before construction ends.
     */
    var titleFontId = R.font.b
        private set
    var headlineFontId = R.font.b
        private set
    var bodyFontId = R.font.a
        private set
    var labelFontId = R.font.a
        private set
    var numberFontId = R.font.a
        private set
    var monoFontId = R.font.a
        private set
    var lightFontId = R.font.a
        private set
    var subtitleFontId = R.font.e
        private set
    var captionFontId = R.font.e
        private set
    var buttonFontId = R.font.e
        private set
    var overlineFontId = R.font.e
        private set
    var smallFontId = R.font.d
        private set
    var largeFontId = R.font.d
        private set
    var mediumFontId = R.font.d
        private set
    var tinyFontId = R.font.a
        private set
    private var accentFontId = R.font.d
    var iconFontId = R.font.c
        private set
    var hintFontId = R.font.i
        private set
    var strongFontId = R.font.i
        private set
    var regularFontId = R.font.f
        private set
    var fontFamilyName: String = SQDFont.DEFAULT.value
        private set
    /**
     * All three lateinit fields are assigned in init, so they are set once construction finishes.
     */
    lateinit var shape: SQDShape
        private set
    lateinit var iconPack: ISQDIconPack
        private set
    lateinit var locale: Locale
        private set

    init {
        lokaliseResources = LokaliseResources(appContext)
        context = appContext
        // The locale is resolved first and saved, so even a fresh install has user_locale written
        // once construction ends.
        locale = resolveLocale()
        // Each color takes the saved value, or a color resource when the key is missing; the cast
        // throws ClassCastException if the key holds another type. The text color fallbacks use
        // the same resources as defaultTextLightColor and defaultTextDarkColor, so they equal
        // those until a white label arrives.
        primaryColor = preferences.all["white_label_color_primary"] as Int? ?: ContextCompat.getColor(appContext, R.color.k)
        secondaryColor = preferences.all["white_label_color_secondary"] as Int? ?: ContextCompat.getColor(appContext, R.color.l)
        onPrimaryColor = preferences.all["white_label_color_on_primary"] as Int? ?: ContextCompat.getColor(appContext, R.color.i)
        onSecondaryColor = preferences.all["white_label_color_on_secondary"] as Int? ?: ContextCompat.getColor(appContext, R.color.j)
        textLightColor = preferences.all["white_label_color_text_light"] as Int? ?: ContextCompat.getColor(appContext, R.color.n)
        textDarkColor = preferences.all["white_label_color_text_dark"] as Int? ?: ContextCompat.getColor(appContext, R.color.g)
        shape = SQDShape.fromValue(preferences.all["white_label_shape"] as String?)
        // Only VV selects VVIconPack; any other result of fromValue gives DefaultIconPack.
        iconPack = when(SQDIconPack.fromValue(preferences.all["white_label_icon_pack"] as String?)) {
            SQDIconPack.VV -> VVIconPack()
            else -> DefaultIconPack()
        }
        // The font is applied last and overwrites every initial font id.
        applyFont(SQDFont.fromValue(preferences.all["white_label_font"] as String?))
    }

    fun getColorByName(name: String, defaultColor: Int = 0): Int {
        // getIdentifier returns 0 when nothing matches, so an unknown name yields defaultColor,
        // which is 0 unless the caller passes one.
        val resId = context.resources.getIdentifier(name, "color", context.packageName)
        return if(resId != 0) {
            context.getColor(resId)
        } else {
            defaultColor
        }
    }

    /**
     * Returns a resource id rather than a Drawable; an unknown name gives back placeHolderResId
     * unchanged.
     */
    fun getDrawableByName(resName: String, placeHolderResId: Int): Int {
        val resId = context.resources.getIdentifier(resName, "drawable", context.packageName)
        return if(resId != 0) {
            resId
        } else {
            placeHolderResId
        }
    }

    fun getStringByName(name: String): String {
        // A zero id counts as not found, and the key itself is returned, so a missing translation
        // shows its raw name instead of throwing.
        val resId = lokaliseResources.getIdentifier(name, "string", context.packageName)
        return if(resId != 0) {
            lokaliseResources.getString(resId)
        } else {
            name
        }
    }

    fun getString(resId: Int): String {
        return lokaliseResources.getString(resId)
    }

    /**
     * quantity picks the plural form and formatArg fills its placeholder, so they can differ:
     * quantity 1 selects the one form while formatArg 5 is printed.
     */
    fun formatQuantityString(resId: Int, quantity: Int, formatArg: Int): String {
        return lokaliseResources.getQuantityString(resId, quantity, formatArg)
    }

    /**
     * Example: quantity 0 with a zeroResId returns that plain string; quantity 0 without one goes
     * to the plural resource, where English picks the other form and prints 0.
     */
    fun formatPlural(quantity: Int, pluralResId: Int, zeroResId: Int?): String {
        // Priority 1: zero special-case
        if (zeroResId != null && quantity == 0) {
            return lokaliseResources.getString(zeroResId)
        }

        // Priority 2: standard CLDR plural
        return lokaliseResources.getQuantityString(pluralResId, quantity, quantity)
    }

    /**
     * The stored user_locale is tried first; only if none exists is the system's first locale
     * string, such as en_US, used. applyLocale stores that string, so later calls keep returning
     * it even after the system language changes. The !! cannot throw, because a non-null default
     * always reaches applyLocale, which always assigns locale.
     */
    fun resolveLocale(): Locale {
        fun recoverFromPreferences(defaultValue: String?): Locale? {
            // as? gives null for a missing or non-text entry, so the default takes over.
            val customLocale = preferences.all["user_locale"] as? String ?: defaultValue
            customLocale?.let {
                applyLocale(it)
                return this.locale
            }
            return null
        }
        return recoverFromPreferences(null)
            ?: recoverFromPreferences(Resources.getSystem().configuration.locales.get(0).toString())!!
    }

    /**
     * Splits on underscore: en_US gives Locale(en, US) and fr gives Locale(fr), and any parts
     * after the second are dropped. split always returns at least one element, so the guard never
     * skips.
     */
    fun applyLocale(code: String) {
        val parts = code.split("_")
        if (parts.isNotEmpty()) {
            val localeLang = parts[0]
            val localeCountry = if (parts.size > 1) parts[1] else null

            val locale = localeCountry?.let { Locale(localeLang, it) } ?: Locale(localeLang)

            this.locale = locale
            // Changes the default locale for the whole process, then stores its toString form so
            // resolveLocale finds it on the next start.
            Locale.setDefault(locale)
            preferences.put("user_locale", this.locale.toString())
        }
    }

    /**
     * A null color keeps its current value. Each present color is converted with toInt(), saved
     * under the key init reads, and applied. Shape, icon pack and font are always replaced, but
     * this method does not write them to preferences.
     */
    fun applyWhiteLabel(whiteLabel: WhiteLabelPresentationEntity) {
        whiteLabel.primaryColor?.let {
            val primaryColor = it.toInt()
            preferences.put("white_label_color_primary", primaryColor)
            this.primaryColor = primaryColor
        }
        whiteLabel.onPrimaryColor?.let {
            val onPrimaryColor = it.toInt()
            preferences.put("white_label_color_on_primary", onPrimaryColor)
            this.onPrimaryColor = onPrimaryColor
        }
        whiteLabel.secondaryColor?.let {
            val secondaryColor = it.toInt()
            preferences.put("white_label_color_secondary", secondaryColor)
            this.secondaryColor = secondaryColor
        }
        whiteLabel.onSecondaryColor?.let {
            val onSecondaryColor = it.toInt()
            preferences.put("white_label_color_on_secondary", onSecondaryColor)
            this.onSecondaryColor = onSecondaryColor
        }
        whiteLabel.textLightColor?.let {
            val textLightColor = it.toInt()
            preferences.put("white_label_color_text_light", textLightColor)
            this.textLightColor = textLightColor
        }
        whiteLabel.textDarkColor?.let {
            val textDarkColor = it.toInt()
            preferences.put("white_label_color_text_dark", textDarkColor)
            this.textDarkColor = textDarkColor
        }
        shape = whiteLabel.shape
        iconPack = when(whiteLabel.iconPack) {
            SQDIconPack.VV -> VVIconPack()
            else -> DefaultIconPack()
        }
        applyFont(whiteLabel.font)
    }

    /**
     * Both branches assign all twenty font ids, so switching fonts leaves no id from the previous
     * choice behind.
     */
    private fun applyFont(sqdFont: SQDFont) {
        when(sqdFont) {
            SQDFont.RELATIVE -> {
                fontFamilyName = "Relative Book"
                titleFontId = R.font.g
                headlineFontId = R.font.g
                bodyFontId = R.font.g
                lightFontId = R.font.g
                regularFontId = R.font.g
                subtitleFontId = R.font.h
                captionFontId = R.font.h
                buttonFontId = R.font.h
                overlineFontId = R.font.h
                labelFontId = R.font.g
                numberFontId = R.font.g
                monoFontId = R.font.g
                smallFontId = R.font.h
                largeFontId = R.font.h
                mediumFontId = R.font.h
                tinyFontId = R.font.g
                accentFontId = R.font.h
                iconFontId = R.font.h
                hintFontId = R.font.i
                strongFontId = R.font.i
            }
            SQDFont.DEFAULT -> {
                fontFamilyName = "Manrope Regular"
                titleFontId = R.font.b
                headlineFontId = R.font.b
                bodyFontId = R.font.a
                labelFontId = R.font.a
                numberFontId = R.font.a
                monoFontId = R.font.a
                lightFontId = R.font.a
                subtitleFontId = R.font.e
                captionFontId = R.font.e
                buttonFontId = R.font.e
                overlineFontId = R.font.e
                smallFontId = R.font.d
                largeFontId = R.font.d
                mediumFontId = R.font.d
                tinyFontId = R.font.a
                accentFontId = R.font.d
                iconFontId = R.font.c
                hintFontId = R.font.i
                strongFontId = R.font.i
                regularFontId = R.font.f
            }
        }
    }

    // Roles the screens and the binding classes ask for, each one of the theme values above.

    // Text and surfaces
    fun textColor(): Int = textDarkColor
    /**
     * This, textColor and the next five roles read textDarkColor at call time, so they follow
     * applyWhiteLabel.
     */
    fun getTextColor(): Int = textDarkColor
    val textPrimaryColor: Int get() = textDarkColor
    val primaryTextColor: Int get() = textDarkColor
    val bodyTextColor: Int get() = textDarkColor
    val headingTextColor: Int get() = textDarkColor
    val labelTextColor: Int get() = textDarkColor
    /**
     * From here to getTrackColor, the secondary text, hint, surface, card and divider roles read
     * default colors fixed at construction, so a white label never changes them.
     */
    val minorTextDark: Int get() = defaultTextDarkColor
    val secondaryTextColor: Int get() = defaultTextDarkColor
    val textSecondaryColor: Int get() = defaultTextDarkColor
    val hintColor: Int get() = defaultDividerColor
    val backgroundColor: Int get() = defaultSurfaceColor
    val surfaceColor: Int get() = defaultSurfaceColor
    val cardBackgroundColor: Int get() = defaultSurfaceColor
    val defaultCardLightColor: Int get() = defaultTextLightColor
    val weatherCardColor: Int get() = defaultSurfaceColor
    val airQualityCardColor: Int get() = defaultSurfaceColor
    val licenceItemBackgroundColor: Int get() = defaultSurfaceColor
    val dividerColor: Int get() = defaultDividerColor
    fun cardColor(): Int = defaultSurfaceColor
    fun strokeColor(): Int = defaultDividerColor
    fun getTrackColor(): Int = defaultDividerColor

    // Brand colours
    val primary: Int get() = primaryColor
    val defaultPrimary: Int get() = defaultPrimaryColor
    /**
     * Reads defaultTextLightColor, which is fixed at construction, not the live textLightColor.
     */
    val defaultPrimaryLightColor: Int get() = defaultTextLightColor
    val buttonColor: Int get() = primaryColor
    val progressColor: Int get() = primaryColor
    val activeIconColor: Int get() = primaryColor
    val inactiveIconColor: Int get() = secondaryColor
    val iconTintColor: Int get() = primaryColor
    val chipBackgroundColor: Int get() = primaryColor
    val chipTextColor: Int get() = onPrimaryColor
    val secondaryLight: Int get() = onSecondaryColor
    val accentTextColor: Int get() = onSecondaryColor
    fun getAccentColor(): Int = secondaryColor
    fun getTintColor(): Int = primaryColor
    fun backgroundTintColor(): Int = primaryColor
    fun enabledColor(): Int = primaryColor
    fun linkColor(): Int = primaryColor
    /**
     * Uses the fixed highlight color, so a white label does not affect it.
     */
    fun keywordHighlight(): Int = defaultHighlightColor

    // Lists with a selection
    fun itemColor(): Int = defaultSurfaceColor
    fun itemTextColor(): Int = textDarkColor
    /**
     * Selected items switch to the live primary and onPrimary pair. Unselected items use the fixed
     * surface color with the live dark text, while unchecked and disabled states keep the fixed
     * divider color.
     */
    fun selectedItemColor(): Int = primaryColor
    fun selectedTextColor(): Int = onPrimaryColor
    fun uncheckedTintColor(): Int = defaultDividerColor
    fun disabledColor(): Int = defaultDividerColor

    // Outcomes
    fun errorColor(): Int = defaultErrorColor
    /**
     * Error and success backgrounds are fixed defaults, while their text uses the live
     * textLightColor.
     */
    fun errorTextColor(): Int = textLightColor
    fun successColor(): Int = defaultHighlightColor
    val successTextColor: Int get() = textLightColor
    val successBackgroundColor: Int get() = defaultHighlightColor
    val failureTextColor: Int get() = textLightColor
    val failureBackgroundColor: Int get() = defaultErrorColor

    // Fonts
    val headerFontId: Int get() = headlineFontId
    /**
     * Font roles return ids read from the font fields at call time, so they reflect the last
     * applyFont.
     */
    val defaultFontId: Int get() = regularFontId
    val titleFont: Int get() = titleFontId
    val headlineFont: Int get() = headlineFontId
    val headingFont: Int get() = headlineFontId
    val bodyFont: Int get() = bodyFontId
    val labelFont: Int get() = labelFontId
    val subtitleFont: Int get() = subtitleFontId
    val secondaryFont: Int get() = subtitleFontId
    val captionFont: Int get() = captionFontId
    val buttonFont: Int get() = buttonFontId
    val mediumFont: Int get() = mediumFontId
    val fontHeading: Int get() = headlineFontId
    val fontBody: Int get() = bodyFontId
    val fontCaption: Int get() = captionFontId
    val fontMedium: Int get() = mediumFontId
    val fontPrimaryHeadline: Int get() = headlineFontId
    val fontPrimaryBody: Int get() = bodyFontId
    val fontPrimaryCaption: Int get() = captionFontId

    // Text appearances
    val headingTextStyle: Int get() = R.style.k
    /**
     * These text appearance ids are constants and do not change with applyFont.
     */
    val subtitleTextStyle: Int get() = R.style.m
    val bodyTextStyle: Int get() = R.style.i
    val captionTextStyle: Int get() = R.style.j
    val chipStyle: Int get() = R.style.TextAppearance_Chip

    // Shapes
    val imageShape: SQDShape get() = shape
    val avatarShape: SQDShape get() = shape
    /**
     * Built from fromValue(null) on every read, independent of the white label shape that
     * imageShape and avatarShape return.
     */
    val defaultShape: SQDShape get() = SQDShape.fromValue(null)
}
