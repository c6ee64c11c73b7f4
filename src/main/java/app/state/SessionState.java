/*
 * Holds two required strings, a string list, two optional strings and a flag, streamed in this
 * order: token, user id, tag count and tags, note flag and note, extra flag and extra, enabled.
 * Reading follows the same order, so both methods must change together.
 */
package app.state;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

/**
 * Two strings, a list of strings, two optional strings and a flag, persisted with the
 * explicit wire format below.
 */
public final class SessionState implements Externalizable {

    public String token;
    public String userId;
    public final ArrayList<String> tags;
    public boolean hasNote;
    public String note;
    public boolean hasExtra;
    public String extra;
    public boolean enabled;

    public SessionState() {
        this.token = "";
        this.userId = "";
        this.tags = new ArrayList();
        this.note = "";
        this.enabled = false;
        this.extra = "";
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // writeUTF throws on null and on strings longer than 65535 encoded bytes, so token and
        // userId must be non-null and within that size.
        out.writeUTF(token);
        out.writeUTF(userId);
        ArrayList tagList = tags;
        int size = tagList.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeUTF((String) tagList.get(i));
        }
        // A note set while hasNote is false is not written, so it is lost on reload.
        out.writeBoolean(hasNote);
        if (hasNote) {
            out.writeUTF(note);
        }
        out.writeBoolean(hasExtra);
        if (hasExtra) {
            out.writeUTF(extra);
        }
        out.writeBoolean(enabled);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        this.token = in.readUTF();
        this.userId = in.readUTF();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Tags are appended, so reading into a reused instance would add to the old tags.
            this.tags.add(in.readUTF());
        }

        boolean notePresent = in.readBoolean();
        if (notePresent) {
            String noteValue = in.readUTF();
            this.hasNote = true;
            this.note = noteValue;
        }

        boolean extraPresent = in.readBoolean();
        if (extraPresent) {
            String extraValue = in.readUTF();
            this.hasExtra = true;
            this.extra = extraValue;
        }

        // Read last and unconditionally, matching the final write.
        this.enabled = in.readBoolean();
    }
}
