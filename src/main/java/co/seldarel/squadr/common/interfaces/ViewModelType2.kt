/*
 * Two-way mapping contract: implementers write toOutput and toInput, and the list helpers apply
 * them to each element in order.
 */
package co.seldarel.squadr.common.interfaces

interface ViewModelType2<Input, Output> {
    fun toOutput(input: Input): Output

    fun toInput(output: Output): Input

    fun mapAllToOutput(input: List<Input>): List<Output> = input.map { toOutput(it) }

    fun mapAllToInput(output: List<Output>): List<Input> = output.map { toInput(it) }
}
