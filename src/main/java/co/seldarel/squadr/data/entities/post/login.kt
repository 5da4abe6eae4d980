/*
 * Mutable data holder pairing an email with a password; its var fields can be reassigned after
 * construction.
 */
package co.seldarel.squadr.data.entities.post

data class login(var email: String, var password: String)
