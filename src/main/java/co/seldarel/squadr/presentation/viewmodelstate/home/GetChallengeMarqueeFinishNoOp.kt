/*
 * Finish callback for the challenge marquee; invoking it has no effect.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private object GetChallengeMarqueeFinishNoOp : () -> Unit {
    override fun invoke() {

    }
}
