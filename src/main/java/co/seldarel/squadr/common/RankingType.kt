/*
 * Lists the two ranking modes: group or default.
 */
package co.seldarel.squadr.common

enum class RankingType{
    GROUP,
    DEFAULT
}
