package blockstate

import app.suppliers.EditSession

/** What the block-app screen starts from: the region the user was blocked in. */
data class BlockAppState(val region: EditSession)
