/*
 * Immutable value pairing a library name with a version string. Both fields must be non-null, and
 * equality, hashing and the text form are all built from those two fields, so instances work as
 * set elements or map keys.
 */
package app.components;

import app.util.ErrorThrower;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Nulls are rejected here so that equals and hashCode can dereference both fields without
     * further checks.
     */
    public LibraryVersion(String str, String str2) {
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        } else if (str2 == null) {
            throw new NullPointerException("Null version");
        } else {
            this.libraryName = str;
            this.version = str2;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The name hash is mixed with 1000003 before the XOR with the version hash, so the two
        // fields do not contribute symmetrically.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return ErrorThrower.concat(sb, this.version, "}");
    }
}
