package app.comment;

import java.util.ArrayList;

public final class MentionState {
    public boolean active;
    public String commentId;
    public String inputText = "";
    public final ArrayList mentions = new ArrayList();
    public String query = "";
    public final ArrayList selectedUsers = new ArrayList();
    /**
     * -1 while no search runs; otherwise the index of the "@" that opened it.
     */
    public int startIndex = -1;
}
