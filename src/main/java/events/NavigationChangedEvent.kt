package events

/** The order of the bottom navigation items was changed in the settings; posted sticky. */
class NavigationChangedEvent
