/*
 * Holds one nullable value in a read-only wrapper, exposed to Java as a plain field.
 */
package coil.util

internal class Option<out T>(@JvmField val value: T?)
