/*
 * Finish callback for fetching quizzes; invoking it has no effect.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private object FetchQuizFinishNoOp : () -> Unit {
    override fun invoke() {

    }
}
