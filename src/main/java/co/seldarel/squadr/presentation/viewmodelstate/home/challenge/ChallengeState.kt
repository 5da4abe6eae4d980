/*
 * Holds mutable state for a challenge view: a loading flag, an error, the challenge data and a
 * close flag, each kept in a private var.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.challenge

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity

/**
 * As a data class, equals, hashCode and copy use all four properties, including values changed in
 * place through the setters.
 */
data class ChallengeState(
        private var loading: Boolean = false,
        private var error: SQDError? = null,
        private var challenge: ChallengePresentationEntity? = null,
        private var close: Boolean = false
) {
    fun getChallenge(): ChallengePresentationEntity? {
        return challenge
    }

    fun isClose(): Boolean {
        return close
    }


    fun getError(): SQDError? {
        return error
    }

    fun setChallenge(challenge: ChallengePresentationEntity?) {
        this.challenge = challenge
    }

    fun setError(error: SQDError?) {
        this.error = error
    }


    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
