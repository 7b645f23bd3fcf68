/*
 * Suspends to load every selective-exclusion event from the database obtained through
 * ServiceLocator.
 */
package com.calralia.drive.sync

import app.files.db.ServiceLocator

private class LoadExclusions {

    suspend operator fun invoke() = ServiceLocator.database().selectiveExclusionDao.getAllEvents()
}
