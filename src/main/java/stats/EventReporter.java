package stats;

/** Another name of {@link analytics.EventReporter}. */
public class EventReporter extends analytics.EventReporter {
}
