/*
 * Acts as a flow collector of Unit signals, calling the model's finish once for each emitted
 * value.
 */
package com.lorrafen.consent2.ui.consent

import kotlinx.coroutines.flow.FlowCollector

internal class FinishCollector(private val model: ConsentViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onFinish(value)
    }

    private suspend fun onFinish(value: Unit) {
        model.finish()
    }
}
