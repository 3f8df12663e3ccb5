package ui.track

/** Told each time the track's animation moves, so the owning view can redraw. */
interface TrackListener {

    fun onTrackUpdated()
}
