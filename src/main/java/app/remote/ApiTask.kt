package app.remote

/** A task that asks the server API directly, not on behalf of one sync command. */
abstract class ApiTask : Task()
