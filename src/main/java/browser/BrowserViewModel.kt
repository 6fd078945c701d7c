package browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import browserconfig.BrowserConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The page of the in-app browser and its load state. A Loading state asks the view to load [url].
 */
class BrowserViewModel(config: BrowserConfig) : ViewModel() {
    val title: String = config.title
    val url: String = config.url

    val state = MutableStateFlow<LoadState>(LoadState.Loading)

    /** Every state, for the view to render. */
    val commands: LiveData<LoadState> = state.asLiveData()

    private val events = Channel<BrowserEvent>(Channel.BUFFERED)

    /** Each event once, for the view to show. */
    val pendingEvents: Flow<BrowserEvent?> = events.receiveAsFlow()

    fun onEvent(event: BrowserEvent) {
        events.trySend(event)
    }

    /** Loads the page again. */
    fun reset() {
        state.value = LoadState.Loading
    }

    class Factory(private val config: BrowserConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BrowserViewModel(config) as T
    }
}
