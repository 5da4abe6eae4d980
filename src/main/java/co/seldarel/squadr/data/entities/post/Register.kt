/*
 * Mutable data holder for an email, a password, first and last names, and an optional spaceId that
 * may be null.
 */
package co.seldarel.squadr.data.entities.post

data class Register(var email: String, var password: String, var firstName: String, var lastName: String, var spaceId: String?)
