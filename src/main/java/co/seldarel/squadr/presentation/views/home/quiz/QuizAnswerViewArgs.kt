/*
 * Navigation arguments of the quiz answer screen, built from a Bundle whose single id argument is
 * required. fromBundle throws IllegalArgumentException when id is missing or null.
 */
package co.seldarel.squadr.presentation.views.home.quiz

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuizAnswerViewArgs(
    val id: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizAnswerViewArgs {
            // The class loader is set on the bundle before the id is read from it.
            bundle.classLoader = QuizAnswerViewArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return QuizAnswerViewArgs(__id)
        }
    }
}
