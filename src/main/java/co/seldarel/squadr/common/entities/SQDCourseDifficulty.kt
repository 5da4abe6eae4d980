/*
 * Ranks course difficulty from 1, very easy, to 4, very hard.
 */
package co.seldarel.squadr.common.entities

enum class SQDCourseDifficulty (val value: Int) {
    VERY_EASY(1),
    EASY(2),
    HARD(3),
    VERY_HARD(4)
}
