/*
 * Implements zzhfn with an empty body, adding no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfn;

public final class NoOpHandler implements zzhfn {}
