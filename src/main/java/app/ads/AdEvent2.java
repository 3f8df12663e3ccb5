package app.ads;

/**
 * Immutable holder for a single event id that never changes.
 */
public class AdEvent2 {
    private final String eventId;

    public AdEvent2(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
