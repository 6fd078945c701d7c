package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the flow's latest value in [scope], starting from [initial], and serves it as LiveData.
 */
fun <T> Flow<T>.updateAsStateFlow(scope: CoroutineScope, initial: T): LiveData<T> =
    stateIn(scope, SharingStarted.Eagerly, initial).asLiveData()
