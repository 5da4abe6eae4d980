/*
 * Builds the navigation action from the quiz screen to the quiz answer screen, carrying the quiz
 * id. The private action class compares and hashes by id alone and reports a fixed action id. Each
 * time its arguments are read, it packs the id under the "id" key in a new Bundle.
 */
package co.seldarel.squadr.presentation.views.home.quiz

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class QuizViewDirections private constructor() {
    companion object {
        fun toQuizAnswerView(id: String): NavDirections {
            return NavToQuizAnswerView(id)
        }
    }

    private class NavToQuizAnswerView(private val id: String) : NavDirections {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavToQuizAnswerView) return false
            if (id != other.id) return false
            return true
        }


        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "NavToQuizAnswerView(id=$id)"
        }

        override fun getActionId(): Int {
            return R.id.b1
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

    }
}
