/*
 * One-way converter contract: implementers supply convert, and convertAll maps lists in order.
 */
package co.seldarel.squadr.common.interfaces

interface ViewModelType<Input, Output> {
    fun convert(input: Input): Output

    fun convertAll(input: List<Input>): List<Output> = input.map { convert(it) }
}
