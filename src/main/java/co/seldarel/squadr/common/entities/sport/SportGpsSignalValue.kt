/*
 * GPS signal quality levels; ordinals and comparisons follow declaration order, NONE lowest.
 */
package co.seldarel.squadr.common.entities.sport

enum class SportGpsSignalValue {
    NONE,
    BAD,
    MEDIUM,
    GOOD,
    EXCELLENT
}
