package com.bralerix.event.app;

/** Another name of {@link EventTracker} (same methods). */
public class EventLogger extends EventTracker {
}
