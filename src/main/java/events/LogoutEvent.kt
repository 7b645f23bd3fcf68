package events

/** The logout finished; LogoutActivity and LoginFragment restart the app's setup on it. */
class LogoutEvent
