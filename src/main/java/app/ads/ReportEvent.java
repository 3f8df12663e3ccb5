/*
 * Base class of reported events such as AdEvent, which pass their id up through the constructor.
 */
package app.ads;

/**
 * Immutable holder for a single event id that never changes.
 */
public class ReportEvent {
    private final String eventId;

    public ReportEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
