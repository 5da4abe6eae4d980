/*
 * Immutable record holding a group's id and name, both non-null strings.
 */
package co.seldarel.squadr.data.entities.ranking.group

data class GroupDataEntity(val id: String,
                           val name: String)
