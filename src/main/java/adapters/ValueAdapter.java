/*
 * Routes many unrelated callback interfaces through one class, where the kind given to the
 * constructor picks the branch each method runs. The read method builds records from JSON objects
 * field by field, and it nests a kind-4 instance to decode each element of a thread's frames
 * array. The apply method turns reports and events into bytes, turns items into values, and reads
 * the first long column of cursors. The Task callbacks log subscription outcomes, convert snapshot
 * and gRPC failures into Firestore exceptions, and return completed tasks. The insets handler pads
 * a view by the bottom system-gesture inset.
 */
package adapters;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import storage.EventStore;

import documents.SnapshotRecord;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dalvinor.nornevio.AppApplication;

import firestore.ValueListener;
import firestore.ValueObserver;
import firestore.ComparisonUtils;

import services.ServiceHolder;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import encoding.EncodingConstants;
import encoding.Encoders;
import encoding.KoinScopeRegistry;

import events.Event;

import listeners.SuccessHandler;

import functions.Mapper;

import reports.Report;

import app.belnonia.holders.BaseBottomSheetActivity;

import state.StateMapper;

import values.ValueEvent;

import model.Item;

/**
 * Shared implementation of several callbacks; {@code kind} selects which behaviour a call runs.
 */
public final class ValueAdapter implements JsonDecoder, Mapper, Continuation, ValueListener, ValueObserver, OnSuccessListener, SuccessContinuation, OnCompleteListener, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction, so each instance serves one purpose; a method whose switch has no
     * case for this value runs its default branch.
     */
    public final int kind;

    public ValueAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Every value event is ignored, whatever the kind.
     */
    @Override
    public final void onValue(ValueEvent value) {
        // Nothing to do.
    }

    @Override
    public final Object apply(Object object) {
        // Kinds with no case here, including 0 and any unknown value, fall through to the
        // event-encoding path below, which casts the input to Event and throws ClassCastException
        // for any other type.
        switch (this.kind) {
            case 6: {
                Report report = (Report) object;
                // The report is first encoded to JSON text by JsonTransform.encoder and then
                // turned into UTF-8 bytes.
                return JsonTransform.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
            }
            case 9: {
                return ((Item) object).toValue();
            }
            case 12: {
                // Reads column 0 as a long, so the cursor must already sit on a row, for example
                // after moveToFirst returned true.
                return ((Cursor) object).getLong(0);
            }
            case 13: {
                Cursor cursor = (Cursor) object;
                int version = EventStore.version;
                return cursor.getLong(0);
            }
            case 14: {
                Cursor cursor = (Cursor) object;
                int version = EventStore.version;
                return cursor.getLong(0);
            }
            case 15: {
                return ((Cursor) object).getLong(0);
            }
        }
        // The event is written into an in-memory stream; if encoding throws IOException, the bytes
        // written before the failure are returned, which may be an empty array.
        Event event = (Event) object;
        ServiceHolder encoder = Encoders.encoder;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            encoder.encode(event, stream);
        }
        catch (IOException iOException) {
        }
        return stream.toByteArray();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // In kinds 1 to 3, each branch consumes exactly one JSON object, so the reader is left
        // just past it, ready for the next value.
        switch (this.kind) {
            case 0: {
                return JsonTransform.parseEntry(jsonReader);
            }
            case 1: {
                // Fields arrive in any order and are stored on the holder as they come; a field
                // that never appears keeps the holder's initial value, and buildLibrary works with
                // whatever was set.
                ServiceHolder holder = new ServiceHolder(10);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "libraryName": {
                            String value = jsonReader.nextString();
                            // A null from nextString fails at once, with the field name in the
                            // message, rather than leaving the holder unset.
                            if (value == null) throw new NullPointerException("Null libraryName");
                            holder.detail = value;
                            continue;
                        }
                        case "arch": {
                            String value = jsonReader.nextString();
                            if (value == null) throw new NullPointerException("Null arch");
                            holder.label = value;
                            continue;
                        }
                        case "buildId": {
                            String value = jsonReader.nextString();
                            if (value == null) throw new NullPointerException("Null buildId");
                            holder.content = value;
                            continue;
                        }
                        default:
                            // Unknown names have their values skipped so the loop stays aligned;
                            // endObject would throw if any member were left unread.
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                return holder.buildLibrary();
            }
            case 2: {
                ServiceHolder holder = new ServiceHolder(12);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "frames":
                            // Each element of the frames array is decoded by a fresh kind-4
                            // adapter, whose read delegates to JsonTransform.parseFrame.
                            holder.content = JsonTransform.parseArray(jsonReader, new ValueAdapter(4));
                            continue;
                        case "name": {
                            String value = jsonReader.nextString();
                            if (value == null) throw new NullPointerException("Null name");
                            holder.label = value;
                            continue;
                        }
                        case "importance":
                            // Must be a JSON number that fits in an int; for example, 1.5 or a
                            // non-numeric string makes nextInt throw NumberFormatException.
                            holder.detail = jsonReader.nextInt();
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                return holder.buildThread();
            }
            case 3: {
                KoinScopeRegistry registry = new KoinScopeRegistry(7);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "name": {
                            String value = jsonReader.nextString();
                            if (value == null) throw new NullPointerException("Null name");
                            registry.name = value;
                            continue;
                        }
                        case "size":
                            registry.size = jsonReader.nextLong();
                            continue;
                        case "uuid": {
                            // The uuid arrives Base64-encoded with no line wraps, and its decoded
                            // bytes are turned back into a String with Report.CHARSET; malformed
                            // Base64 makes decode throw IllegalArgumentException.
                            byte[] bytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            registry.uuid = new String(bytes, Report.CHARSET);
                            continue;
                        }
                        case "baseAddress":
                            // Read as a long, so addresses above the int range are kept.
                            registry.baseAddress = jsonReader.nextLong();
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                return registry.build();
            }
            // Kind 4 and every other kind not listed above parse a single frame.
            case 4: {
                return JsonTransform.parseFrame(jsonReader);
            }
            default: {
                return JsonTransform.parseFrame(jsonReader);
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int defaultMode = BaseBottomSheetActivity.DEFAULT_MODE;
        // Only the system-gesture insets are used, so the bottom padding clears the gesture area;
        // for a bottom inset of 48 px the padding becomes (0, 0, 0, 48), and any earlier left, top
        // or right padding is reset to zero.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures());
        view.setPadding(0, 0, 0, insets.bottom);
        // Returning CONSUMED stops the insets from being dispatched further to this view's
        // children.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 24 logs a subscribe outcome and the other kinds log an unsubscribe outcome; on
        // failure the exception's message is logged instead, or an empty string when there is no
        // exception or message.
        switch (this.kind) {
            case 22: {
                AppApplication appApplication = AppApplication.instance;
                String status = "Unsubscribed";
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    String message = exception != null ? exception.getMessage() : null;
                    status = message != null ? message : "";
                }
                Log.i("fmTopic", status);
                return;
            }
            case 24: {
                String status = "";
                if (task.isSuccessful()) {
                    status = "Subscribed";
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        String message = exception.getMessage();
                        if (message != null) {
                            status = message;
                        }
                    }
                }
                Log.i("fmTopic", status);
                return;
            }
            case 25: {
                String status = "Unsubscribed";
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    String message = exception != null ? exception.getMessage() : null;
                    status = message != null ? message : "";
                }
                Log.i("fmTopic", status);
                return;
            }
            default: {
                String status = "Unsubscribed";
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    String message = exception != null ? exception.getMessage() : null;
                    status = message != null ? message : "";
                }
                Log.i("fmTopic", status);
                return;
            }
        }
    }

    /**
     * Runs the result as a SuccessHandler; any other result type throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object object) {
        ((SuccessHandler) object).handle();
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                case 11: {
                    // A failed task makes getResult throw, and the catch below rethrows that
                    // failure unchanged.
                    SnapshotRecord result = (SnapshotRecord) task.getResult();
                    if (!result.exists()) {
                        // A missing document is returned as null only when its source matches 3
                        // according to StateMapper; in every other case the miss becomes an
                        // UNAVAILABLE Firestore exception.
                        if (!StateMapper.matches(result.source, 3)) {
                            throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
                        }
                        result = null;
                    }
                    return result;
                }
                case 17: {
                    SecureRandom random = ComparisonUtils.random;
                    if (task.isSuccessful()) {
                        // On success the task's result passes through unchanged.
                        return (Void) task.getResult();
                    }
                    Exception exception = task.getException();
                    // gRPC status exceptions, checked or runtime, are first turned into exceptions
                    // by ComparisonUtils.toException from their Status, so the checks below see
                    // the converted form.
                    if (exception instanceof StatusException) {
                        exception = ComparisonUtils.toException(((StatusException) exception).getStatus());
                    } else if (exception instanceof StatusRuntimeException) {
                        exception = ComparisonUtils.toException(((StatusRuntimeException) exception).getStatus());
                    }
                    if (exception instanceof FirebaseFirestoreException) {
                        // Exceptions that are already Firestore exceptions are rethrown as they
                        // are, keeping their original code.
                        throw exception;
                    }
                    // Any other failure is wrapped with Code.UNKNOWN, and the original is kept as
                    // the cause.
                    throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception);
                }
                default: {
                    Object shared = EncodingConstants.SHARED;
                    // Every other kind returns the constant 403 without looking at the task.
                    return 403;
                }
            }
        }
        catch (Throwable throwable) {
            // This lets checked exceptions such as FirebaseFirestoreException leave then, whose
            // signature declares none; the throw keyword is never reached, because sneakyThrow
            // always throws.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Task then(Object object) {
        switch (this.kind) {
            case 20: {
                // Every kind returns a task that has already succeeded with a null result,
                // whatever the input.
                return Tasks.forResult(null);
            }
            default: {
                return Tasks.forResult(null);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as the same
        // object, with no wrapper around it.
        throw (T) thrown;
    }
}
