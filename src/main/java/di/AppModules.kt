package di

import analytics.events.ModuleLambda
import app.repository.AccountRepository
import app.repository.ArtistRepository
import app.repository.CommentRepository
import app.repository.EventsRepository
import app.repository.HomeSectionsRepository
import app.repository.LabelRepository
import app.repository.NornevioRepository
import app.repository.ServiceHolder
import app.repository.TeamRepository
import app.repository.TicketRepository
import app.repository.UserRepository
import com.dalvinor.nornevio.data.local.EventsDatabase
import com.dalvinor.nornevio.data.local.EventsRoomDataSource
import com.dalvinor.nornevio.data.local.getDatabase
import com.dalvinor.nornevio.data.remote.EventsDbDataSource
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.NornevioService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin modules, loaded at start-up: dataModule holds the network service, the events
 * database and the repositories; uiModule the view models handed out through Koin.
 */
object AppModules {

    val dataModule: Module = module {
        single<NornevioService> { NornevioNetwork.nornevio }
        single<EventsDatabase> { getDatabase(androidApplication()) }
        single { EventsRoomDataSource(get()) }
        single { EventsDbDataSource() }

        factory { AccountRepository(androidApplication(), get()) }
        factory { ServiceHolder(androidApplication(), get()) }
        factory { UserRepository(get()) }
        factory { ArtistRepository(get()) }
        factory { TicketRepository(get()) }
        factory { TeamRepository(get()) }
        factory { LabelRepository(get()) }
        factory { CommentRepository(get()) }
        factory { NornevioRepository(androidApplication(), get()) }
        factory { HomeSectionsRepository(androidApplication(), get()) }
        factory { EventsRepository(get(), get(), get()) }
    }

    /**
     * The app's own two Koin module definitions (ModuleLambda kinds 0 and 1): the picture, artist
     * events and follow view models, the comment helpers with CommentsViewModel (event, news and
     * picture comments), TicketsViewModel of the purchase screens and the repositories they take.
     */
    val uiModule: Module = module {
        ModuleLambda.MODULE_0.defineModule(this)
        ModuleLambda.MODULE_1.defineModule(this)
    }
}
