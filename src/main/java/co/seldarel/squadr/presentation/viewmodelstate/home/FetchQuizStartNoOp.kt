/*
 * Start callback for fetching quizzes; invoking it has no effect.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private object FetchQuizStartNoOp : () -> Unit {
    override fun invoke() {

    }
}
