/*
 * Turns notification data into an Intent for the matching screen, and also implements several
 * single-method interfaces whose behaviour is chosen by the kind field. buildIntentFromExtras and
 * buildIntentFromEntity read the notification fields from intent extras or a stored entity and
 * both hand them to buildIntent, which tries its branches in a fixed order and returns the first
 * match. test and construct switch on kind, processRegistrar rewraps component registrations, and
 * parse reads a settings JSON object into a Settings2.
 */
package settings;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;
import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.internal.ObjectConstructor;
import com.dalvinor.nornevio.data.Role;
import com.dalvinor.nornevio.data.entities.NotificationEntity;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.service.AppMessagingService;
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity;
import com.dalvinor.nornevio.ui.chat.ChatActivity;
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorActivity;
import com.dalvinor.nornevio.ui.notification.NotificationActivity;
import com.dalvinor.nornevio.ui.notification.WebActivity;
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity;
import com.dalvinor.nornevio.ui.purchases.PurchasesActivity;

import common.Logger2;

import components.ComponentRegistration;
import components.RegistrarProcessor;

import eventdetail.EventDetailViewModel;

import events.EventIntents;

import filters.ArtistViewHolder;

import keys.StateKeys;

import kotlin.jvm.internal.Intrinsics;

import news.NewsIntents;

import orders.OrderIntents;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.ParentCommentItem;

import queue.QueueListenerBase;

import app.components.PlatformInfoFactory;

import state.StateEntry;

public final class NotificationRouter implements SettingsParser, ArtistViewHolder, RegistrarProcessor, ObjectConstructor, zzeg {

    public static NotificationRouter instance;
    public static NotificationRouter fallbackInstance;
    /**
     * Chooses the branch in test and construct; the no-arg constructor's 17 matches no case in
     * either, so it gets true from test and a LinkedHashMap from construct.
     */
    public final int kind;

    public NotificationRouter() {
        this.kind = 17;
    }

    public NotificationRouter(int kind) {
        this.kind = kind;
    }

    @Nullable
    public static Intent buildIntent(@NonNull Context context,
                                     @Nullable String type,
                                     @Nullable String chatId,
                                     @Nullable String eventId,
                                     @Nullable String newsId,
                                     @Nullable String artistId,
                                     @Nullable String otherUserId,
                                     @Nullable String otherUserRole,
                                     @Nullable String orderId,
                                     @Nullable String link,
                                     @Nullable String pictureId,
                                     @Nullable String purchasesType,
                                     @Nullable String commentId) {
        // Checked for null before each use below, so having no stored user only rules out the
        // seller and own-profile branches.
        UserEntity currentUser = AppPreferences.Companion.getUser(context);

        // Branches are tried top to bottom and the first match wins, so a follow_request that also
        // carries a chatId still opens the notification screen; areEqual is null-safe, so a null
        // type never matches a literal.
        if (Intrinsics.areEqual(type, "follow_request")) {
            return new Intent(context, NotificationActivity.class).putExtra("show_request", true);
        } else if (!(chatId == null || chatId.length() == 0)) {
            return new Intent(context, ChatActivity.class).putExtra("EXTRA_CHAT_ID", chatId);
        } else if ((!(eventId == null || eventId.length() == 0)) && ((orderId == null || orderId.length() == 0))) {
            // Only a seller receiving sent_to_seller goes to the seller screen; every other event
            // notification opens event detail with the comment id forwarded.
            if (Intrinsics.areEqual(type, "sent_to_seller") &&
                    currentUser != null && currentUser.isSeller()) {
                return VelviDorActivity.Companion.newIntent(context, eventId);
            } else {
                return EventIntents.newIntent(context, eventId, null, commentId, 4).putExtra("type", type);
            }
        } else if ((!(newsId == null || newsId.length() == 0))) {
            return NewsIntents.newIntent(context, newsId, commentId).putExtra(
                    "type",
                    type
            );
        } else if ((!(artistId == null || artistId.length() == 0))) {
            return new Intent(context, ArtistDetailActivity.class).putExtra("artist_id", artistId).putExtra("type", type);
        } else if ((!(orderId == null || orderId.length() == 0)) && ((eventId == null || eventId.length() == 0))) {
            return OrderIntents.newIntent(context, orderId).putExtra("type", type);
        } else if ((!(orderId == null || orderId.length() == 0)) && (!(eventId == null || eventId.length() == 0))) {
            return new Intent(context, PurchasesActivity.class)
                    .putExtra("eventId", eventId)
                    .putExtra("skip", true)
                    .putExtra("activity_type", (String) AppMessagingService.Companion.getEventTypeMap().get(purchasesType))
                    .putExtra("type", type);
        } else if (currentUser != null && Intrinsics.areEqual(otherUserId, currentUser.getId()) && Intrinsics.areEqual(
                type,
                "open"
        )) {
            return ViewUtils.ownProfileIntent(context, currentUser);
        } else if (otherUserId != null && otherUserRole != null && Intrinsics.areEqual(type, "open") && !Intrinsics.areEqual(
                otherUserRole,
                Role.Artist.getKey()
        )) {
            return ViewUtils.profileIntent(context, otherUserId, otherUserRole);
        } else if ((!(link == null || link.length() == 0))) {
            return WebActivity.Companion.newIntent(context, link);
        } else if ((!(pictureId == null || pictureId.length() == 0))) {
            return new Intent(context, PhotoDetailActivity.class).putExtra("picture_id", pictureId)
                    .putExtra("comment_id", commentId);
        } else {
            // Null when nothing matched, for example when every id and the link are empty and type
            // is neither follow_request nor open.
            return null;
        }
    }

    /**
     * Maps the snake_case extras onto buildIntent's parameters, including new_id for the news id;
     * no purchasesType is passed, so the purchases branch looks up null in the event type map.
     */
    @Nullable
    public static Intent buildIntentFromExtras(@NonNull Context context, @NonNull Intent intent) {
        String type = intent.getStringExtra("type");
        String link = intent.getStringExtra("link");
        String eventId = intent.getStringExtra("event_id");
        String newId = intent.getStringExtra("new_id");
        String artistId = intent.getStringExtra("artist_id");
        String orderId = intent.getStringExtra("order_id");
        String userId = intent.getStringExtra("user_id");
        String userRole = intent.getStringExtra("user_role");
        String commentId = intent.getStringExtra("comment_id");
        String pictureId = intent.getStringExtra("picture_id");
        String chatId = intent.getStringExtra("chat_id");

        return buildIntent(context, type, chatId, eventId, newId, artistId, userId, userRole, orderId, link, pictureId, null, commentId);
    }

    /**
     * The entity supplies no chat id and no user role, so the chat branch and the other-user
     * profile branch cannot be chosen from this entry point.
     */
    @Nullable
    public static Intent buildIntentFromEntity(@NonNull NotificationEntity n, @NonNull Context context) {
        return buildIntent(
                context,
                n.getType(),
                null,
                n.getEventId(),
                n.getNewId(),
                n.getArtistId(),
                n.getUserId(),
                null,
                n.getOrderId(),
                n.getLink(),
                n.getPictureId(),
                n.getPurchasesType(),
                n.getCommentId()
        );
    }

    /**
     * Returns a new list of the same size and order; each registration with a non-null name is
     * rebuilt with identical fields except that its factory becomes a PlatformInfoFactory wrapping
     * the original registration and name, while unnamed ones are copied through unchanged.
     */
    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        List<ComponentRegistration> components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList(components.size());
        for (ComponentRegistration componentRegistration : components) {
            String str = componentRegistration.name;
            if (str != null) {
                PlatformInfoFactory componentFactory = new PlatformInfoFactory(componentRegistration, str, 1);
                componentRegistration = new ComponentRegistration(str, componentRegistration.providedInterfaces, componentRegistration.dependencies, componentRegistration.instantiation, componentRegistration.type, componentFactory, componentRegistration.publishedEvents);
            }
            arrayList.add(componentRegistration);
        }
        return arrayList;
    }

    /**
     * The argument is cast to the type each kind expects, so passing the wrong type throws
     * ClassCastException, and a null Boolean for kind 2 throws on unboxing; kinds without a case
     * return true.
     */
    @Override
    public final boolean test(Object page) {
        switch (kind) {
            case 1:
                EventDetailViewModel viewModel = ((EventDetailViewModel) page);
                return viewModel.enabled;
            case 2:
                return (Boolean) page;
            case 3:
                // False when the map has no entry under the primary key or that entry is inactive.
                StateEntry entry = (StateEntry) ((Map) page).get(StateKeys.primaryKey);
                if (entry == null || !entry.active) {
                    return false;
                }
                return true;
            case 4:
                StateEntry n = (StateEntry) page;
                // Inverts the shared queue listener's own test, so entries it accepts are rejected
                // here.
                return !QueueListenerBase.INSTANCE.test(n);
        }
        return true;
    }

    @NonNull
    @Override
    public final Settings2 parse(Logger2 context, JSONObject json)
            throws JSONException {
        json.optInt("settings_version", 0);
        // Seconds; used below only when no explicit expires_at is present.
        int cacheDuration = json.optInt("cache_duration", 3600);

        double onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10);
        double onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        GeneratorId generatorId;
        // When there is no session object an empty JSONObject is queried instead, so the event
        // limit falls back to 8 either way.
        if (json.has("session")) {
            int maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            // The three-argument constructor stores its second argument as generatorId and its
            // first as targetId, giving generatorId 4 and targetId equal to the event limit.
            generatorId =
                    new GeneratorId(maxCustomExceptionEvents, 4, 0);
        } else {
            int maxCustomExceptionEvents = new JSONObject().optInt("max_custom_exception_events", 8);
            generatorId =
                    new GeneratorId(maxCustomExceptionEvents, 4, 0);
        }
        // Unlike the other keys this one is required; getJSONObject throws JSONException when
        // features is missing.
        JSONObject featuresJSON = json.getJSONObject("features");
        ParentCommentItem features =
                new ParentCommentItem(
                        featuresJSON.optBoolean("collect_reports", true),
                        featuresJSON.optBoolean("collect_anrs", false),
                        featuresJSON.optBoolean("collect_build_ids", false));

        long expiresAtInMs;
        // expires_at is taken as an absolute millisecond timestamp; otherwise the default 3600
        // seconds gives now plus 3,600,000 ms, with the 1000L literal keeping the multiplication
        // in long arithmetic.
        if (json.has("expires_at")) {
            expiresAtInMs = json.optLong("expires_at");
        } else {
            expiresAtInMs = cacheDuration * 1000L + System.currentTimeMillis();
        }

        return new Settings2(
                expiresAtInMs,
                generatorId,
                features,
                onDemandUploadRate,
                onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds);
    }

    /**
     * Returns a fresh empty collection on each call: kind 13 gives an insertion-ordered set, 14 a
     * list, 15 a concurrent map, and any other kind an insertion-ordered map.
     */
    @Override
    public final Object construct() {
        switch (kind) {
            case 13:
                return new LinkedHashSet();
            case 14:
                return new ArrayList();
            case 15:
                return new ConcurrentHashMap();
        }
        return new LinkedHashMap();
    }
}
