/*
 * Holds an activity with its type, optional image, mutable value and missions.
 */
package co.seldarel.squadr.domain.entities.activity

data class ActivityDomainEntity(val id: String, val type: String, val image: String?, var value: Int, val missions: List<MissionDomainEntity>)
