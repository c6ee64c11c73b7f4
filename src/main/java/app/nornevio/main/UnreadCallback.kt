package app.nornevio.main

/**
 * A page of the main pagers. onDone runs when the user taps the tab of the page that is already
 * shown.
 */
interface UnreadCallback {
    fun onDone()
}
