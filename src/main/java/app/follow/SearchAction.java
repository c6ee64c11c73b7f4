/*
 * Describes a follow-list search: whose list to read, the query text, whether to restart from the
 * first page, and whether to list followers or following. FollowViewModel.dispatch reads all four
 * fields, and loadMoreItems copies them with refresh set to false. Value equality lets two
 * searches with the same fields compare equal.
 */
package app.follow;

import kotlin.jvm.internal.Intrinsics;

public final class SearchAction extends FollowAction {

    public final String userId;
    public final String query;
    public final boolean refresh;
    public final UserSearchSource type;

    public SearchAction(String userId, String query, boolean refresh, UserSearchSource type) {
        super();
        // Only type is checked for null here; query may be null, and FollowViewModel sends a null
        // query as "".
        Intrinsics.checkNotNullParameter(type, "type");
        this.userId = userId;
        this.query = query;
        this.refresh = refresh;
        this.type = type;
    }

    /**
     * Two actions are equal only when userId, query, refresh and type all match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchAction)) {
            return false;
        } else {
            SearchAction action = (SearchAction)other;
            if (!Intrinsics.areEqual(this.userId, action.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(query, action.query)) {
                return false;
            } else if (refresh != action.refresh) {
                return false;
            } else {
                return Intrinsics.areEqual(type, action.type);
            }
        }
    }

    public int hashCode() {
        int queryHash = 0;
        int userIdHash = userId.hashCode();
        String value = query;
        if (value != null) {
            queryHash = value.hashCode();
        }
        // query contributes 0 when null, and refresh contributes 1 or 0. For example, with refresh
        // true the third term adds 1 before the final multiply by 31.
        return ((userIdHash * 31 + queryHash) * 31 + (refresh ? 1 : 0)) * 31 + type.hashCode();
    }

    public String toString() {
        return "Search(userId=" + userId + ", query=" + query + ", refresh=" + refresh + ", type=" + type + ')';
    }
}
