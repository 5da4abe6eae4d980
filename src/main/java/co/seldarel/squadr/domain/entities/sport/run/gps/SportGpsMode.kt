/*
 * Names the three modes a GPS session can run in.
 */
package co.seldarel.squadr.domain.entities.sport.run.gps

enum class SportGpsMode {
    ITINERARY,
    COURSE,
    DEFAULT
}
