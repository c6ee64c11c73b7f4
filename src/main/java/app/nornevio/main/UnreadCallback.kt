package app.nornevio.main

/** A main tab that the main screen tells when the user picks it (again). */
interface UnreadCallback {
    fun onDone()
}
