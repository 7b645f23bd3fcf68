package com.calralia.drive.sync

import logging.AppLogger

/** The app's log for one class: each line is prefixed with the class name. */
class Logger(private val name: String) {

    fun i(message: () -> String) = AppLogger.i("$name: ${message()}")

    companion object {
        inline fun <reified T> forClass() = Logger(T::class.java.simpleName)
    }
}
