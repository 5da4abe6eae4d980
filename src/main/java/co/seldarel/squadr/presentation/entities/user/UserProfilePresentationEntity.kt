/*
 * Mutable profile display model with hand-written value semantics: equals, hashCode and toString
 * each read all seven fields, so every lateinit field must be assigned before any of them is
 * called, or UninitializedPropertyAccessException is thrown.
 */
package co.seldarel.squadr.presentation.entities.user

class UserProfilePresentationEntity {
    lateinit var id: String
    var isMainUser: Boolean = false
    lateinit var name: String
    lateinit var photoURL: String
    lateinit var points: String
    lateinit var teamName: String
    lateinit var boostCasters: String

    /**
     * Stops at the first differing field, checking in declaration order; it compares exactly the
     * fields hashCode combines, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserProfilePresentationEntity) {
            return false
        }
        val entity = other as UserProfilePresentationEntity?
        if (this.id != entity!!.id) {
            return false
        }
        if (this.isMainUser != entity.isMainUser) {
            return false
        }
        if (this.name != entity.name) {
            return false
        }
        if (this.photoURL != entity.photoURL) {
            return false
        }
        if (this.points != entity.points) {
            return false
        }
        if (this.teamName != entity.teamName) {
            return false
        }
        return if (this.boostCasters != entity.boostCasters) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The boolean adds 1 for true and 0 for false; e.g. with an id hash of 5 and isMainUser
        // true, the running result becomes 31*5+1 = 156.
        result = 31 * result + if (isMainUser) 1 else 0
        result = 31 * result + name.hashCode()
        result = 31 * result + photoURL.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + teamName.hashCode()
        result = 31 * result + boostCasters.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserProfilePresentationEntity(id=" + this.id + ", isMainUser=" + this.isMainUser + ", name=" + this.name + ", photoURL=" + this.photoURL + ", points=" + this.points + ", teamName=" + this.teamName + ", boostCasters=" + this.boostCasters + ')'
    }
}
