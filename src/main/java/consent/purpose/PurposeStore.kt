/*
 * Store of PurposeType values built entirely on BaseStore, adding no behaviour.
 */
package consent.purpose

import jp.JsonAdapter
import mi.BaseStore
import mi.StoreContext

class PurposeStore(keyValueStorage: StoreContext, jsonSerializer: JsonAdapter)
    : BaseStore<PurposeType>(keyValueStorage, jsonSerializer)
