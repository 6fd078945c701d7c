/*
 * Holds a partner consent map and an integer version as final fields, with equality, hashing and
 * text form built from both.
 */
package unnamed;

import java.util.Map;

public final class AgapConsentStateInfo {
    public final Map partnersConsent;
    public final int version;

    public AgapConsentStateInfo(Map partnersConsent, int version) {
        this.partnersConsent = partnersConsent;
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if(this != o) {
            if(o instanceof AgapConsentStateInfo) {
                AgapConsentStateInfo consentInfo = (AgapConsentStateInfo)o;
                // Maps compare by entries, so two instances with distinct but equal maps and the
                // same version are equal; a null partnersConsent throws NullPointerException here.
                if(this.partnersConsent.equals(consentInfo.partnersConsent) && this.version == consentInfo.version) {
                    return true;
                }

            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the map hash times 31 plus the version; for example, a map hash of 2 and a
        // version of 1 give 63.
        return Integer.hashCode(this.version) + this.partnersConsent.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "AgapConsentStateInfo(agapPartnersConsent=" + this.partnersConsent + ", version=" + this.version + ")";
    }
}
