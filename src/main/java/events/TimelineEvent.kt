package events

/** The network became available or was lost; NetworkMonitor posts it for subscribers to re-check connectivity. */
class TimelineEvent
