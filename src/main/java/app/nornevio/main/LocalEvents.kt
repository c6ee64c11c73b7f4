package app.nornevio.main

import android.content.Context
import com.dalvinor.nornevio.data.local.EventsRoomDataSource
import com.dalvinor.nornevio.data.local.getDatabase

/** The events kept on the device, in the app's database. */
fun getEvents(context: Context): EventsRoomDataSource = EventsRoomDataSource(getDatabase(context))
