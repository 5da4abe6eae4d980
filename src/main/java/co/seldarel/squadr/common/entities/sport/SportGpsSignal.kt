/*
 * Three-way GPS signal status with no string values or lookup function.
 */
package co.seldarel.squadr.common.entities.sport

enum class SportGpsSignal {
    OK,
    NO_GPS_STARTED,
    NO_GPS
}
