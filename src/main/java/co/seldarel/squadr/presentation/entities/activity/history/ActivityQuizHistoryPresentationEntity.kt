/*
 * Holds one quiz history row whose strings are assigned after construction. Equality, hashing and
 * text form are written by hand over all five properties.
 */
package co.seldarel.squadr.presentation.entities.activity.history

class ActivityQuizHistoryPresentationEntity {
    lateinit var id: String
    lateinit var date: String
    lateinit var description: String
    lateinit var points: String
    var showDetails = false

    /**
     * Reading an unassigned lateinit property throws, so id, date, description and points must all
     * be set before calling equals, hashCode or toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityQuizHistoryPresentationEntity) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (description != other.description) return false
        if (points != other.points) return false
        if (showDetails != other.showDetails) return false

        return true
    }

    /**
     * Combines the same fields as equals with a factor of 31, with showDetails adding 1 or 0.
     * Changing a property changes the hash, so an instance must not be mutated while stored in a
     * hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + (if (showDetails) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActivityQuizHistoryPresentationEntity(id=$id, date=$date, description=$description, points=$points, showDetails=$showDetails)"
    }

}
