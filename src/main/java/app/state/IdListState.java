/*
 * Holds two integer id lists and two optional strings, and streams them in one fixed order: label
 * flag and label, id count and ids, other-id count and ids, description flag and description.
 * readExternal must mirror writeExternal exactly, or stored data is misread.
 */
package app.state;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

/**
 * An id collection with an optional [label] and a secondary id collection,
 * persisted with the explicit wire format below.
 */
public final class IdListState implements Externalizable {

    public boolean hasLabel;
    public String label;
    public final ArrayList<Integer> ids;
    public final ArrayList<Integer> otherIds;
    public boolean hasDescription;
    public String description;

    /**
     * Externalizable requires a public no-arg constructor. The lists are created here so that
     * readExternal can append into them.
     */
    public IdListState() {
        this.label = "";
        this.ids = new ArrayList();
        this.otherIds = new ArrayList();
        this.description = "";
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        // For example, with no label, ids [3, 5], no other ids and no description, the output is
        // false, 2, 3, 5, 0, false.
        objectOutput.writeBoolean(hasLabel);
        if (hasLabel) {
            objectOutput.writeUTF(label);
        }
        ArrayList idList = ids;
        int size = idList.size();
        objectOutput.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Unboxing throws if the list holds a null element.
            objectOutput.writeInt(((Integer) idList.get(i)).intValue());
        }
        ArrayList otherIdList = otherIds;
        int otherSize = otherIdList.size();
        objectOutput.writeInt(otherSize);
        for (int i = 0; i < otherSize; i++) {
            objectOutput.writeInt(((Integer) otherIdList.get(i)).intValue());
        }
        objectOutput.writeBoolean(hasDescription);
        if (hasDescription) {
            objectOutput.writeUTF(description);
        }
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        boolean labelPresent = objectInput.readBoolean();
        // When the flag is false, hasLabel and label keep their current values.
        if (labelPresent) {
            String labelValue = objectInput.readUTF();
            hasLabel = true;
            label = labelValue;
        }
        // Values are appended to the existing list, so reading expects a freshly constructed
        // instance. A count of zero or less adds nothing.
        int count = objectInput.readInt();
        for (int i = 0; i < count; i++) {
            ArrayList idList = ids;
            idList.add(Integer.valueOf(objectInput.readInt()));
        }
        int otherCount = objectInput.readInt();
        for (int i = 0; i < otherCount; i++) {
            otherIds.add(Integer.valueOf(objectInput.readInt()));
        }
        boolean descriptionPresent = objectInput.readBoolean();
        if (descriptionPresent) {
            String descriptionValue = objectInput.readUTF();
            hasDescription = true;
            description = descriptionValue;
        }
    }
}
