/*
 * Bundles many small callbacks into one class: each instance stores a kind number, and every
 * interface method switches on it, so one object can act as a function, JSON decoder, instance
 * factory or interpolator depending on how it was built. The same kind means different things in
 * different methods. In apply, kind 11 queries transport contexts and hands the cursor to a new
 * instance of kind 15, which turns each row into a DeliveryContext; other kinds map a cursor to a
 * Long, a Boolean or concatenated blobs, or wrap a timeout cause in SynchronizationException. read
 * parses JSON records, and create builds registrar components and executors from a
 * DependencyContainer.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import store.ArtistViewHolder;
import store.DialogActionListener;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import app.components.ApiWorkaround;
import app.components.RegistrarSet;
import components.VersionEntry;
import components.VersionPublisher;
import focus.ChatViewModel;
import adapters.ArtistReviewAdapter;
import adapters.JsonDecoder;
import builders.FieldHolder;
import events.DispatchedEvent;
import events.EventDispatcher;
import executors.MainThreadExecutor;
import report.ReportFile;
import callbacks.Buffer;
import callbacks.CommentClickListener;
import mapping.PriorityMapper;
import support.Holder;
import transport.DeliveryContext;
import transport.DeliveryContextBuilder;
import injection.AutoCompleteSelectListener;
import injection.CommentCallbackAdapter;
import injection.DependencyContainer;
import injection.InstanceFactory;
import injection.RegistrarProcessor;
import runtime.ComponentLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class a_2 implements Function, Interpolator, Buffer, ArtistViewHolder, ChatViewModel, ApiWorkaround, RegistrarProcessor, EventDispatcher, JsonDecoder, InstanceFactory {
    /**
     * Fixed at construction and read by apply, read, create and getInterpolation to pick a branch.
     * Each method interprets it on its own, so kind 2 selects Transition.c in getInterpolation but
     * a scheduled executor in create.
     */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        Long valueOf = null;
        switch (this.kind) {
            case 0:
                return RequestMonitor.a((List) obj);
            case 1:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            case 11:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                CommentClickListener commentClickListener = DialogActionListener.encoding;
                // Joins events to their context and keeps distinct contexts, so a context with
                // three events still yields one row; the columns are selected in the order case 15
                // reads them by index.
                String rawQuery = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                // Pairs the query cursor with an instance of kind 15, the row mapper below, and
                // casts what comes back to a List.
                return (List) DialogActionListener.withCursor(database.rawQuery(rawQuery, new String[0]), new a_2(15));
            case 12:
                CommentClickListener commentClickListener2 = DialogActionListener.encoding;
                // Kinds 12 and 14 never return: they make the incoming Throwable the cause of a
                // SynchronizationException whose message names the step that timed out.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
            case 13:
                Cursor cursor = (Cursor) obj;
                CommentClickListener commentClickListener3 = DialogActionListener.encoding;
                // Yields the first column of the first row as a Long, or 0 when the cursor has no
                // rows; kind 16 differs only in returning null for an empty cursor.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 14:
                CommentClickListener commentClickListener4 = DialogActionListener.encoding;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 15:
                Cursor cursor2 = (Cursor) obj;
                CommentClickListener commentClickListener5 = DialogActionListener.encoding;
                ArrayList arrayList = new ArrayList();
                // Reads columns 1 to 3 (backend_name, priority, extras) as selected by the kind 11
                // query; column 0, the id, is not used.
                while (cursor2.moveToNext()) {
                    DeliveryContextBuilder builder = DeliveryContext.builder();
                    builder.setBackendName(cursor2.getString(1));
                    // The stored priority is an int and is mapped back to its enum-like value
                    // through PriorityMapper.fromValue.
                    builder.setPriority(PriorityMapper.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // Extras are kept as Base64 text and decoded with flag 0, the default Android
                    // mode; a NULL column stays null rather than becoming an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 16:
                Cursor cursor3 = (Cursor) obj;
                CommentClickListener commentClickListener6 = DialogActionListener.encoding;
                return cursor3.moveToNext() ? Long.valueOf(cursor3.getLong(0)) : valueOf;
            case 17:
                Cursor cursor4 = (Cursor) obj;
                CommentClickListener commentClickListener7 = DialogActionListener.encoding;
                // Kind 17 only counts rows and leaves the cursor where it is: true when getCount
                // is above zero.
                return Boolean.valueOf(cursor4.getCount() > 0);
            case 18:
                // Kind 18 advances the cursor instead, so it reports whether a next row exists
                // from the cursor's current position.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                // Concatenates the blobs of all rows into one array.
                Cursor cursor5 = (Cursor) obj;
                CommentClickListener commentClickListener8 = DialogActionListener.encoding;
                ArrayList arrayList2 = new ArrayList();
                // Two passes: the first gathers the blobs and sums their lengths so the result is
                // sized once. Blobs of 3 and 5 bytes give a total of 8, and the second pass copies
                // the first at offset 0 and the second at offset 3. An empty cursor yields a
                // zero-length array.
                int total = 0;
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    arrayList2.add(blob);
                    total += blob.length;
                }
                byte[] result = new byte[total];
                int offset = 0;
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] chunk = (byte[]) arrayList2.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }

    @Override // injection.RegistrarProcessor
    public List getComponents(ComponentRegistrar componentRegistrar) {
        // Ignores kind and returns whatever list the registrar supplies.
        return componentRegistrar.getComponents();
    }

    @Override // events.EventDispatcher
    public void onEvent(DispatchedEvent event) {
    }

    @Override // adapters.JsonDecoder
    public Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 27:
                return ArtistReviewAdapter.readEntry(jsonReader);
            case 28:
                Holder holder = ArtistReviewAdapter.holder;
                // Collects filename into first and decoded contents into second while scanning the
                // object; unknown names are consumed with skipValue so the reader stays aligned,
                // and a repeated name overwrites the earlier value.
                FieldHolder fileFields = new FieldHolder(13);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        // Flag 2 is Android Base64 NO_WRAP; a null decode result is reported with
                        // its own message before the field is stored.
                        byte[] contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                        fileFields.second = contents;
                        continue;
                    }
                    String filename = jsonReader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    fileFields.first = filename;
                }
                jsonReader.endObject();
                // Builds one list of absent fields so a single exception names all of them; each
                // piece carries its own leading space, so with both missing the message is
                // "Missing required properties: filename contents".
                String missing;
                if ((String) fileFields.first == null) {
                    missing = " filename";
                } else {
                    missing = "";
                }
                if ((byte[]) fileFields.second == null) {
                    missing = missing.concat(" contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new ReportFile((String) fileFields.first, (byte[]) fileFields.second);
            default:
                return ArtistReviewAdapter.readElement(jsonReader);
        }
    }

    @Override // injection.InstanceFactory
    public Object create(DependencyContainer componentContainer) {
        // Kinds 0 and 5 to 10 pass the container, cast to ComponentLookup, to a registrar's static
        // factory; kinds 1 to 3 take a scheduled executor from a field of ExecutorsRegistrar
        // through get().
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a((ComponentLookup) componentContainer);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                AutoCompleteSelectListener lazy = ExecutorsRegistrar.a;
                // Kind 4 hands back the single MainThreadExecutor instance instead of building
                // anything.
                return MainThreadExecutor.INSTANCE;
            case 5:
                return DatabaseRegistrar.a((ComponentLookup) componentContainer);
            case 6:
                return TransportRegistrar.a((ComponentLookup) componentContainer);
            case 7:
                return FirebaseDynamicLinkRegistrar.a((ComponentLookup) componentContainer);
            case 8:
                return FirestoreRegistrar.a((ComponentLookup) componentContainer);
            case 9:
                return FirebaseInstallationsRegistrar.a((ComponentLookup) componentContainer);
            case 10:
                return FirebaseMessagingRegistrar.a((ComponentLookup) componentContainer);
            default:
                ComponentLookup componentLookup = (ComponentLookup) componentContainer;
                // Gathers every VersionEntry registered in the container; they become the first
                // argument of the VersionPublisher built below.
                Set versions = componentLookup.allOf(CommentCallbackAdapter.of(VersionEntry.class));
                RegistrarSet registrarSet = RegistrarSet.instance;
                // Lazily creates the shared RegistrarSet: the null check is repeated inside the
                // class lock so two threads that both saw null still create only one instance, and
                // calls after it exists skip the lock.
                if (registrarSet == null) {
                    synchronized (RegistrarSet.class) {
                        registrarSet = RegistrarSet.instance;
                        if (registrarSet == null) {
                            registrarSet = new RegistrarSet(0);
                            RegistrarSet.instance = registrarSet;
                        }
                    }
                }
                return new VersionPublisher(versions, registrarSet);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Kinds 2 to 7 each pick a Transition curve; every other kind, 0 and 1 included, uses
        // Transition.e.
        int kind = this.kind;
        if (kind == 2) {
            return Transition.c(f);
        }
        if (kind == 3) {
            return Transition.d(f);
        }
        if (kind == 4) {
            return Transition.a(f);
        }
        if (kind == 5) {
            return Transition.b(f);
        }
        if (kind == 6) {
            return Transition.g(f);
        }
        if (kind == 7) {
            return Transition.h(f);
        }
        return Transition.e(f);
    }

    /**
     * Failures are dropped for every kind; nothing is logged or rethrown.
     */
    @Override // callbacks.Buffer
    public void onFailure(Exception exc) {
    }
}
