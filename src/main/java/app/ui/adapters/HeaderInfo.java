/*
 * Holds a header row's text and an optional news flag as a list-row state whose equality and hash
 * cover both fields.
 */
package app.ui.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInfo extends ListItemState {
    public final String headers;
    public final Boolean hasNews;

    public HeaderInfo(String str, Boolean bool) {
        this.headers = str;
        this.hasNews = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderInfo)) {
            return false;
        }
        HeaderInfo headerInfo = (HeaderInfo) obj;
        return Intrinsics.areEqual(this.headers, headerInfo.headers) && Intrinsics.areEqual(this.hasNews, headerInfo.hasNews);
    }

    @Override
    public final int hashCode() {
        // Computes headers.hashCode() * 31 plus the flag's hash, counting a null flag as 0. For
        // example, a null flag yields just headers.hashCode() * 31. headers must be non-null here,
        // though equals accepts null.
        int hashCode = this.headers.hashCode() * 31;
        Boolean bool = this.hasNews;
        int i = 0;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "Header(headers=" + this.headers + ", hasNews=" + this.hasNews + ")";
    }
}
