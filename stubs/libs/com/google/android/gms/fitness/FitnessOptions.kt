// Stand-in for com.google.android.gms:play-services-fitness (FitnessOptions): no registry serves the library.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

/**
 * The data types an app asks to read or write, as a Google Sign-In extension: its implied scopes
 * are the OAuth scopes of those data types.
 */
class FitnessOptions private constructor(
    private val accesses: Map<DataType, Set<Int>>
) : GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun getImpliedScopes(): List<Scope> =
        accesses.flatMap { (dataType, modes) ->
            modes.map { mode -> if (mode == ACCESS_WRITE) dataType.writeScope else dataType.readScope }
        }.distinct().map { Scope(it) }

    override fun toBundle(): Bundle = Bundle()

    class Builder internal constructor() {
        private val accesses = linkedMapOf<DataType, MutableSet<Int>>()

        fun addDataType(dataType: DataType, accessType: Int): Builder {
            require(accessType == ACCESS_READ || accessType == ACCESS_WRITE) { "Unknown access type $accessType" }
            accesses.getOrPut(dataType) { linkedSetOf() }.add(accessType)
            return this
        }

        fun build(): FitnessOptions = FitnessOptions(accesses.mapValues { it.value.toSet() })
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
