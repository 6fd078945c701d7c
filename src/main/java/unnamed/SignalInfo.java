/*
 * Immutable signal record of a name, a code and a long address, with field-wise equality, a hash
 * built on 1000003 and a Signal{name=..., code=..., address=...} text form.
 */
package unnamed;

public final class SignalInfo extends Signal {

    public final String name;
    public final String code;
    public final long address;

    public SignalInfo(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Signal) {
            SignalInfo that = (SignalInfo) obj;
            // Equal when the name and code strings and the address all match.
            if (this.name.equals(that.name) && this.code.equals(that.code) && this.address == ((SignalInfo) obj).address) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.name.hashCode() ^ 1000003) * 1000003;
        int hashCode2 = this.code.hashCode();
        long j = this.address;
        // The long address is folded to an int by xoring its high and low 32 bits, as
        // Long.hashCode does, then mixed with the two string hashes.
        return ((hashCode ^ hashCode2) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("Signal{name=");
        p.append(this.name);
        p.append(", code=");
        p.append(this.code);
        p.append(", address=");
        return StringUtil.appendLongAndClose(this.address, "}", p);
    }
}
