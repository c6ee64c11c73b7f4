/*
 * Coroutine body run for each change of the comment input, keeping the view model's MentionState
 * in line with the new text and cursor. It first handles shrinking text: a deleted "@", or a
 * deletion into a mention. Then it stores the new text and pads a space after a mention the cursor
 * has just passed. Finally it updates or ends a running mention search and detects a freshly typed
 * "@". Results go out as TextWithMentions and MentionSuggestionsVisible values on resultLiveData,
 * and as searchMentions calls.
 */
package app.comment;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.Unit;

public final class ProcessInputChange extends SuspendLambda implements SuspendFunction, Function2<Object, Object, Object> {
    public final int $cursorPosition;
    public final String $inputText;

    public final CommentsViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessInputChange) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int cursorPosition = this.$cursorPosition;
        // Index of the character just before the cursor, e.g. cursor 5 gives 4; -1 with the cursor at
        // the start, as when the field's text is set (a picked mention), where no "@" is looked for.
        int lastIndex = cursorPosition - 1;
        CommentsViewModel commentsViewModel = this.viewModel;
        String oldText = commentsViewModel.mentionState.inputText;
        String newText = this.$inputText;
        boolean mentionStarted = false;
        // Shrinkage is judged by length only, so a replacement of equal or greater length skips
        // the deletion handling.
        boolean textShrunk = newText.length() < oldText.length();
        MutableLiveData events = commentsViewModel.resultLiveData;
        MentionState mentionState = commentsViewModel.mentionState;
        if (textShrunk) {
            // Deleting the "@" ends the running mention search
            if (mentionState.inputText.charAt(cursorPosition) == '@') {
                mentionState.active = false;
                mentionState.startIndex = -1;
                mentionState.query = "";
                events.postValue(new MentionSuggestionsVisible(false));
            }
            // A mention the deletion ran into is cut out of the text as a whole
            Iterator iterator = mentionState.mentions.iterator();
            while (iterator.hasNext()) {
                MentionSpan mention = (MentionSpan) iterator.next();
                int rangeStart = ((Number) mention.range.getFirst()).intValue();
                Pair range = mention.range;
                // A mention counts as hit when the cursor falls inside its range, e.g. a
                // mention at 4..11 and the cursor at 10 after the deletion.
                if (RangesKt.until(rangeStart, ((Number) range.getSecond()).intValue()).contains(cursorPosition)) {
                    String text = mentionState.inputText;
                    int start = ((Number) range.getFirst()).intValue();
                    int end = ((Number) range.getSecond()).intValue();
                    // A reversed range throws IndexOutOfBoundsException instead of cutting
                    // anything.
                    if (end < start) {
                        throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index ("
                                + start + ").");
                    }
                    CharSequence remaining;
                    // An empty range leaves the text unchanged. Otherwise the text before start
                    // and the text from end onward are joined; for example, "hi Jo_Li x" with
                    // range 3..8 becomes "hi  x".
                    if (end == start) {
                        remaining = text.subSequence(0, text.length());
                    } else {
                        StringBuilder builder = new StringBuilder(text.length() - (end - start));
                        remaining = builder;
                        builder.append(text, 0, start);
                        builder.append(text, end, text.length());
                    }
                    mentionState.inputText = remaining.toString();
                    // Removing through the iterator lets the list shrink during the loop without a
                    // ConcurrentModificationException.
                    iterator.remove();
                    events.postValue(new TextWithMentions(mentionState.inputText, mentionState.mentions));
                }
            }
        }
        // The field's new text replaces any text cut above; the cut version went out only in the
        // posted value.
        mentionState.inputText = newText;
        // Typing right after a mention gets a space inserted behind it
        for (MentionSpan mention : (ArrayList<MentionSpan>) mentionState.mentions) {
            // For example, a mention ending at 8 with the cursor at 9 gives lastIndex 8, so a
            // space is inserted at index 9.
            if (lastIndex == ((Number) mention.range.getSecond()).intValue()) {
                mentionState.inputText = new StringBuilder(mentionState.inputText)
                        .insert(((Number) mention.range.getSecond()).intValue() + 1, " ").toString();
            }
        }
        if (mentionState.active) {
            if (mentionState.inputText.charAt(lastIndex) == ' ') {
                mentionState.active = false;
                mentionState.startIndex = -1;
                mentionState.query = "";
                events.postValue(new MentionSuggestionsVisible(false));
            } else {
                // The query runs from just after the "@" up to the cursor. For example, start
                // index 3 in "hi @jo" with cursor 6 gives "jo".
                String query = mentionState.inputText.substring(mentionState.startIndex + 1, cursorPosition);
                commentsViewModel.searchMentions(query);
            }
        }
        String text = mentionState.inputText;
        // A mention starts with an "@" typed at the beginning or after a space, dot, comma or line break
        if (lastIndex >= 0 && !StringsKt.isBlank(text)) {
            // This stays true for index 0, so an "@" as the first character starts a mention.
            boolean afterSeparator = true;
            if (lastIndex != 0) {
                char previous = text.charAt(lastIndex - 1);
                afterSeparator = previous == ' ' || previous == '.' || previous == ',' || previous == '\n';
            }
            // For example, "hi @" with cursor 4 gives lastIndex 3. The character at 2 is a space
            // and the one at 3 is "@", so a search starts at index 3.
            if (afterSeparator && !StringsKt.isBlank(text) && text.charAt(lastIndex) == '@') {
                mentionStarted = true;
            }
        }
        // When no search was running, the keystroke that types the "@" sends only this empty
        // query, because the active check above ran before the flag was set.
        if (mentionStarted) {
            mentionState.active = true;
            mentionState.startIndex = lastIndex;
            events.postValue(new MentionSuggestionsVisible(true));
            commentsViewModel.searchMentions("");
        }
        return Unit.INSTANCE;
    }

    public ProcessInputChange(int cursorPosition, CommentsViewModel commentsViewModel, String inputText, Continuation continuation) {
        super(2, continuation);
        this.$cursorPosition = cursorPosition;
        this.viewModel = commentsViewModel;
        this.$inputText = inputText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessInputChange(this.$cursorPosition, this.viewModel, this.$inputText, continuation);
    }
}
