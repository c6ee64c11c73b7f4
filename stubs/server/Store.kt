// Stand-in for the app's back end: the in-memory data of StandInServer (users, sessions, follows,
// events, attendance, notifications, orders, check-ins). Everything lives as long as the server object.
package server

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class User(
    val id: String,
    var email: String,
    var passwordHash: String,
    val salt: String,
    var firstName: String?,
    var lastName: String?,
    var gender: String?,
    var role: String,
    var nickname: String? = null,
    var dni: String? = null,
    var phoneNumber: String? = null,
    var profilePicture: String? = null,
    var coverPicture: String? = null,
    var googleId: String? = null,
    var isPrivate: Boolean = false,
    var hasNotifications: Boolean = true,
    var deleted: Boolean = false,
    var points: Long = 0,
    val deviceTokens: MutableSet<String> = mutableSetOf(),
    /** An artist's page: their about text, their professional info (description, links, booking) and their labels' ids. */
    var aboutDescription: String? = null,
    var professionalInfo: Map<String, Any?>? = null,
    var labels: List<String> = emptyList(),
    /** Whether the artist is one of the app's own, shown on its in-app page rather than the public one. */
    var nornevioArtist: Boolean = false,
    /** The id of the artist's country (one of the country list's). */
    var countryId: String? = null
)

class Session(val token: String, val userId: String, var replacedBy: String? = null, var loggedOut: Boolean = false)

class Place(val id: String, val name: String, val address: String, val latitude: Double, val longitude: Double)

class Ticket(
    val id: String,
    val name: String,
    val price: Float,
    var stock: Int,
    val type: String = "paid",
    val maxByOrder: Int = 10
)

class Event(
    val id: String,
    val name: String,
    val about: String,
    val dateStart: String,
    val dateEnd: String,
    val timeStart: String,
    val timeEnd: String,
    val ticketSaleTime: String,
    val place: Place,
    val tickets: List<Ticket>,
    val status: String = "active",
    val promoImage: String? = null,
    val sellerIds: MutableList<String> = mutableListOf(),
    var videoUrl: String? = null,
    /** The event's queue-it waiting room (customer and event alias), when it has one. */
    var queueCustomerId: String? = null,
    var queueEventAlias: String? = null,
    /** The pictures shown with the event, oldest first. */
    val pictures: MutableList<EventPicture> = mutableListOf()
)

class EventPicture(val id: String, val url: String)

class Notification(
    val id: String,
    val userId: String,
    val type: String,
    val title: String,
    val message: String,
    val fromUserId: String?,
    val eventId: String? = null,
    var read: Boolean = false,
    val createdAt: String
)

class Comment(
    val id: String,
    val kind: String,
    val parentId: String,
    val userId: String,
    val text: String,
    val replyTo: String?,
    val createdAt: String,
    val likedBy: MutableSet<String> = mutableSetOf()
)

class Review(val id: String, val eventId: String, val userId: String, val eventRating: Int?, val personalExperience: Int?, val date: String)

class Picture(val id: String, val userId: String, val url: String, var description: String?, val createdAt: String)

class News(val id: String, val title: String, val type: String, val description: String?, val picture: String?, val createdAt: String)

class Label(val id: String, val name: String, val description: String?)

/** An event an artist publishes on their own page. */
class ArtistEvent(val id: String, val artistId: String, var title: String?, var description: String?, var image: String?, val createdAt: String)

class Message(val id: String, val chatId: String, val senderId: String, val receiverId: String, val text: String?, val createdAt: String)

/** What a purchase asks for: [quantity] tickets of the ticket type [ticketId]. */
class OrderLine(val ticketId: String, val quantity: Int)

/** One ticket of an order, of the ticket type [ticketId]: [id] ("<order id>-<n>") is the code its QR page shows. */
class OrderTicket(val id: String, val ticketId: String)

/** A ticket checked in at its event's door: [code] is the order ticket's id. */
class CheckIn(val code: String, val eventId: String, val validatorId: String, val userId: String, val ticketId: String, val createdAt: String)

/** What became of one order ticket: sent to a user or an e-mail (by [sentBy]), edited, minted. */
class TicketState(var sentTo: String? = null, var email: String? = null, var sentBy: String? = null,
    var isMain: Boolean = false, var dni: String? = null, var hash: String? = null)

/** A seller's hand-out of the tickets they manage: order tickets sent to a user or an e-mail, pending until taken back. */
class TicketSend(val id: String, val sellerId: String, val eventId: String, val receiverId: String?, val email: String?,
    val orderTicketIds: MutableList<String>, val createdAt: String)

class Order(
    val id: String,
    val userId: String,
    val sellerId: String?,
    val tickets: List<OrderTicket>,
    val subtotal: Float,
    val service: Float,
    val total: Float,
    var paymentMethod: String,
    var status: String,
    val date: String
) {
    val quantity get() = tickets.size
}

class Store {
    val users = LinkedHashMap<String, User>()
    val sessions = LinkedHashMap<String, Session>()
    /** follower id -> ids followed */
    val follows = LinkedHashMap<String, MutableSet<String>>()
    val blocks = LinkedHashMap<String, MutableSet<String>>()
    /** requester id -> ids of the private users they asked to follow, not accepted yet */
    val followRequests = LinkedHashMap<String, MutableSet<String>>()
    /** user id -> ids of their top (favourite) artists, in the order chosen */
    val favouriteArtists = LinkedHashMap<String, MutableList<String>>()
    val events = LinkedHashMap<String, Event>()
    /** event id -> ids of users attending */
    val attendance = LinkedHashMap<String, MutableSet<String>>()
    val notifications = ArrayList<Notification>()
    val orders = LinkedHashMap<String, Order>()
    /** emails that asked for a password reset, in order */
    val passwordResets = ArrayList<String>()
    val messages = ArrayList<Message>()
    val comments = ArrayList<Comment>()
    val reviews = ArrayList<Review>()
    val pictures = LinkedHashMap<String, Picture>()
    val invitations = ArrayList<Pair<String, String>>()
    val pictureLikes = LinkedHashMap<String, MutableSet<String>>()
    val news = LinkedHashMap<String, News>()
    val newsLikes = LinkedHashMap<String, MutableSet<String>>()
    val newsViews = LinkedHashMap<String, MutableSet<String>>()
    val labels = LinkedHashMap<String, Label>()
    val artistEvents = LinkedHashMap<String, ArtistEvent>()
    val reports = ArrayList<Map<String, String?>>()
    val feedback = ArrayList<Map<String, String?>>()
    val checkIns = ArrayList<CheckIn>()
    /** order ticket id -> its state */
    val ticketStates = LinkedHashMap<String, TicketState>()
    /** seller id -> the order tickets the back office gave them to hand out */
    val ticketsToManage = LinkedHashMap<String, MutableList<String>>()
    val ticketSends = ArrayList<TicketSend>()
    /** The service charge, a whole percentage of the subtotal (as the cart reads purchase/fee). */
    val serviceFee = 10f

    private val random = SecureRandom()

    init {
        seedEvents()
    }

    @Synchronized
    fun register(email: String, password: String, firstName: String?, lastName: String?, gender: String?, role: String?): User {
        val key = email.trim().lowercase()
        val existing = users.values.firstOrNull { it.email == key }
        if (existing != null) {
            throw HttpError(409, if (existing.deleted) "USER_ACCOUNT_DELETED" else "EMAIL_REGISTERED")
        }
        val salt = newToken().take(16)
        val user = User(
            id = UUID.randomUUID().toString(),
            email = key,
            passwordHash = hash(password, salt),
            salt = salt,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            role = role ?: "client"
        )
        users[user.id] = user
        return user
    }

    @Synchronized
    fun login(email: String, password: String): Pair<User, Session> {
        val user = users.values.firstOrNull { it.email == email.trim().lowercase() }
            ?: throw HttpError(404, "USER_NOT_FOUND")
        if (user.deleted) throw HttpError(403, "USER_IS_DELETED")
        if (hash(password, user.salt) != user.passwordHash) throw HttpError(401, "PASSWORD_INCORRECT")
        return user to openSession(user)
    }

    @Synchronized
    fun loginWithGoogle(googleId: String, googleToken: String?): Pair<User, Session> {
        val user = users.values.firstOrNull { it.googleId == googleId }
            ?: users.values.firstOrNull { it.email == googleId.lowercase() }?.also { it.googleId = googleId }
            ?: run {
            // A first Google sign-in makes the account, under the Google address when the id is one.
            val email = if (googleId.contains('@')) googleId else "$googleId@google.stand-in"
            register(email, newToken(), null, null, null, "client").also { it.googleId = googleId }
        }
        if (user.deleted) throw HttpError(403, "USER_IS_DELETED")
        return user to openSession(user)
    }

    /** A new log-in ends the user's earlier sessions: their next call gets "Double Session". */
    private fun openSession(user: User): Session {
        val session = Session(newToken(), user.id)
        sessions.values.filter { it.userId == user.id && it.replacedBy == null && !it.loggedOut }
            .forEach { it.replacedBy = session.token }
        sessions[session.token] = session
        return session
    }

    @Synchronized
    fun currentSession(token: String?): Session? =
        sessions[token ?: ""]?.takeIf { it.replacedBy == null && !it.loggedOut }

    /** The signed-in user of a call, or the error the app turns into a return to log-in. */
    @Synchronized
    fun authenticate(token: String?): User {
        val session = sessions[token ?: ""] ?: throw HttpError(401, "Unauthorized")
        if (session.loggedOut) throw HttpError(401, "Token invalido")
        if (session.replacedBy != null) throw HttpError(401, "Token invalido", "Double Session")
        val user = users[session.userId] ?: throw HttpError(401, "Unauthorized")
        if (user.deleted) throw HttpError(401, "Token invalido")
        return user
    }

    @Synchronized
    fun logout(token: String?, deviceToken: String?) {
        val user = authenticate(token)
        sessions[token]?.loggedOut = true
        if (deviceToken != null) user.deviceTokens.remove(deviceToken)
    }

    @Synchronized
    fun forgotPassword(email: String) {
        val user = users.values.firstOrNull { it.email == email.trim().lowercase() && !it.deleted }
            ?: throw HttpError(404, "USER_NOT_FOUND")
        passwordResets.add(user.email)
    }

    @Synchronized
    fun changePassword(user: User, current: String, new: String) {
        if (hash(current, user.salt) != user.passwordHash) throw HttpError(400, "password error")
        user.passwordHash = hash(new, user.salt)
    }

    @Synchronized
    fun deleteAccount(user: User, password: String?) {
        if (user.googleId == null && (password == null || hash(password, user.salt) != user.passwordHash)) {
            throw HttpError(400, "password error")
        }
        user.deleted = true
        sessions.values.filter { it.userId == user.id }.forEach { it.loggedOut = true }
    }

    fun user(id: String): User? = users[id]?.takeIf { !it.deleted }

    @Synchronized
    fun follow(follower: User, targetId: String) {
        val target = user(targetId) ?: throw HttpError(404, "USER_NOT_FOUND")
        if (target.id == follower.id) throw HttpError(400, "No podés seguirte a vos mismo")
        if (target.isPrivate && !isFollowing(follower.id, target.id)) {
            if (followRequests.getOrPut(follower.id) { mutableSetOf() }.add(target.id)) {
                notify(target.id, "follow_request", "Solicitud de seguimiento", "${displayName(follower)} quiere seguirte", follower.id)
            }
            return
        }
        if (follows.getOrPut(follower.id) { mutableSetOf() }.add(target.id)) {
            notify(target.id, "follow", "Nuevo seguidor", "${displayName(follower)} empezó a seguirte", follower.id)
        }
    }

    @Synchronized
    fun unfollow(follower: User, targetId: String) {
        follows[follower.id]?.remove(targetId)
        followRequests[follower.id]?.remove(targetId)
    }

    /** Accepts (the requester now follows [target]) or declines a follow request to [target]. */
    @Synchronized
    fun answerFollowRequest(target: User, requesterId: String, accept: Boolean) {
        if (followRequests[requesterId]?.remove(target.id) == true && accept) {
            follows.getOrPut(requesterId) { mutableSetOf() }.add(target.id)
        }
    }

    fun followStatus(followerId: String, targetId: String): String? = when {
        isFollowing(followerId, targetId) -> "accepted"
        followRequests[followerId]?.contains(targetId) == true -> "pending"
        else -> null
    }

    fun isFollowing(followerId: String, targetId: String) = follows[followerId]?.contains(targetId) == true

    fun followersOf(userId: String): List<User> =
        follows.filter { it.value.contains(userId) }.keys.mapNotNull { user(it) }

    fun followingsOf(userId: String): List<User> = follows[userId].orEmpty().mapNotNull { user(it) }

    @Synchronized
    fun block(user: User, targetId: String, blocked: Boolean) {
        val set = blocks.getOrPut(user.id) { mutableSetOf() }
        if (blocked) {
            set.add(targetId)
            follows[user.id]?.remove(targetId)
            follows[targetId]?.remove(user.id)
        } else {
            set.remove(targetId)
        }
    }

    fun hasBlocked(userId: String, targetId: String) = blocks[userId]?.contains(targetId) == true

    @Synchronized
    fun setAttend(user: User, eventId: String, attend: Boolean) {
        if (!events.containsKey(eventId)) throw HttpError(404, "Evento no encontrado")
        val set = attendance.getOrPut(eventId) { mutableSetOf() }
        if (attend) set.add(user.id) else set.remove(user.id)
    }

    fun attends(userId: String, eventId: String) = attendance[eventId]?.contains(userId) == true

    @Synchronized
    fun notify(userId: String, type: String, title: String, message: String, fromUserId: String?, eventId: String? = null) {
        val target = users[userId] ?: return
        if (!target.hasNotifications) return
        notifications.add(Notification(UUID.randomUUID().toString(), userId, type, title, message, fromUserId, eventId, false, now()))
    }

    /** A comment on an event, a news item or a picture (kind), or a reply to one of them. */
    @Synchronized
    fun addComment(user: User, kind: String, parentId: String, text: String, replyTo: String?): Comment {
        if (text.isBlank()) throw HttpError(400, "Falta el comentario")
        if (kind == "event" && !events.containsKey(parentId)) throw HttpError(404, "Evento no encontrado")
        if (kind == "picture" && !pictures.containsKey(parentId)) throw HttpError(404, "Foto no encontrada")
        val comment = Comment(UUID.randomUUID().toString(), kind, parentId, user.id, text,
            replyTo?.takeIf { it.isNotBlank() }, now())
        comments.add(comment)
        return comment
    }

    @Synchronized
    fun addReview(user: User, eventId: String, eventRating: Int?, personalExperience: Int?): Review {
        if (!events.containsKey(eventId)) throw HttpError(404, "Evento no encontrado")
        return Review(UUID.randomUUID().toString(), eventId, user.id, eventRating, personalExperience, now()).also { reviews.add(it) }
    }

    @Synchronized
    fun toggleCommentLike(user: User, commentId: String): Comment {
        val comment = comments.firstOrNull { it.id == commentId } ?: throw HttpError(404, "Comentario no encontrado")
        if (!comment.likedBy.add(user.id)) comment.likedBy.remove(user.id)
        return comment
    }

    @Synchronized
    fun deleteComment(user: User, commentId: String) {
        val comment = comments.firstOrNull { it.id == commentId } ?: throw HttpError(404, "Comentario no encontrado")
        if (comment.userId != user.id) throw HttpError(403, "No permitido")
        comments.removeAll { it.id == commentId || it.replyTo == commentId }
    }

    /** Publishes a news item (type "Novedad" or "Rumor"), as the back office does. */
    @Synchronized
    fun addNews(title: String, type: String = "Novedad", description: String? = null): News {
        val item = News(UUID.randomUUID().toString(), title, type, description, null, now())
        news[item.id] = item
        return item
    }

    @Synchronized
    fun addPicture(user: User, url: String, description: String?): Picture {
        val picture = Picture(UUID.randomUUID().toString(), user.id, url, description, now())
        pictures[picture.id] = picture
        return picture
    }

    @Synchronized
    fun deletePicture(user: User, pictureId: String) {
        val picture = pictures[pictureId] ?: throw HttpError(404, "Foto no encontrada")
        if (picture.userId != user.id) throw HttpError(403, "No permitido")
        pictures.remove(pictureId)
        comments.removeAll { it.kind == "picture" && it.parentId == pictureId }
    }

    /** Keeps a chat message; a chat is named by its two participants unless the app names it. */
    @Synchronized
    fun sendMessage(sender: User, receiverId: String, text: String?, chatId: String?, title: String?): Message {
        val receiver = user(receiverId) ?: throw HttpError(404, "USER_NOT_FOUND")
        if (hasBlocked(receiver.id, sender.id)) throw HttpError(403, "Usuario bloqueado")
        val chat = chatId?.takeIf { it.isNotBlank() } ?: listOf(sender.id, receiver.id).sorted().joinToString("_")
        val message = Message(UUID.randomUUID().toString(), chat, sender.id, receiver.id, text, now())
        messages.add(message)
        // The back end writes each message into the chats store the app reads (Firestore).
        val doc = FirebaseFirestore.getInstance().collection("chats").document(chat)
        val unread = HashMap((doc.get().result.get("unread") as? Map<*, *>).orEmpty())
        unread[receiver.id] = ((unread[receiver.id] as? Number)?.toInt() ?: 0) + 1
        val seconds = System.currentTimeMillis() / 1000
        doc.set(mapOf("users" to FieldValue.arrayUnion(sender.id, receiver.id), "lastMessage" to text,
            "updatedAt" to seconds, "unread" to unread), SetOptions.merge())
        doc.collection("messages").document(message.id).set(mapOf("text" to text, "createdAt" to seconds, "sender" to sender.id))
        notify(receiver.id, "message", title ?: displayName(sender), text.orEmpty(), sender.id)
        return message
    }

    @Synchronized
    fun createOrder(user: User, sellerId: String?, lines: List<OrderLine>, paymentMethod: String): Order {
        if (lines.isEmpty()) throw HttpError(400, "Elegí al menos una entrada")
        var subtotal = 0f
        for (line in lines) {
            val ticket = findTicket(line.ticketId) ?: throw HttpError(404, "Entrada no encontrada")
            if (line.quantity <= 0) throw HttpError(400, "La cantidad debe ser mayor que cero")
            if (line.quantity > ticket.maxByOrder) throw HttpError(400, "Máximo ${ticket.maxByOrder} entradas por orden")
            if (line.quantity > ticket.stock) throw HttpError(409, "Entradas agotadas")
            subtotal += ticket.price * line.quantity
        }
        // Stock is held for the order while it waits for payment.
        for (line in lines) findTicket(line.ticketId)!!.stock -= line.quantity
        val service = subtotal * serviceFee / 100
        val id = UUID.randomUUID().toString()
        val tickets = lines.flatMap { line -> List(line.quantity) { line.ticketId } }
            .mapIndexed { n, ticketId -> OrderTicket("$id-${n + 1}", ticketId) }
        val order = Order(id, user.id, sellerId, tickets, subtotal, service, subtotal + service, paymentMethod, "pending", now())
        orders[order.id] = order
        return order
    }

    @Synchronized
    fun markOrderPaid(orderId: String): Boolean {
        val order = orders[orderId] ?: return false
        order.status = "approved"
        return true
    }

    /** Checks in the ticket of a paid order whose code is [code] at [eventId]; a code is let in once. */
    @Synchronized
    fun checkIn(validator: User, code: String, eventId: String): CheckIn {
        val (order, ticket) = orderTicketOf(code)?.takeIf { (o, t) -> o.status == "approved" && eventOfTicket(t.ticketId)?.id == eventId }
            ?: throw HttpError(404, "Entrada no encontrada")
        if (checkIns.any { it.code == code }) throw HttpError(400, "ticket already used")
        return CheckIn(code, eventId, validator.id, order.userId, ticket.ticketId, now()).also { checkIns.add(it) }
    }

    /** Whether [userId] has a paid order with a ticket of [eventId]. */
    fun holdsTicket(userId: String, eventId: String) = orders.values.any { o ->
        o.userId == userId && o.status == "approved" && o.tickets.any { eventOfTicket(it.ticketId)?.id == eventId }
            }
    @Synchronized
    fun addLabel(name: String, description: String? = null): Label =
        Label(UUID.randomUUID().toString(), name, description).also { labels[it.id] = it }

    /** Adds an event to [artist]'s page, or edits theirs named [eventId]. */
    @Synchronized
    fun saveArtistEvent(artist: User, eventId: String?, title: String?, description: String?, image: String?): ArtistEvent {
        if (artist.role != "artist") throw HttpError(403, "No permitido")
        val event = if (eventId.isNullOrBlank()) ArtistEvent(UUID.randomUUID().toString(), artist.id, null, null, null, now())
            else artistEvents[eventId]?.takeIf { it.artistId == artist.id } ?: throw HttpError(404, "Evento no encontrado")
        event.title = title
        event.description = description
        if (image != null) event.image = image
        artistEvents[event.id] = event
        return event
    }

    @Synchronized
    fun deleteArtistEvent(artist: User, eventId: String) {
        artistEvents[eventId]?.takeIf { it.artistId == artist.id } ?: throw HttpError(404, "Evento no encontrado")
        artistEvents.remove(eventId)
    }

    fun ticketState(orderTicketId: String) = ticketStates.getOrPut(orderTicketId) { TicketState() }

    /** Whether the order ticket [orderTicketId] was sent to a user or an e-mail (and not taken back). */
    fun isSent(orderTicketId: String) = ticketStates[orderTicketId]?.sentBy != null

    /** The paid order ticket [orderTicketId] of [user]'s orders, with its order. */
    fun ownTicket(user: User, orderTicketId: String): Pair<Order, OrderTicket> =
        orderTicketOf(orderTicketId)?.takeIf { (o, _) -> o.userId == user.id && o.status == "approved" }
            ?: throw HttpError(404, "Entrada no encontrada")

    /** Sends [user]'s order ticket to the user [receiverId] or to [email]. */
    @Synchronized
    fun sendTicket(user: User, orderTicketId: String, receiverId: String?, email: String?) {
        ownTicket(user, orderTicketId)
        if (receiverId == null && email.isNullOrBlank()) throw HttpError(400, "Falta el destinatario o el correo electrónico")
        if (receiverId != null && user(receiverId) == null) throw HttpError(404, "USER_NOT_FOUND")
        ticketState(orderTicketId).apply { sentTo = receiverId; this.email = email; sentBy = user.id }
    }

    /** [user]'s paid order tickets that are not sent yet, by their ids, each with its order. */
    @Synchronized
    fun unsentTickets(user: User): Map<String, Pair<Order, OrderTicket>> = orders.values
        .filter { it.userId == user.id && it.status == "approved" }
        .flatMap { o -> o.tickets.filterNot { isSent(it.id) }.map { it.id to (o to it) } }
        .toMap()

    /**
     * Moves [user]'s unsent tickets to other users: each (receiver id, ticket ids) of [sends] gives the
     * receiver a paid order of their own with those tickets, under the same ids, which leave the sender's
     * orders (an order left with none is gone). Nothing moves unless every ticket and receiver is valid.
     */
    @Synchronized
    fun moveTickets(user: User, sends: List<Pair<String?, List<String>>>): List<Order> {
        val unsent = unsentTickets(user)
        val chosen = sends.flatMap { it.second }
        if (chosen.isEmpty()) throw HttpError(400, "Elegí al menos una entrada")
        if (chosen.toSet().size != chosen.size) throw HttpError(400, "Cada entrada se envía una sola vez")
        if (chosen.any { it !in unsent }) throw HttpError(404, "Entrada no encontrada")
        for ((receiverId, _) in sends) {
            if (receiverId == null) throw HttpError(400, "Falta el destinatario")
            if (user(receiverId) == null) throw HttpError(404, "USER_NOT_FOUND")
            if (receiverId == user.id) throw HttpError(400, "No podés enviarte entradas a vos mismo")
        }
        for (order in chosen.map { unsent.getValue(it).first }.distinct()) {
            val left = order.tickets.filter { it.id !in chosen }
            if (left.isEmpty()) orders.remove(order.id)
            else orders[order.id] = Order(order.id, order.userId, order.sellerId, left,
                order.subtotal, order.service, order.total, order.paymentMethod, order.status, order.date)
        }
        return sends.filter { it.second.isNotEmpty() }.map { (receiverId, ids) ->
            Order(UUID.randomUUID().toString(), receiverId!!, null, ids.map { unsent.getValue(it).second }, 0f, 0f, 0f,
                "sent", "approved", now()).also { orders[it.id] = it }
        }
    }

    // The tickets a seller's team hands out (rrpp): given by the back office, each an order ticket of its own.

    /** The back office gives [seller] [count] tickets of [ticketId] (out of its stock) to hand out, each in an order of its own. */
    @Synchronized
    fun giveTicketsToManage(seller: User, ticketId: String, count: Int): List<String> {
        val ticket = findTicket(ticketId) ?: throw HttpError(404, "Entrada no encontrada")
        if (count > ticket.stock) throw HttpError(409, "Entradas agotadas")
        ticket.stock -= count
        val ids = (1..count).map {
            val id = UUID.randomUUID().toString()
            val order = Order(id, seller.id, null, listOf(OrderTicket("$id-1", ticketId)), 0f, 0f, 0f,
                "back_office", "approved", now())
            orders[order.id] = order
            order.tickets.single().id
        }
        ticketsToManage.getOrPut(seller.id) { mutableListOf() }.addAll(ids)
        return ids
    }

    /** The order tickets of [eventId] that [seller] was given to hand out and still holds, none of them in a send. */
    fun managedTickets(seller: User, eventId: String): List<Pair<Order, OrderTicket>> {
        val sent = ticketSends.filter { it.sellerId == seller.id }.flatMap { it.orderTicketIds }.toSet()
        return ticketsToManage[seller.id].orEmpty().filter { it !in sent }.mapNotNull { orderTicketOf(it) }
            .filter { (o, t) -> o.userId == seller.id && eventOfTicket(t.ticketId)?.id == eventId }
    }

    /** The order ticket [orderTicketId] with its order, whoever holds it. */
    fun orderTicketOf(orderTicketId: String): Pair<Order, OrderTicket>? = orders.values
        .firstNotNullOfOrNull { o -> o.tickets.firstOrNull { it.id == orderTicketId }?.let { o to it } }

    /** Sends [ids] of the tickets [seller] manages for [eventId] to the user [receiverId] or to [email]: a user receiving them holds them. */
    @Synchronized
    fun sendManagedTickets(seller: User, eventId: String, ids: List<String>, receiverId: String?, email: String?): TicketSend {
        if (ids.isEmpty()) throw HttpError(400, "Elegí al menos una entrada")
        val receiver = when {
            !receiverId.isNullOrBlank() -> user(receiverId) ?: throw HttpError(404, "USER_NOT_FOUND")
            !email.isNullOrBlank() -> users.values.firstOrNull { !it.deleted && it.email == email.trim().lowercase() }
            else -> throw HttpError(400, "Falta el usuario o el correo electrónico")
        }
        val held = managedTickets(seller, eventId).associateBy { it.second.id }
        if (ids.any { it !in held }) throw HttpError(404, "Entrada no encontrada")
        val send = TicketSend(UUID.randomUUID().toString(), seller.id, eventId, receiver?.id, email?.takeIf { receiver == null },
            ids.toMutableList(), now())
        if (receiver != null) ids.forEach { moveOrder(held.getValue(it).first, receiver.id, seller.id) }
        ticketSends.add(send)
        return send
    }

    /** Takes the pending send of [orderTicketId] back to [seller]; false when it is in none of their sends. */
    @Synchronized
    fun takeBackSentTicket(seller: User, orderTicketId: String): Boolean {
        val send = ticketSends.firstOrNull { it.sellerId == seller.id && orderTicketId in it.orderTicketIds } ?: return false
        send.orderTicketIds.remove(orderTicketId)
        orderTicketOf(orderTicketId)?.let { moveOrder(it.first, seller.id, null) }
        return true
    }

    /** The same order, held by [userId] as sold by [sellerId]. */
    private fun moveOrder(o: Order, userId: String, sellerId: String?) {
        orders[o.id] = Order(o.id, userId, sellerId, o.tickets, o.subtotal, o.service, o.total, o.paymentMethod, o.status, o.date)
    }

    fun findTicket(ticketId: String): Ticket? =
        events.values.asSequence().flatMap { it.tickets.asSequence() }.firstOrNull { it.id == ticketId }

    fun eventOfTicket(ticketId: String): Event? = events.values.firstOrNull { e -> e.tickets.any { it.id == ticketId } }

    fun displayName(user: User): String =
        if (user.role == "artist" && !user.nickname.isNullOrEmpty()) user.nickname!!
        else listOfNotNull(user.firstName, user.lastName).joinToString(" ")

    private fun newToken(): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun hash(password: String, salt: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** Publishes an event [inDays] days ahead at the first place, as the back office does. */
    @Synchronized
    fun addEvent(name: String, inDays: Int = 30): Event {
        val start = Date(System.currentTimeMillis() + inDays * DAY)
        val id = "event-${events.size + 1}"
        val event = Event(id, name, "$name.", iso(start), iso(Date(start.time + 8 * HOUR)), "20:00", "04:00", "23:59",
            events.values.first().place, listOf(Ticket("$id-general", "General", 5000f, 200)))
        events[id] = event
        return event
    }

    /** Events the stand-in starts with: dates are counted from today so they stay upcoming. */
    private fun seedEvents() {
        val places = listOf(
            Place("place-1", "Estadio Norte", "Av. del Libertador 7000", -34.5453, -58.4498),
            Place("place-2", "Club Central", "Calle 9 de Julio 1200", -34.6037, -58.3816),
            Place("place-3", "Parque Sur", "Av. Costanera 300", -34.6345, -58.3631)
        )
        val names = listOf("Festival de Verano", "Noche Electrónica", "Rock en el Parque")
        for (i in names.indices) {
            val start = Date(System.currentTimeMillis() + (i + 7) * DAY)
            val end = Date(start.time + 8 * HOUR)
            val id = "event-${i + 1}"
            events[id] = Event(
                id = id,
                name = names[i],
                about = "${names[i]} en ${places[i].name}.",
                dateStart = iso(start),
                dateEnd = iso(end),
                timeStart = "20:00",
                timeEnd = "04:00",
                ticketSaleTime = "23:59",
                place = places[i],
                tickets = listOf(
                    Ticket("$id-general", "General", 5000f + 1000f * i, 200),
                    Ticket("$id-vip", "VIP", 12000f + 2000f * i, 20, maxByOrder = 4)
                ),
                pictures = (1..2).map { EventPicture("$id-picture-$it", "https://pictures.example/$id/$it.jpg") }.toMutableList()
            )
        }
    }

    companion object {
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR

        fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        fun now(): String = iso(Date())
    }
}
