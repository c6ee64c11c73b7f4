/*
 * Mutable state of the comment input, shared through the view model: the current text, mention
 * spans, picked users and the running mention search.
 */
package app.comment;

import java.util.ArrayList;

public final class MentionState {
    public boolean active;
    public String commentId;
    public String inputText = "";
    public final ArrayList<MentionSpan> mentions = new ArrayList<>();
    public String query = "";
    public final ArrayList<com.dalvinor.nornevio.data.entities.ShortUserEntity> selectedUsers = new ArrayList<>();
    public int startIndex = -1;
}
