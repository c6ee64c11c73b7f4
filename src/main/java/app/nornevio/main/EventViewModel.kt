package app.nornevio.main

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.firebase.FBConversation
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.local.EventsRoomDataSource
import com.dalvinor.nornevio.data.local.getDatabase
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.EventsDbDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.AccountRepository
import app.repository.ArtistRepository
import app.repository.HomeSectionsRepository
import app.repository.NornevioRepository
import app.repository.EventsRepository
import app.repository.UserRepository
import java.text.Normalizer

/**
 * ViewModel principal para la gestión de datos relacionados con eventos y usuario.
 *
 * Se encarga de:
 * - Gestionar el usuario autenticado.
 * - Mantener las conversaciones y la cantidad de conversaciones con mensajes sin leer.
 * - Controlar el estado de carga y los resultados de acciones asíncronas.
 * - Proveer datos agrupados (por ejemplo, artistas agrupados por inicial).
 */

class EventViewModel(
    application: Application
) : AndroidViewModel(application) {

    @JvmField
    var events: List<ArtistEntity>? = null

    /* ---------- Funciones lazy para obtener datos puntuales ---------- */
    /** Usuario actual autenticado. */
    val currentUser: UserEntity? by lazy {
        // Read once, on first access. A later login or logout is not reflected in this instance.
        AppPreferences.getUser(application)
    }

    /** Eventos obtenidos de forma diferida. */
    val eventsLazy by lazy {
        getEvents(application)
    }

    /* ---------- Repositorios ---------- */
    val nornevioRepository = NornevioRepository(application, NornevioNetwork.nornevio)
    val remoteRepository = UserRepository(NornevioNetwork.nornevio)
    val artistRepository = ArtistRepository(NornevioNetwork.nornevio)

    val eventRepository = EventsRepository(
        NornevioNetwork.nornevio,
        EventsRoomDataSource(getDatabase(application)),
        EventsDbDataSource()
    )

    val accountRepository = AccountRepository(application, NornevioNetwork.nornevio)
    val homeRepository = HomeSectionsRepository(application, NornevioNetwork.nornevio)
    /** Local event rows, cleared with the rest of the session on log-out. */
    val localRepository = EventsRoomDataSource(getDatabase(application))

    /* ---------- LiveData expuestos a la UI ---------- */
    val loadingEvents = MutableLiveData<Resource<Any?>>()
    val loadingUser = MutableLiveData<Resource<Any?>>()
    val searchResult = MutableLiveData<Resource<Any?>>()
    val attendResult = MutableLiveData<Resource<Any?>>()

    /** LiveData creado al primer acceso. */
    val profileLiveData by lazy { MutableLiveData<Any?>() }

    /* ---------- Jobs asociados a Corrutinas ---------- */
    var eventsJob: Job? = null
    @JvmField
    var searchJob: Job? = null
    var refreshJob: Job? = null

    /** Conversaciones cargadas. */
    val conversations: ArrayList<EventEntity> = arrayListOf()

    /* ---------- Conversaciones de Firebase ---------- */
    /** Cantidad de conversaciones con mensajes sin leer. */
    val unreadCount = MutableLiveData<Int>()
    val fbConversation = FBConversation(application)
    val pendingConversations: ArrayList<ConversationEntity> = arrayListOf()
    var page: Int = 0
    var initialized = false
    var loading = false

    /**
     * Local event data is cleared on every ViewModel creation. initialized becomes true before
     * that clear has finished.
     */
    init {
        Log.i("EVENT_REPO", "clear local data")
        viewModelScope.launch { localRepository.clear() }
        initialized = true
    }

    // --> Eventos globales <--

    /**
     * Agrupa los artistas por la inicial de su nombre, sin acentos y en mayúscula.
     * Los nombres que empiezan por un dígito van bajo '#' y los vacíos bajo ' '.
     */
    fun groupArtistsByLetter(artists: List<ArtistEntity>): LinkedHashMap<Char, ArrayList<ArtistEntity>> {
        // Sorting is by raw UTF-16 order, so lowercase or accented initials sort after 'Z'. If
        // only "Álvaro" starts with A, the 'A' key comes after 'Z' in the linked map.
        val sorted = artists.sortedBy { it.nameToShow }

        val grouped = linkedMapOf<Char, ArrayList<ArtistEntity>>()

        sorted.forEach { artist ->
            val raw = artist.nameToShow
            val letter: Char = when {
                raw.isEmpty() -> ' '
                raw.first().isDigit() -> '#'
                else -> {
                    // Uppercasing then NFD turns "é" into 'E' plus a combining mark, and the \p{M}
                    // pass drops the mark. "ß" uppercases to "SS" and lands under 'S'.
                    val noAccents = Normalizer.normalize(raw.first().toString().uppercase(), Normalizer.Form.NFD)
                        .replace("\\p{M}".toRegex(), "")
                    noAccents.first()
                }
            }
            grouped.getOrPut(letter) { arrayListOf() }.add(artist)
        }

        return grouped
    }

    fun updateConversations(
        context: Context,
        conversationsUpdate: List<ConversationEntity>
    ) {
        // The first non-empty batch is copied whole, with no id matching, so duplicates inside it
        // are kept. Later batches merge by id: known ids are updated in place and new ones
        // appended.
        if (pendingConversations.isEmpty() && conversationsUpdate.isNotEmpty()) {
            pendingConversations.addAll(conversationsUpdate)
        } else {
            conversationsUpdate.forEach { ci ->
                val mds = pendingConversations.firstOrNull { od -> od.id == ci.id }
                if (mds == null) pendingConversations.add(ci)
                else mds.updateConversation(ci)
            }
        }

        // This counts conversations that have at least one unread message, not the total number of
        // messages.
        val unreadMessages = pendingConversations.count { conv ->
            conv.getUnreadMessages(context) > 0
        }

        Log.d("conversation_update", "unread_count: $unreadMessages")
        Log.d("conversation_update", "conversations: ${pendingConversations.joinToString { it.lastMessage.toString() }}")
        Log.d("conversation_update", "instance: $this")

        // postValue allows calls off the main thread. Several posts made before dispatch deliver
        // only the last one.
        unreadCount.postValue(unreadMessages)
    }

    // --> Users <--

    /** Cambia el estado de asistencia de una [EventEntity] */
    fun attendEvent(event: EventEntity, attend: Boolean) {
        // With no user or no access token this does nothing, and attendResult receives no Loading.
        currentUser?.let { user ->
            user.accessToken?.let { token  ->
                attendResult.postValue(Resource.Loading())

                // The job is not stored, so repeated calls run concurrently and post their results
                // in completion order.
                viewModelScope.launch {
                    val response = if (attend) {
                        eventRepository.attendEvent(token, event.id, true)
                    } else {
                        eventRepository.attendEvent(token, event.id, false)
                    }

                    attendResult.postValue(response)
                }
            }
        }
    }

    /**
     * Inicia la búsqueda, actualizando [searchResult].
     *
     * @param searchTerm Texto para filtrar. Si es nulo o vacío, se cargan los resultados sin filtro.
     */
    fun search(
        searchTerm: String?
    ) {
        // The previous search is cancelled first so an older request is abandoned. A null or empty
        // term loads the full artist list.
        if (searchTerm.isNullOrEmpty()) {
            searchJob?.cancel()
            searchResult.postValue(Resource.Loading())

            searchJob = viewModelScope.launch { FilterArtists(this@EventViewModel, "").run() }
        } else {
            searchJob?.cancel()
            searchResult.postValue(Resource.Loading())

            searchJob = viewModelScope.launch { FilterArtists(this@EventViewModel, searchTerm).run() }
        }
    }

    /** The same user as [currentUser]; from Java, currentUser's own getter is getCurrentUser(). */
    @JvmName("currentUserOrNull")
    fun getCurrentUser(): UserEntity? = currentUser

    /** Home feed: the sections flattened into adapter rows, posted to loadingEvents. */
    suspend fun buildEvents(token: String) = BuildHomeItems(this, token).run()

    /** Events tab: the next page, appended to the pages already loaded, posted to loadingUser. */
    suspend fun loadEvents(token: String) = ShowLoadingAndLoad(this, token).run()

    /** Validator's events available for check-in, posted to loadingUser. */
    suspend fun loadAvailableEvents(token: String) = LoadEventsTask(this, token).run()

    /** Keeps unreadCount up to date with the user's conversations. */
    suspend fun syncUnread(context: Context) = UnreadSyncCoroutine(context, this).run()

    /**
     * Saves the push token [firebaseToken] for the user of [accessToken], after subscribing to the
     * "all" topic.
     */
    fun refreshProfile(accessToken: String, firebaseToken: String) =
        TopicSubscribeListener(this, accessToken, 0).onSuccess(firebaseToken)
}
