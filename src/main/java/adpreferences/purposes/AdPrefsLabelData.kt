/*
 * Label row of view type 2, whose stable id hashes the type together with labelResId.
 */
package adpreferences.purposes

import androidx.annotation.StringRes
import com.google.android.gms.common.internal.Objects
import oj.HeaderItem

data class AdPrefsLabelData(@StringRes val labelResId: Int) : HeaderItem(2) {

    override val stableId: Int = Objects.hashCode(2, labelResId)
}
