// Stand-in for the app's back end: the calls of data/remote/NornevioService.kt (paths, verbs, bodies
// and the JSON of the response entities), answered from the Store.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray

object Json {
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    fun write(value: Any?): String = if (value == null) "" else gson.toJson(value)
}

class Routes(private val store: Store) {

    private fun message(text: String) = linkedMapOf("message" to text, "code" to 200)

    fun dispatch(r: Request): Reply {
        val p = r.path
        val route = p.joinToString("/")
        return when {
            // Authentication
            r.method == "POST" && route == "register" -> register(r, r.str("role"))
            r.method == "POST" && route == "register_artist" -> register(r, "artist")
            r.method == "POST" && route == "register_google" -> {
                val (user, session) = store.loginWithGoogle(r.required("google_id"), r.str("google_token"))
                Reply.ok(userEntity(user, session.token))
            }
            r.method == "POST" && route == "login" -> {
                val (user, session) = store.login(r.required("email"), r.required("password"))
                Reply.ok(userEntity(user, session.token))
            }
            r.method == "POST" && route == "logout" -> {
                store.logout(r.token, r.str("device_token"))
                Reply.ok(message("Sesión cerrada"))
            }
            r.method == "POST" && route == "forgot_password" -> {
                store.forgotPassword(r.required("email"))
                Reply.ok(message("Te enviamos un correo electrónico"))
            }
            // Whether a number is still free: asked without a session (the app sends no token
            // here); the number is saved later through user/profile once its SMS code is checked.
            r.method == "POST" && route == "validate_phone_number" -> {
                val phone = r.required("phone_number").filter { it.isDigit() }
                if (store.users.values.any { !it.deleted && it.phoneNumber?.filter { c -> c.isDigit() } == phone }) {
                    throw HttpError(409, "El número de teléfono ya está en uso")
                }
                Reply.ok(message("Número de teléfono disponible"))
            }

            // The signed-in user
            route == "user/profile" && r.method == "GET" -> {
                val me = store.authenticate(r.token)
                val user = store.user(r.query["user_id"]?.takeIf { it.isNotBlank() } ?: me.id) ?: throw HttpError(404, "USER_NOT_FOUND")
                Reply.ok(profileEntity(user, me))
            }
            route == "user/profile" && r.method == "POST" -> {
                val me = store.authenticate(r.token)
                r.str("first_name")?.let { me.firstName = it }
                r.str("last_name")?.let { me.lastName = it }
                r.str("email")?.let { email ->
                    val key = email.trim().lowercase()
                    if (store.users.values.any { it.email == key && it.id != me.id }) throw HttpError(409, "EMAIL_REGISTERED")
                    me.email = key
                }
                r.str("gender")?.let { me.gender = it }
                r.str("profile_picture")?.let { me.profilePicture = it }
                r.str("cover_picture")?.let { me.coverPicture = it }
                r.str("phone_number")?.let { me.phoneNumber = it }
                r.str("dni")?.let { me.dni = it }
                Reply.ok(profileEntity(me, me))
            }
            r.method == "POST" && route == "user/change_password" -> {
                val me = store.authenticate(r.token)
                store.changePassword(me, r.required("current_password"), r.required("new_password"))
                Reply.ok(message("Contraseña cambiada"))
            }
            r.method == "POST" && route == "user/delete_account" -> {
                store.deleteAccount(store.authenticate(r.token), r.str("password"))
                Reply.ok(message("Cuenta eliminada"))
            }
            r.method == "POST" && route == "user/privacy" -> {
                val me = store.authenticate(r.token)
                me.isPrivate = r.bool("is_private") ?: !me.isPrivate
                Reply.ok(message("Privacidad cambiada"))
            }
            r.method == "POST" && route == "user/toggle_has_notifications" -> {
                val me = store.authenticate(r.token)
                me.hasNotifications = !me.hasNotifications
                Reply.ok(message(if (me.hasNotifications) "notifications on" else "notifications off"))
            }
            r.method == "POST" && route == "register_device_token" -> {
                val me = store.authenticate(r.token)
                r.str("device_token")?.let { me.deviceTokens.add(it) }
                Reply.ok(message("Dispositivo registrado"))
            }
            r.method == "GET" && route == "user/time" -> {
                store.authenticate(r.token)
                Reply.ok(mapOf("date" to System.currentTimeMillis()))
            }

            // Other users
            r.method == "GET" && route == "user" -> {
                val me = store.authenticate(r.token)
                val ids = r.query["user_id"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
                Reply.ok(ids.mapNotNull { store.user(it) }.map { shortUser(it, me) })
            }
            r.method == "POST" && route == "user/find" -> {
                val me = store.authenticate(r.token)
                val ids = r.body?.getAsJsonArray("user_ids")?.map { it.asString }.orEmpty()
                Reply.ok(ids.mapNotNull { store.user(it) }.map { shortUser(it, me) })
            }
            r.method == "GET" && (route == "user/followers" || route == "user/following" || route == "user/mentions") -> {
                val me = store.authenticate(r.token)
                val userId = r.query["user_id"]?.takeIf { it.isNotBlank() } ?: me.id
                val list = if (route == "user/followers") store.followersOf(userId) else store.followingsOf(userId)
                val search = r.query["search"].orEmpty().trim().lowercase()
                val found = list.filter { search.isEmpty() || store.displayName(it).lowercase().contains(search) }
                Reply.ok(page(found, r.queryInt("page"), r.queryInt("limit")).map { shortUser(it, me) })
            }
            r.method == "POST" && route == "user/follow" -> {
                val me = store.authenticate(r.token)
                val follow = r.str("follow_user_id")
                val unfollow = r.str("unfollow_user_id")
                when {
                    follow != null -> store.follow(me, follow)
                    unfollow != null -> store.unfollow(me, unfollow)
                    else -> throw HttpError(400, "Falta el usuario")
                }
                Reply.ok(message(if (follow != null) "followed" else "unfollowed"))
            }
            r.method == "POST" && (route == "user/block" || route == "user/unblock") -> {
                val me = store.authenticate(r.token)
                store.block(me, r.required("user_id"), route == "user/block")
                Reply.ok(message(if (route == "user/block") "blocked" else "unblocked"))
            }
            r.method == "GET" && route == "user/events" -> {
                val me = store.authenticate(r.token)
                val userId = r.query["user_id"]?.takeIf { it.isNotBlank() } ?: me.id
                // A seller's events are those they sell; anyone else's, those they attend.
                val sells = store.user(userId)?.role in setOf("seller", "leader")
                val list = store.events.values.filter {
                    if (sells) userId in it.sellerIds else store.attends(userId, it.id)
                }
                Reply.ok(list.map { networkEvent(it, me) })
            }
            // A seller's paid orders of an event within from..to (days, both ends included).
            r.method == "GET" && route == "sales" -> {
                val me = store.authenticate(r.token)
                val list = sellerOrders(me, r).filter { it.status == "approved" }
                Reply.ok(linkedMapOf("total_amount" to list.sumOf { it.total.toDouble() }, "total_tickets" to list.sumOf { it.quantity },
                    "sales" to list.map { o ->
                        val buyer = store.user(o.userId)
                        linkedMapOf("id" to o.id, "ticket_count" to o.quantity, "amount" to o.total,
                            "buyer_name" to buyer?.let { store.displayName(it) }, "buyer_email" to buyer?.email,
                            "event" to linkedMapOf("id" to r.query["event_id"]), "createdAt" to o.date)
                    }))
            }
            // A seller's orders of free tickets of an event within from..to.
            r.method == "GET" && route == "rrpp/frees" -> {
                val me = store.authenticate(r.token)
                val list = sellerOrders(me, r).filter { it.total == 0f }
                Reply.ok(linkedMapOf("sent" to list.size, "entered" to 0, "not_entered" to list.size,
                    "orders" to list.map { o ->
                        linkedMapOf("id" to o.id, "receiver_name" to store.user(o.userId)?.let { store.displayName(it) },
                            "createdAt" to o.date, "updatedAt" to o.date, "tickets" to o.tickets.groupBy { it.ticketId }.map { (ticketId, tickets) ->
                                linkedMapOf("id" to ticketId, "name" to store.findTicket(ticketId)?.name, "entered" to 0, "not_entered" to tickets.size)
                            })
                    }))
            }
            r.method == "POST" && (route == "user/report" || route.endsWith("/report")) -> {
                val me = store.authenticate(r.token)
                store.reports.add(mapOf("by" to me.id, "path" to route, "user_id" to r.str("user_id"),
                    "picture_id" to r.str("picture_id"), "comment_id" to r.str("comment_id"), "reason" to r.str("reason")))
                Reply.ok(message("Denuncia enviada"))
            }

            // Public lists
            r.method == "GET" && route == "country" -> Reply.ok(COUNTRIES.map {
                linkedMapOf("id" to it.first, "name" to it.second, "icon" to null)
            })
            r.method == "GET" && route == "privacy" -> Reply.ok(linkedMapOf("id" to "privacy",
                "title" to "Política de privacidad", "description" to "Los datos de la cuenta se guardan solo en este servidor."))
            r.method == "GET" && route == "terms" -> Reply.ok(linkedMapOf("id" to "terms",
                "title" to "Términos y condiciones", "description" to "Servidor de pruebas: ninguna compra se cobra."))
            r.method == "GET" && route == "purchase/fee" -> Reply.ok(linkedMapOf("id" to "fee", "fee" to store.serviceFee))
            r.method == "GET" && route == "label" -> {
                val ids = r.query["user_id"]?.let { store.user(it)?.labels.orEmpty() }
                Reply.ok(store.labels.values.filter { ids == null || it.id in ids }.map {
                    linkedMapOf("id" to it.id, "name" to it.name, "description" to it.description)
                })
            }
            r.method == "POST" && (route == "help" || route == "feedback") -> {
                val me = store.authenticate(r.token)
                store.feedback.add(mapOf("by" to me.id, "kind" to route, "titulo" to r.str("titulo"), "mensaje" to r.str("mensaje")))
                Reply.ok(message("Recibido"))
            }

            // Events
            r.method == "GET" && route == "event" -> {
                val me = store.authenticate(r.token)
                Reply.ok(page(store.events.values.toList(), r.queryInt("page"), 10).map { networkEvent(it, me) })
            }
            r.method == "GET" && (route == "event/home-section" || route == "available_events") -> {
                val me = store.authenticate(r.token)
                val max = r.queryInt("max_results") ?: Int.MAX_VALUE
                Reply.ok(store.events.values.take(max).map { networkEvent(it, me) })
            }
            r.method == "GET" && route == "event/related" -> {
                val me = store.authenticate(r.token)
                val max = r.queryInt("max_results") ?: Int.MAX_VALUE
                Reply.ok(store.events.values.filter { it.id != r.query["event_id"] }.take(max).map { networkEvent(it, me) })
            }
            r.method == "GET" && route == "event/detail" -> {
                val me = store.authenticate(r.token)
                val event = store.events[r.query["event_id"]] ?: throw HttpError(404, "Evento no encontrado")
                Reply.ok(networkEvent(event, me) + linkedMapOf(
                    "flyer_image" to event.promoImage,
                    "medias" to listOfNotNull(event.videoUrl?.let { linkedMapOf("id" to "video", "picture_url" to it, "media_type" to "link") }),
                    "sellers" to event.sellerIds.mapNotNull { store.user(it) }.map { shortUser(it, me) },
                    "line_up" to emptyList<Any>(), "review_count" to store.reviews.count { it.eventId == event.id },
                    "customer_id" to event.queueCustomerId, "event_alias" to event.queueEventAlias
                ))
            }
            r.method == "POST" && route == "event/attend" -> {
                val me = store.authenticate(r.token)
                store.setAttend(me, r.required("event_id"), r.bool("attend") ?: true)
                Reply.ok(message("Asistencia guardada"))
            }

            r.method == "PUT" && route == "event/review" -> {
                val me = store.authenticate(r.token)
                val review = store.addReview(me, r.required("event_id"), r.body?.get("event_rating")?.asInt,
                    r.body?.get("personal_experience")?.asInt)
                Reply.ok(reviewEntity(review, me))
            }
            r.method == "GET" && route == "event/review" -> {
                val me = store.authenticate(r.token)
                val list = store.reviews.filter { v -> (r.query["event_id"]?.let { it == v.eventId } ?: true) &&
                    (r.query["user_id"]?.let { it == v.userId } ?: true) }.reversed()
                Reply.ok(page(list, r.queryInt("page") ?: 1, r.queryInt("limit")).map { reviewEntity(it, me) })
            }

            // Notifications
            r.method == "GET" && route == "notifications" -> {
                val me = store.authenticate(r.token)
                val type = r.query["type"].orEmpty()
                val mine = store.notifications.filter { it.userId == me.id && (type.isEmpty() || it.type == type) }.reversed()
                Reply.ok(page(mine, r.queryInt("page"), r.queryInt("limit")).map { notification(it, me) })
            }
            r.method == "POST" && route == "notifications/read" -> {
                val me = store.authenticate(r.token)
                val n = store.notifications.firstOrNull { it.id == r.str("notification_id") && it.userId == me.id }
                    ?: throw HttpError(404, "Notificación no encontrada")
                n.read = true
                Reply.ok(notification(n, me))
            }
            r.method == "POST" && route == "notifications/read_all" -> {
                val me = store.authenticate(r.token)
                store.notifications.filter { it.userId == me.id }.forEach { it.read = true }
                Reply.ok(message("Todas leídas"))
            }
            r.method == "GET" && route == "notifications/have_unread" -> {
                val me = store.authenticate(r.token)
                Reply.ok(mapOf("have_unread_notifications" to store.notifications.any { it.userId == me.id && !it.read }))
            }

            // Purchases: recorded unpaid
            r.method == "POST" && (route == "purchase/mercado_pago" || route == "purchase/binance") -> {
                val me = store.authenticate(r.token)
                val lines = (r.body?.getAsJsonArray("tickets") ?: JsonArray()).map {
                    val o = it.asJsonObject
                    OrderLine(o.get("ticket_id").asString, o.get("qty").asInt)
                }
                val method = r.str("payment_method") ?: if (route.endsWith("binance")) "binance" else "mercadopago"
                Reply.ok(listOf(orderEntity(store.createOrder(me, r.str("seller_id"), lines, method), me)))
            }
            r.method == "PUT" && p.size == 3 && p[0] == "purchase" && p[1] == "payment_method" -> {
                val me = store.authenticate(r.token)
                val order = store.orders[p[2]]?.takeIf { it.userId == me.id } ?: throw HttpError(404, "Orden no encontrada")
                order.paymentMethod = r.str("payment_method") ?: order.paymentMethod
                Reply.ok(mapOf("url" to checkoutUrl(order)))
            }
            r.method == "GET" && route == "purchase" -> {
                val me = store.authenticate(r.token)
                val list = store.orders.values.filter { it.userId == me.id }
                    .filter { o -> r.query["id"]?.let { it == o.id } ?: true }
                    .filter { o -> r.query["event_id"]?.let { id -> o.tickets.any { store.eventOfTicket(it.ticketId)?.id == id } } ?: true }
                Reply.ok(list.map { orderEntity(it, me) })
            }
            // Order tickets: sending, taking a send back, editing, minting
            r.method == "POST" && route == "ticket/send" -> {
                store.sendTicket(store.authenticate(r.token), r.required("order_ticket_id"), r.str("receiver_id"), r.str("email"))
                Reply.ok(message("Entrada enviada"))
            }
            // The user's unsent tickets of an event, by ticket type, and their send to several users at once.
            r.method == "GET" && p.size == 3 && p[0] == "ticket" && p[1] == "available-tickets" -> {
                val unsent = store.unsentTickets(store.authenticate(r.token))
                    .filterValues { (_, ticket) -> store.eventOfTicket(ticket.ticketId)?.id == p[2] }
                Reply.ok(unsent.entries.groupBy({ it.value.second.ticketId }, { it.key }).map { (ticketId, ids) ->
                    linkedMapOf("order_ticket_ids" to ids, "count" to ids.size, "ticket" to store.findTicket(ticketId)?.name)
                })
            }
            r.method == "POST" && route == "ticket/send-multiple" -> {
                val me = store.authenticate(r.token)
                val sends = (r.body?.getAsJsonArray("tickets") ?: JsonArray()).map {
                    val o = it.asJsonObject
                    o.get("receiver_id")?.takeUnless { id -> id.isJsonNull }?.asString to
                        (o.getAsJsonArray("order_ticket_ids") ?: JsonArray()).map { id -> id.asString }
                }
                store.moveTickets(me, sends)
                Reply.ok(linkedMapOf("message" to "Entradas enviadas", "status" to 200))
            }
            // The users the signed-in user can send tickets to: those they follow.
            r.method == "GET" && route == "user/bombers" -> {
                val me = store.authenticate(r.token)
                Reply.ok(page(store.followingsOf(me.id), r.queryInt("page"), r.queryInt("limit")).map { shortUser(it, me) })
            }
            r.method == "POST" && route == "ticket/remove_invitation" -> {
                val me = store.authenticate(r.token)
                val id = r.required("order_ticket_id")
                // A seller takes back a ticket of their hand-outs; anyone else, the send of a ticket of theirs.
                if (!store.takeBackSentTicket(me, id)) {
                    store.ownTicket(me, id)
                    store.ticketState(id).apply { sentTo = null; email = null; sentBy = null }
                }
                Reply.ok(message("Envío cancelado"))
            }
            r.method == "POST" && route == "ticket" -> {
                val me = store.authenticate(r.token)
                val id = r.required("order_ticket_id")
                store.ownTicket(me, id)
                r.str("dni")?.let { store.ticketState(id).dni = it }
                r.bool("is_main")?.let { main ->
                    if (main) store.orders.values.filter { it.userId == me.id }.forEach { o -> o.tickets.forEach { store.ticketState(it.id).isMain = false } }
                    store.ticketState(id).isMain = main
                }
                Reply.ok(message("Entrada actualizada"))
            }
            r.method == "POST" && route == "ticket/mint" -> {
                val me = store.authenticate(r.token)
                val id = r.required("ticket")
                store.ownTicket(me, id)
                val wallet = r.str("bambo_pin")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Falta la dirección de la billetera")
                val hash = "0x" + java.util.UUID.randomUUID().toString().replace("-", "")
                store.ticketState(id).hash = hash
                Reply.ok(mapOf("hash" to hash, "to" to wallet))
            }
            // The collectables of a user: one per order ticket of their paid orders.
            r.method == "GET" && route == "user/collectables" -> {
                val me = store.authenticate(r.token)
                val userId = r.query["user_id"]?.takeIf { it.isNotBlank() } ?: me.id
                Reply.ok(store.orders.values.filter { it.userId == userId && it.status == "approved" }.flatMap { o ->
                    orderEntity(o, me)["order_tickets"] as List<*>
                }.map { t ->
                    val state = store.ticketState((t as Map<*, *>)["id"] as String)
                    linkedMapOf("id" to t["id"], "title" to (t["ticket"] as Map<*, *>?)?.get("name"), "minted" to (state.hash != null),
                        "hash" to state.hash, "createdAt" to store.orders[t["order_id"]]?.date, "order_ticket" to t)
                })
            }
            // The user's orders grouped by month of their event, then by event; type "upcoming" or
            // "finished" keeps the events not yet ended or ended.
            r.method == "GET" && route == "purchase/grouped" -> {
                val me = store.authenticate(r.token)
                val now = Store.now()
                val byEvent = store.orders.values.filter { it.userId == me.id }
                    .groupBy { o -> store.eventOfTicket(o.tickets.first().ticketId)!! }
                    .filterKeys { e -> when (r.query["type"]) { "upcoming" -> e.dateEnd >= now; "finished" -> e.dateEnd < now; else -> true } }
                Reply.ok(byEvent.entries.groupBy { it.key.dateStart.take(7) }.map { (month, events) ->
                    linkedMapOf("id" to month, "month" to MONTHS[month.substring(5).toInt() - 1], "year" to month.take(4).toInt(),
                        "events" to events.map { (e, orders) ->
                            linkedMapOf("event" to e.name, "name_first_row" to e.name, "name_second_row" to e.place.name,
                                "date" to e.dateStart, "image" to e.promoImage, "event_id" to e.id, "orders" to orders.map { orderEntity(it, me) })
                        })
                })
            }


            // Friends around an event: the followed users attending it or holding a ticket for it
            r.method == "GET" && (route == "event/friends_attend" || route == "event/friends_attended") -> {
                val me = store.authenticate(r.token)
                val eventId = r.query["event_id"].orEmpty()
                val list = store.followingsOf(me.id).filter { store.attends(it.id, eventId) }
                Reply.ok(page(list, r.queryInt("page"), if (r.query["page"] != null) 20 else null).map { shortUser(it, me) })
            }
            r.method == "GET" && route == "event/friends_with_ticket" -> {
                val me = store.authenticate(r.token)
                val eventId = r.query["event_id"].orEmpty()
                val list = store.followingsOf(me.id).filter { store.holdsTicket(it.id, eventId) }
                Reply.ok(page(list, r.queryInt("page"), 20).map { shortUser(it, me) })
            }
            r.method == "GET" && route == "artist/followers" -> {
                val me = store.authenticate(r.token)
                val list = store.followersOf(r.query["artist_id"].orEmpty())
                Reply.ok(page(list, r.queryInt("page"), 20).map { shortUser(it, me) })
            }
            r.method == "POST" && route == "check_contacts" -> {
                val me = store.authenticate(r.token)
                val numbers = r.body?.getAsJsonArray("phone_numbers")?.map { it.asString.filter(Char::isDigit) }.orEmpty().toSet()
                Reply.ok(store.users.values.filter { !it.deleted && it.id != me.id && it.phoneNumber?.filter(Char::isDigit) in numbers }
                    .map { shortUser(it, me) })
            }
            r.method == "POST" && route == "invite" -> {
                val me = store.authenticate(r.token)
                val numbers = r.body?.getAsJsonArray("items")?.map { it.asString }.orEmpty()
                numbers.forEach { store.invitations.add(me.id to it) }
                Reply.ok(message("${numbers.size} invitaciones enviadas"))
            }
            r.method == "GET" && route == "news" -> {
                val me = store.authenticate(r.token)
                val id = r.query["news_id"]
                val type = r.query["type"]
                val list = store.news.values.reversed()
                    .filter { (id == null || it.id == id) && (type == null || it.type == type) }
                Reply.ok(list.take(r.query["max_results"]?.toIntOrNull() ?: list.size).map { newsEntity(it, me) })
            }
            r.method == "GET" && route == "news/friends_like" -> {
                val me = store.authenticate(r.token)
                val likes = store.newsLikes[r.query["news_id"]].orEmpty()
                val list = store.followingsOf(me.id).filter { it.id in likes }
                Reply.ok(page(list, r.queryInt("page"), 20).map { shortUser(it, me) })
            }
            // The events from the given day on, by date, as the calendar shows them.
            r.method == "GET" && route == "calendar_event" -> {
                store.authenticate(r.token)
                val from = r.query["date"].orEmpty()
                val list = store.events.values.filter { it.dateStart.take(10) >= from }.sortedBy { it.dateStart }
                Reply.ok(page(list, r.queryInt("page"), 10).map {
                    linkedMapOf("title" to it.name, "subtitle" to it.about, "location" to it.place.name,
                        "banner" to it.promoImage, "date" to it.dateStart)
                })
            }
            r.method == "POST" && (route == "news/like" || route == "news/viewed") -> {
                val me = store.authenticate(r.token)
                val map = if (route == "news/like") store.newsLikes else store.newsViews
                val set = map.getOrPut(r.required("news_id")) { mutableSetOf() }
                // A like toggles (the request carries only the news id); a view is kept once.
                if (!set.add(me.id) && route == "news/like") set.remove(me.id)
                Reply.ok(message("Guardado"))
            }
            r.method == "POST" && route == "notifications/follow" -> {
                val me = store.authenticate(r.token)
                val n = store.notifications.firstOrNull { it.id == r.str("notification_id") && it.userId == me.id }
                    ?: throw HttpError(404, "Notificación no encontrada")
                n.read = true
                if (r.str("action") == "accept") store.user(n.fromUserId.orEmpty())?.let { store.follow(it, me.id) }
                when {
                    n.type == "follow_request" && n.fromUserId != null ->
                        store.answerFollowRequest(me, n.fromUserId, r.str("action") == "accept")
                    r.str("action") == "accept" && n.fromUserId != null -> store.follow(me, n.fromUserId)
                }
                Reply.ok(message(r.str("action") ?: "done"))
            }

            // Comments on events, news and pictures
            r.method == "POST" && (route == "event/comment" || route == "news/comment") -> {
                val me = store.authenticate(r.token)
                val kind = p[0]
                val c = store.addComment(me, kind, r.required(if (kind == "event") "event_id" else "news_id"),
                    r.required("comment"), r.str("parent_comment_id"))
                Reply.ok(commentEntity(c, me))
            }
            r.method == "POST" && p.size == 4 && p[0] == "user" && p[1] == "pictures" && p[3] == "comments" -> {
                val me = store.authenticate(r.token)
                val c = store.addComment(me, "picture", p[2], r.required("comment"), r.str("parent_comment_id"))
                Reply.ok(pictureComment(c, me))
            }
            r.method == "GET" && (route == "event/comment-paginated" || route == "news/comment-paginated") -> {
                val me = store.authenticate(r.token)
                val parentId = r.query[if (p[0] == "event") "event_id" else "news_id"].orEmpty()
                val list = topComments(p[0], parentId, r.query["comment_id"])
                Reply.ok(linkedMapOf("comments" to page(list, r.queryInt("page"), 20).map { commentEntity(it, me) },
                    "total" to list.size))
            }
            r.method == "GET" && p.size == 4 && p[0] == "user" && p[1] == "pictures" && p[3] == "comments-paginated" -> {
                val me = store.authenticate(r.token)
                val list = topComments("picture", p[2], r.query["comment_id"])
                Reply.ok(linkedMapOf("rows" to page(list, r.queryInt("page"), 20).map { pictureComment(it, me) },
                    "total" to list.size))
            }
            p.size == 3 && p[2] == "likes" && p[0] in COMMENT_KINDS -> {
                val me = store.authenticate(r.token)
                if (r.method == "POST") {
                    Reply.ok(mapOf("totalLikes" to store.toggleCommentLike(me, p[1]).likedBy.size))
                } else {
                    val c = store.comments.firstOrNull { it.id == p[1] } ?: throw HttpError(404, "Comentario no encontrado")
                    Reply.ok(mapOf("likedBy" to c.likedBy.mapNotNull { store.user(it) }.map { shortUser(it, me) + ("_id" to it.id) }))
                }
            }
            r.method == "POST" && p.size == 3 && p[0] == "picture-comments" && p[2] == "reports" -> {
                val me = store.authenticate(r.token)
                store.reports.add(mapOf("by" to me.id, "path" to route, "comment_id" to p[1], "reason" to r.str("reason")))
                Reply.ok(message("Denuncia enviada"))
            }
            p.size == 4 && p[0] == "user" && p[1] == "pictures" && p[3] == "likes" -> {
                val me = store.authenticate(r.token)
                val likes = store.pictureLikes.getOrPut(p[2]) { mutableSetOf() }
                if (r.method == "POST") {
                    if (!likes.add(me.id)) likes.remove(me.id)
                    Reply.ok(mapOf("totalLikes" to likes.size))
                } else {
                    Reply.ok(likes.mapNotNull { store.user(it) }.map { u ->
                        linkedMapOf("_id" to u.id, "first_name" to u.firstName, "last_name" to u.lastName,
                            "nickname" to u.nickname, "profile_picture" to u.profilePicture,
                            "fullname" to store.displayName(u), "following" to store.isFollowing(me.id, u.id))
                    })
                }
            }
            r.method == "DELETE" && p.size == 3 -> {
                store.deleteComment(store.authenticate(r.token), p[2])
                Reply.ok(message("Eliminado"))
            }

            // A user's pictures
            r.method == "PUT" && route == "user/picture" -> {
                val me = store.authenticate(r.token)
                Reply.ok(pictureEntity(store.addPicture(me, r.required("picture"), r.str("description"))))
            }
            r.method == "GET" && route == "user/pictures" -> {
                store.authenticate(r.token)
                val userId = r.query["user_id"].orEmpty()
                Reply.ok(store.pictures.values.filter { it.userId == userId }.reversed().map { pictureEntity(it) })
            }
            r.method == "GET" && p.size == 3 && p[0] == "user" && p[1] == "pictures" -> {
                store.authenticate(r.token)
                Reply.ok(pictureEntity(store.pictures[p[2]] ?: throw HttpError(404, "Foto no encontrada")))
            }
            r.method == "PUT" && p.size == 3 && p[0] == "user" && p[1] == "pictures" -> {
                val me = store.authenticate(r.token)
                val picture = store.pictures[p[2]]?.takeIf { it.userId == me.id } ?: throw HttpError(404, "Foto no encontrada")
                picture.description = r.str("description")
                Reply.ok(mapOf("id" to picture.id, "picture_url" to picture.url))
            }
            r.method == "DELETE" && route == "user/pictures" -> {
                store.deletePicture(store.authenticate(r.token), r.query["picture_id"].orEmpty())
                Reply.ok(message("Eliminado"))
            }

            // Chat messages
            r.method == "POST" && route == "messages/send" -> {
                val me = store.authenticate(r.token)
                val m = store.sendMessage(me, r.required("user_id"), r.str("message"), r.str("chat_id"), r.str("notification_title"))
                Reply.ok(linkedMapOf("message_id" to m.id, "chat_id" to m.chatId))
            }
            r.method == "POST" && route == "messages/send_multiple" -> {
                val me = store.authenticate(r.token)
                val ids = r.body?.getAsJsonArray("user_ids")?.map { it.asString }.orEmpty()
                Reply.ok(ids.map { id ->
                    val m = store.sendMessage(me, id, r.str("message"), null, r.str("notification_title"))
                    linkedMapOf("message_id" to m.id, "chat_id" to m.chatId)
                })
            }

            // Artists: the users of role artist, with their pages.
            r.method == "GET" && (route == "artist" || route == "artist/all") -> {
                val me = store.authenticate(r.token)
                val id = r.query["artist_id"]
                Reply.ok(store.users.values.filter { !it.deleted && it.role == "artist" && (id == null || it.id == id) }
                    .map { artistEntity(it, me) })
            }
            r.method == "POST" && route == "artist/profile" -> {
                val me = store.authenticate(r.token).takeIf { it.role == "artist" } ?: throw HttpError(403, "No permitido")
                r.str("first_name")?.let { me.firstName = it }
                r.str("last_name")?.let { me.lastName = it }
                r.str("nickname")?.let { nick ->
                    // A nickname another user has is refused.
                    if (store.users.values.any { it.id != me.id && !it.deleted && it.nickname.equals(nick.trim(), ignoreCase = true) }) {
                        throw HttpError(409, "El apodo ya está en uso")
                    }
                    me.nickname = nick.trim()
                }
                r.str("about_description")?.let { me.aboutDescription = it }
                r.str("profile_picture")?.let { me.profilePicture = it }
                r.str("cover_picture")?.let { me.coverPicture = it }
                professionalInfo(r)?.let { me.professionalInfo = it }
                r.str("country_id")?.let { me.countryId = it }
                r.body?.getAsJsonArray("labels")?.let { list -> me.labels = list.map { it.asString } }
                Reply.ok(artistEntity(me, me))
            }
            r.method == "GET" && route == "artist/event" -> {
                val me = store.authenticate(r.token)
                val id = r.query["artist_id"].orEmpty()
                val own = store.artistEvents.values.filter { it.artistId == id }.reversed()
                Reply.ok(linkedMapOf("nornevio_events" to emptyList<Any>(),
                    "artist_events" to own.map { linkedMapOf("id" to it.id, "artist_id" to it.artistId, "name" to it.title,
                        "about" to it.description, "date_start" to it.createdAt, "banner" to it.image) }))
            }
            r.method == "POST" && route == "artist/event" -> {
                val me = store.authenticate(r.token)
                val e = store.saveArtistEvent(me, r.str("artist_event_id"), r.str("title"), r.str("description"), r.str("image"))
                Reply.ok(linkedMapOf("id" to e.id, "artist_id" to e.artistId, "name" to e.title, "date" to e.createdAt, "picture" to e.image))
            }
            r.method == "DELETE" && route == "artist/event" -> {
                store.deleteArtistEvent(store.authenticate(r.token), r.query["artist_event_id"].orEmpty())
                Reply.ok(message("Eliminado"))
            }

            // A user's top artists (the favourite artists), in the order they were chosen.
            r.method == "GET" && route == "user/favorite_artist" -> {
                val me = store.authenticate(r.token)
                val ids = store.favouriteArtists[r.query["user_id"] ?: me.id].orEmpty()
                Reply.ok(ids.mapNotNull { store.user(it) }.map { artistEntity(it, me) })
            }
            r.method == "POST" && route == "user/favorite_artist" -> {
                val me = store.authenticate(r.token)
                val ids = r.body?.getAsJsonArray("artists")?.map { it.asString }.orEmpty()
                val mine = store.favouriteArtists.getOrPut(me.id) { mutableListOf() }
                ids.filter { it !in mine && store.user(it)?.role == "artist" }.forEach { mine.add(it) }
                Reply.ok(mine.mapNotNull { store.user(it) }.map { artistEntity(it, me) })
            }
            r.method == "DELETE" && route == "user/favorite_artist" -> {
                val me = store.authenticate(r.token)
                store.favouriteArtists[me.id]?.remove(r.query["artist_id"])
                Reply.ok(message("Artista quitado"))
            }

            // Check-in of tickets at the door (validators), and each validator's check-ins by event.
            r.method == "POST" && route == "checkin" -> {
                val me = store.authenticate(r.token)
                val c = store.checkIn(me, r.required("qr_code"), r.required("event_id"))
                Reply.ok(listOf(checkInEntity(c, me)))
            }
            r.method == "GET" && route == "checkin" -> {
                val me = store.authenticate(r.token)
                val mine = store.checkIns.filter { it.validatorId == me.id }
                Reply.ok(mine.groupBy { it.eventId }.mapNotNull { (id, list) -> store.events[id]?.let { e ->
                    networkEvent(e, me) + ("checkin" to list.map { checkInEntity(it, me) })
                } }.take(r.queryInt("max_results") ?: Int.MAX_VALUE))
            }
            // One query over people, events and news: each whose name or title holds it.
            r.method == "GET" && route == "search" -> {
                val me = store.authenticate(r.token)
                val q = r.query["query"].orEmpty().trim().lowercase()
                Reply.ok(linkedMapOf(
                    "events" to store.events.values.filter { it.name.lowercase().contains(q) }.map { networkEvent(it, me) },
                    "users" to store.users.values.filter { it.id != me.id && !it.deleted && store.displayName(it).lowercase().contains(q) }
                        .map { shortUser(it, me) },
                    "news" to store.news.values.filter { it.title.lowercase().contains(q) }.map { newsEntity(it, me) }))
            }
            // A user's favourite sellers: the sellers of their orders.
            r.method == "GET" && route == "user/favorite_sellers" -> {
                val me = store.authenticate(r.token)
                val userId = r.query["user_id"]?.takeIf { it.isNotBlank() } ?: me.id
                val ids = store.orders.values.filter { it.userId == userId }.mapNotNull { it.sellerId }.distinct()
                Reply.ok(ids.mapNotNull { store.user(it) }.map { shortUser(it, me) })
            }

            // A seller's team (the event's sellers) and the tickets the back office gave them to hand out.
            r.method == "GET" && route == "rrpp/team" -> {
                val me = store.authenticate(r.token)
                val event = store.events[r.query["event_id"]] ?: throw HttpError(404, "Evento no encontrado")
                Reply.ok(event.sellerIds.mapNotNull { store.user(it) }.map { shortUser(it, me) })
            }
            r.method == "GET" && route == "rrpp/team_role" -> {
                val me = store.authenticate(r.token)
                val event = store.events[r.query["event_id"]] ?: throw HttpError(404, "Evento no encontrado")
                if (me.id !in event.sellerIds) throw HttpError(404, "No sos parte del equipo de este evento")
                Reply.ok(mapOf("team_role" to me.role))
            }
            r.method == "GET" && route == "manage_tickets" -> {
                val me = store.authenticate(r.token)
                Reply.ok(store.managedTickets(me, r.query["event_id"].orEmpty()).map { (o, t) -> orderTicket(o, t) })
            }
            r.method == "POST" && route == "rrpp/send_tickets" -> {
                val me = store.authenticate(r.token)
                val ids = r.body?.getAsJsonArray("order_ticket_ids")?.map { it.asString }.orEmpty()
                store.sendManagedTickets(me, r.required("event_id"), ids, r.str("user_id"), r.str("email"))
                Reply.ok(message("Entradas enviadas"))
            }
            r.method == "GET" && route == "rrpp/tickets_sent" -> {
                val me = store.authenticate(r.token)
                val sends = store.ticketSends.filter { it.sellerId == me.id && it.eventId == r.query["event_id"] && it.orderTicketIds.isNotEmpty() }
                Reply.ok(sends.reversed().map { send ->
                    linkedMapOf("id" to send.id, "receiver" to send.receiverId?.let { store.user(it) }?.let { shortUser(it, me) },
                        "order_tickets" to send.orderTicketIds.mapNotNull { store.orderTicketOf(it) }.map { (o, t) ->
                            orderTicket(o, t) + mapOf("sent_status" to "pending", "email" to send.email)
                        }, "created_at" to send.createdAt)
                })
            }
            // The home screen's news: the stored news, newest first.
            r.method == "GET" && route == "news/home-section" -> {
                val me = store.authenticate(r.token)
                Reply.ok(store.news.values.reversed().map { newsEntity(it, me) })
            }

            // Lists the stand-in keeps no data for: answered empty for a signed-in user.
            r.method == "GET" && route in EMPTY_LISTS -> {
                store.authenticate(r.token)
                Reply.ok(emptyList<Any>())
            }
            r.method == "GET" && route == "generate_token" -> {
                val me = store.authenticate(r.token)
                Reply.ok(mapOf("token" to "stand-in-${me.id}"))
            }

            else -> throw HttpError(404, "No existe ${r.method} /$route")
        }
    }

    private fun register(r: Request, role: String?): Reply {
        // An artist may sign up without a password and set one later through forgot_password.
        val password = if (role == "artist") r.str("password") ?: java.util.UUID.randomUUID().toString() else r.required("password")
        val user = store.register(r.required("email"), password, r.str("first_name"),
            r.str("last_name"), r.str("gender"), role)
        if (role == "artist") {
            user.nickname = r.str("nickname")
            user.dni = r.str("dni")
            user.profilePicture = r.str("profile_picture")
            user.coverPicture = r.str("cover_picture")
            user.phoneNumber = r.str("phone_number")
            user.countryId = r.str("country_id")
            user.aboutDescription = r.str("about_description")
            professionalInfo(r)?.let { user.professionalInfo = it }
            r.body?.getAsJsonArray("labels")?.let { list -> user.labels = list.map { it.asString } }
        }
        val (_, session) = store.login(r.required("email"), password)
        return Reply.ok(userEntity(user, session.token))
    }

    /** The request's professional_info object, its values as strings. */
    private fun professionalInfo(r: Request): Map<String, Any?>? =
        r.body?.getAsJsonObject("professional_info")?.entrySet()?.associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else null }

    /** The orders sold by [seller] with tickets of the request's event_id, dated within its from..to days. */
    private fun sellerOrders(seller: User, r: Request): List<Order> {
        val eventId = r.query["event_id"].orEmpty()
        val from = r.query["from"].orEmpty()
        val to = r.query["to"] ?: "9999"
        return store.orders.values.filter { o ->
            o.sellerId == seller.id && o.date.take(10) in from..to && o.tickets.any { store.eventOfTicket(it.ticketId)?.id == eventId }
        }
    }

    private fun <T> page(list: List<T>, page: Int?, limit: Int?): List<T> {
        if (limit == null || limit <= 0) return list
        val from = ((page ?: 1).coerceAtLeast(1) - 1) * limit
        return list.drop(from).take(limit)
    }

    private fun counts(user: User) = Triple(
        store.followersOf(user.id).size.toLong(),
        store.followingsOf(user.id).size.toLong(),
        store.attendance.values.count { it.contains(user.id) }
    )

    /** UserEntity: the signed-in user, with the session token. */
    private fun userEntity(user: User, token: String): Map<String, Any?> {
        val (followers, followings, events) = counts(user)
        return linkedMapOf(
            "id" to user.id, "access_token" to token, "first_name" to user.firstName,
            "last_name" to user.lastName, "nickname" to user.nickname, "email" to user.email,
            "user_role" to user.role, "gender" to user.gender, "dni" to user.dni,
            "google_id" to user.googleId, "profile_picture" to user.profilePicture,
            "followers_count" to followers, "following_count" to followings, "event_count" to events,
            "points" to user.points, "is_verified" to false, "is_gold" to false, "banner" to user.coverPicture,
            "status" to "active", "phone_number" to user.phoneNumber, "is_private" to user.isPrivate
        )
    }

    /** UserProfileEntity: a user as the viewer sees them. */
    private fun profileEntity(user: User, viewer: User): Map<String, Any?> {
        val (followers, followings, events) = counts(user)
        return linkedMapOf(
            "id" to user.id, "first_name" to user.firstName, "last_name" to user.lastName,
            "dni" to user.dni, "email" to user.email, "user_role" to user.role, "status" to "active",
            "points" to user.points, "profile_picture" to user.profilePicture,
            "followers_count" to followers, "followings_count" to followings, "events_count" to events,
            "is_gold" to false, "is_verified" to false, "cover_picture" to user.coverPicture,
            "following" to store.isFollowing(viewer.id, user.id), "phone_number" to user.phoneNumber,
            "nickname" to user.nickname, "is_nornevio_artist" to user.nornevioArtist,
            "blocked" to store.hasBlocked(viewer.id, user.id), "he_blocked_me" to store.hasBlocked(user.id, viewer.id),
            "is_private" to user.isPrivate,
            "follow_status" to store.followStatus(viewer.id, user.id)
        )
    }

    /** ArtistEntity: an artist as the viewer sees them. */
    private fun artistEntity(user: User, viewer: User): Map<String, Any?> = linkedMapOf(
        "id" to user.id, "first_name" to user.firstName, "last_name" to user.lastName,
        "nickname" to user.nickname, "email" to user.email, "status" to "active",
        "profile_picture" to user.profilePicture, "cover_picture" to user.coverPicture,
        "following" to store.isFollowing(viewer.id, user.id),
        "is_favorite" to (store.favouriteArtists[viewer.id]?.contains(user.id) == true),
        // Every artist the stand-in keeps counts as verified, so the artist lists (which keep verified or nornevio artists) show them.
        "is_verified" to (user.role == "artist"),
        "is_nornevio_artist" to user.nornevioArtist, "followers_count" to store.followersOf(user.id).size,
        "about_description" to user.aboutDescription, "professional_info" to user.professionalInfo,
        "country" to COUNTRIES.firstOrNull { it.first == user.countryId }?.let { linkedMapOf("id" to it.first, "name" to it.second, "icon" to null) },
        "blocked" to store.hasBlocked(viewer.id, user.id), "he_blocked_me" to store.hasBlocked(user.id, viewer.id)
    )

    /** ShortUserEntity. */
    private fun shortUser(user: User, viewer: User): Map<String, Any?> = linkedMapOf(
        "id" to user.id, "first_name" to user.firstName, "last_name" to user.lastName,
        "nickname" to user.nickname, "profile_picture" to user.profilePicture,
        "following" to store.isFollowing(viewer.id, user.id), "user_role" to user.role,
        "email" to user.email, "is_gold" to false, "is_nornevio_artist" to user.nornevioArtist,
        "phone_number" to user.phoneNumber, "is_private" to user.isPrivate,
        "follow_status" to store.followStatus(viewer.id, user.id)
    )

    private fun ticketEntity(ticket: Ticket, event: Event): Map<String, Any?> = linkedMapOf(
        "id" to ticket.id, "name" to ticket.name, "price" to ticket.price, "stock" to ticket.stock,
        "soldout" to (ticket.stock <= 0), "is_active" to true, "is_visible" to true, "type" to ticket.type,
        "max_by_order" to ticket.maxByOrder, "min_by_order" to 1, "default_qty" to 1, "event_id" to event.id,
        "init_date" to event.dateStart, "init_time" to event.timeStart
    )

    private fun placeEntity(event: Event) = linkedMapOf("id" to event.place.id, "name" to event.place.name,
        "address" to event.place.address, "latitude" to event.place.latitude, "longitude" to event.place.longitude)

    /** NetworkEvent (the list shape); the detail adds its own fields on top. */
    private fun networkEvent(event: Event, viewer: User): Map<String, Any?> {
        val friends = store.followingsOf(viewer.id)
        val attending = friends.filter { store.attends(it.id, event.id) }
        val holding = friends.filter { store.holdsTicket(it.id, event.id) }
        return linkedMapOf(
            "id" to event.id, "name" to event.name, "about" to event.about, "status" to event.status,
            "date_start" to event.dateStart, "date_end" to event.dateEnd, "promo_image" to event.promoImage,
            "link" to null, "time_end" to event.timeEnd, "time_start" to event.timeStart,
            "place" to placeEntity(event),
            "attend" to store.attends(viewer.id, event.id),
            "soldout" to event.tickets.all { it.stock <= 0 },
            "friends_with_tickets" to linkedMapOf("friends_count" to holding.size,
                "friends_pictures" to holding.mapNotNull { it.profilePicture }),
            "friends_attend" to linkedMapOf("friends_count" to attending.size,
                "friends_pictures" to attending.mapNotNull { it.profilePicture }),
            "tickets" to event.tickets.map { ticketEntity(it, event) },
            "pictures" to event.pictures.map { linkedMapOf("id" to it.id, "picture_url" to it.url) },
            "ticket_sale_time" to event.ticketSaleTime
        )
    }

    private fun reviewEntity(v: Review, viewer: User): Map<String, Any?> = linkedMapOf(
        "id" to v.id, "date" to v.date, "personal_experience" to v.personalExperience, "event_rating" to v.eventRating,
        "user" to store.user(v.userId)?.let { shortUser(it, viewer) },
        "event" to store.events[v.eventId]?.let { networkEvent(it, viewer) }, "artist_reviews" to emptyList<Any>()
    )

    private fun notification(n: Notification, viewer: User): Map<String, Any?> {
        val from = n.fromUserId?.let { store.user(it) }
        return linkedMapOf(
            "id" to n.id, "title" to n.title, "message" to n.message,
            "profile_picture" to from?.profilePicture, "created_at" to n.createdAt, "read" to n.read,
            "type" to n.type, "event_id" to n.eventId, "user_id" to n.fromUserId,
            "user" to from?.let { shortUser(it, viewer) }
        )
    }

    private fun topComments(kind: String, parentId: String, commentId: String?): List<Comment> =
        store.comments.filter { it.kind == kind && it.parentId == parentId }
            .filter { c -> if (commentId.isNullOrBlank()) c.replyTo == null else c.replyTo == commentId }
            .reversed()

    /** CommentEntity, with its replies. */
    private fun commentEntity(c: Comment, viewer: User): Map<String, Any?> = linkedMapOf(
        "id" to c.id, "createdAt" to c.createdAt, "comment" to c.text,
        "user" to store.user(c.userId)?.let { shortUser(it, viewer) },
        "likes" to c.likedBy.size, "isLiked" to (viewer.id in c.likedBy),
        "replies" to store.comments.filter { it.replyTo == c.id }.map { commentEntity(it, viewer) }
    )

    /** A picture comment in the picture endpoints' row shape. */
    private fun pictureComment(c: Comment, viewer: User): Map<String, Any?> {
        val author = store.user(c.userId)
        return linkedMapOf(
            "_id" to c.id, "comment" to c.text, "user_id" to c.userId, "picture_id" to c.parentId,
            "createdAt" to c.createdAt, "updatedAt" to c.createdAt,
            "first_name" to author?.firstName, "last_name" to author?.lastName, "nickname" to author?.nickname,
            "profile_picture" to author?.profilePicture, "fullname" to author?.let { store.displayName(it) },
            "user" to linkedMapOf("_id" to c.userId, "first_name" to author?.firstName, "last_name" to author?.lastName),
            "likes" to c.likedBy.size, "isLiked" to (viewer.id in c.likedBy),
            "replies" to store.comments.filter { it.replyTo == c.id }.map { commentEntity(it, viewer) }
        )
    }

    /** PicturesOfUserEntitydata. */
    private fun pictureEntity(p: Picture): Map<String, Any?> = linkedMapOf(
        "id" to p.id, "picture_url" to p.url, "description" to p.description, "user_id" to p.userId,
        "created_at" to p.createdAt
    )

    /** NewsEntity: like_it tells whether the viewer liked it; friends_like counts the viewer's followings who did. */
    private fun newsEntity(n: News, viewer: User): Map<String, Any?> {
        val likes = store.newsLikes[n.id].orEmpty()
        val friends = store.followingsOf(viewer.id).filter { it.id in likes }
        return linkedMapOf("id" to n.id, "title" to n.title, "type" to n.type, "hide_title" to false,
            "picture" to n.picture, "description" to n.description, "like_it" to (viewer.id in likes),
            "friends_like" to mapOf("friends_count" to friends.size, "friends_pictures" to emptyList<String>()),
            "friends_viewed" to mapOf("friends_count" to 0, "friends_pictures" to emptyList<String>()),
            "medias" to emptyList<Any>(), "createdAt" to n.createdAt, "updatedAt" to n.createdAt, "status" to "active")
    }

    /** CheckinResponse: the ticket and its holder. */
    private fun checkInEntity(c: CheckIn, viewer: User): Map<String, Any?> = linkedMapOf(
        "status" to "checked", "detail" to null, "event_id" to c.eventId, "createdAt" to c.createdAt, "updatedAt" to c.createdAt,
        "user" to store.user(c.userId)?.let { shortUser(it, viewer) },
        "ticket" to store.findTicket(c.ticketId)?.let { ticketEntity(it, store.eventOfTicket(c.ticketId)!!) }
    )
    /** OrderTicketEntity: one ticket of an order, its ticket type carrying its event. */
    private fun orderTicket(order: Order, orderTicket: OrderTicket): Map<String, Any?> {
        val ticket = store.findTicket(orderTicket.ticketId)
        val event = store.eventOfTicket(orderTicket.ticketId)
        val state = store.ticketState(orderTicket.id)
        return linkedMapOf("id" to orderTicket.id, "status" to order.status, "qty" to 1,
            "order_id" to order.id, "user_id" to order.userId, "is_main" to state.isMain, "dni" to state.dni,
            "sent_status" to if (state.sentBy != null) "pending" else null, "email" to state.email,
            "full_name" to state.sentTo?.let { store.user(it) }?.let { store.displayName(it) }, "user_id_send" to state.sentBy,
            "ticket" to if (ticket != null && event != null) ticketEntity(ticket, event) + ("event" to
                linkedMapOf("id" to event.id, "name" to event.name, "date_start" to event.dateStart,
                    "time_start" to event.timeStart, "date_end" to event.dateEnd, "time_end" to event.timeEnd,
                    "promo_image" to event.promoImage, "place" to placeEntity(event))) else null)
    }

    private fun checkoutUrl(order: Order) = "http://127.0.0.1/checkout/${order.paymentMethod}/${order.id}"

    /**
     * OrderEntity: status stays "pending" until a test marks the order paid; ticket_label names its ticket
     * types, available_quantity counts its tickets not sent.
     */
    private fun orderEntity(order: Order, viewer: User): Map<String, Any?> = linkedMapOf(
        "id" to order.id, "quantity" to order.quantity, "total" to order.total, "subtotal" to order.subtotal,
        "service" to order.service, "status" to order.status, "date" to order.date,
        "mp_payment_id" to (if (order.paymentMethod == "binance") "binance-" else "mp-") + order.id,
        "seller" to order.sellerId?.let { store.user(it) }?.let { shortUser(it, viewer) },
        "order_tickets" to order.tickets.map { orderTicket(order, it) },
        "ticket_label" to order.tickets.mapNotNull { store.findTicket(it.ticketId)?.name }.distinct().joinToString(", "),
        "url" to if (order.status == "pending") checkoutUrl(order) else null,
        "payment_method" to order.paymentMethod, "total_with_discount" to order.total, "discount" to 0f,
        "available_quantity" to order.tickets.count { !store.isSent(it.id) }
    )

    companion object {
        val EMPTY_LISTS = setOf("user/rewards")

        val MONTHS = listOf("Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre",
            "Octubre", "Noviembre", "Diciembre")

        val COMMENT_KINDS = setOf("event-comments", "news-comments", "picture-comments")

        val COUNTRIES = listOf("ar" to "Argentina", "bo" to "Bolivia", "br" to "Brasil", "cl" to "Chile",
            "co" to "Colombia", "mx" to "México", "py" to "Paraguay", "pe" to "Perú", "uy" to "Uruguay")
    }
}
