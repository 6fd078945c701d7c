/*
 * Header list item whose title is the string resource
 * eb_consent_privacy_analytics_partners_header; it passes 6 up to HeaderItem and carries a partner
 * description and a pending-restart flag, with value-style equality, hashing and text form.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;
import oj.HeaderItem;

public final class AnalyticsPartnerHeader extends HeaderItem {
    public final PartnerDescription description;
    public final boolean pendingRestart;

    public AnalyticsPartnerHeader(PartnerDescription description, boolean pendingRestart) {
        super(6);
        this.description = description;
        this.pendingRestart = pendingRestart;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsPartnerHeader)) {
            return false;
        }
        AnalyticsPartnerHeader other = (AnalyticsPartnerHeader) o;
        // description is compared by reference, not with equals, so two headers holding equal but
        // distinct descriptions are unequal.
        if (
            this.description != other.description ||
            this.pendingRestart != other.pendingRestart
        ) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title resource id is the same for every instance, so folding it in keeps hashes
        // consistent with equals; a null description throws here.
        return Boolean.hashCode(this.pendingRestart) + ((this.description.hashCode() + (Integer.hashCode(R.string.eb_consent_privacy_analytics_partners_header) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyticsPartnerHeaderData(titleId=");
        sb.append(R.string.eb_consent_privacy_analytics_partners_header);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", pendingRestart=");
        sb.append(this.pendingRestart);
        sb.append(")");
        return sb.toString();
    }
}
