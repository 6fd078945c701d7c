/*
 * Immutable value object behind the four zzgsv accessors: a returns the status code, b the session
 * token, c the UI mode and d the optional interaction flag. equals accepts any zzgsv and compares
 * through those accessors, so it can match another implementation carrying the same four values.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgsv;

public final class OverlayDisplayState extends zzgsv {

    public final int statusCode;

    public final String sessionToken;

    public final int uiMode;

    /**
     * Boxed, so null is a valid third state; equals, hashCode and toString each handle it.
     */
    public final Boolean userInteracted;

    public OverlayDisplayState(int statusCode, String str, int uiMode, Boolean userInteracted) {
        this.statusCode = statusCode;
        this.sessionToken = str;
        this.uiMode = uiMode;
        this.userInteracted = userInteracted;
    }


    @Override
    public final int a() {
        return this.statusCode;
    }


    @Override
    public final String b() {
        return this.sessionToken;
    }


    @Override
    public final int c() {
        return this.uiMode;
    }


    @Override
    public final Boolean d() {
        return this.userInteracted;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares in field order and stops at the first difference; a null token or flag matches
        // only null.
        if (!(o instanceof zzgsv)) {
            return false;
        }
        zzgsv other = (zzgsv) o;
        if (this.statusCode != other.a()) {
            return false;
        }
        String str = this.sessionToken;
        if (str == null) {
            if (other.b() != null) {
                return false;
            }
        } else if (!str.equals(other.b())) {
            return false;
        }
        if (this.uiMode != other.c()) {
            return false;
        }
        Boolean bool = this.userInteracted;
        return bool == null ? other.d() == null : bool.equals(other.d());
    }


    @Override
    public final int hashCode() {
        int statusCode = this.statusCode;
        String str = this.sessionToken;
        // A null token or flag contributes 0; the result alternates multiplying by 1000003 and
        // XORing in the next field.
        int hashCode = str == null ? 0 : str.hashCode();
        int uiMode = this.uiMode;
        Boolean bool = this.userInteracted;
        return ((((((statusCode ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ uiMode) * 1000003) ^ (bool != null ? bool.hashCode() : 0);
    }


    @Override
    public final String toString() {
        int statusCode = this.statusCode;
        String str = this.sessionToken;
        int uiMode = this.uiMode;
        Boolean bool = this.userInteracted;
        // The capacity is only a size hint from the value lengths plus the fixed label text;
        // String.valueOf writes a null token or flag as 'null'.
        StringBuilder sb = new StringBuilder(String.valueOf(statusCode).length() + 46 + String.valueOf(str).length() + 9
                + String.valueOf(uiMode).length() + 17 + String.valueOf(bool).length() + 1);
        sb.append("OverlayDisplayState{statusCode=");
        sb.append(statusCode);
        sb.append(", sessionToken=");
        sb.append(str);
        sb.append(", uiMode=");
        sb.append(uiMode);
        sb.append(", userInteracted=");
        sb.append(bool);
        sb.append("}");
        return sb.toString();
    }
}
