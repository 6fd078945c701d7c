/*
 * Value object pairing a library name with a required version string, with field-wise equals, a
 * hash built on 1000003 and a LibraryVersion{libraryName=..., version=...} text form.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is rejected through Checks.throwNull before the field is set; libraryName
        // is not checked.
        if (version == null) {
            Checks.throwNull("Null version");
            throw null;
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) obj;
            if (this.libraryName.equals(that.libraryName) && this.version.equals(that.version)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields are mixed with the constant 1000003, so equal objects hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("LibraryVersion{libraryName=");
        p.append(this.libraryName);
        p.append(", version=");
        return StringBuilderUtil.appendAndClose(p, this.version, "}");
    }
}
