/*
 * Four run states; their ordinals follow declaration order, with NONE first and STOP last.
 */
package co.seldarel.squadr.presentation.entities.sport

enum class RunSportStatePresentationEntity {
    NONE,
    START,
    PAUSE,
    STOP
}
