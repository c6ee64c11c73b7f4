/*
 * Immutable value holding typed text and a cursor position. Equality needs the same text and the
 * same cursor, and the hash combines both.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class InputText extends CoroutineLauncher {
    public final int cursorPosition;
    public final String inputText;

    public InputText(String inputText, int cursorPosition) {
        // The text must be non-null; the cursor is stored unchecked and is not compared against
        // the text length.
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        this.inputText = inputText;
        this.cursorPosition = cursorPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputText)) {
            return false;
        }
        InputText inputText = (InputText) obj;
        if (!Intrinsics.areEqual(this.inputText, inputText.inputText)) {
            return false;
        }
        if (this.cursorPosition == inputText.cursorPosition) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For example, text hash 10 and cursor 2 give 10*31+2 = 312.
        return Integer.hashCode(this.cursorPosition) + (this.inputText.hashCode() * 31);
    }

    public final String toString() {
        return "InputText(inputText=" + this.inputText + ", cursorPosition=" + this.cursorPosition + ")";
    }
}
