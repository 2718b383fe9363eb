/*
 * Static setters that each write one argument into one App field: a log flusher, a tracker or a
 * tracking migrator. Each value is stored as given, null included, and replaces any earlier one.
 */
package app.base2;

import cz.garrimex.hry.App;

import log.api.ApiLogFlusher;

import tracking.AdformMigrator;
import tracking.Tracker;

public final class AppFieldSetters {

    public static void setDependencyY(App instance, ApiLogFlusher apiLogger) {
        instance.apiLogger = apiLogger;
    }

    public static void setDependencyZ(App instance, Tracker trackingDataManager) {
        instance.trackingDataManager = trackingDataManager;
    }

    public static void setDependencyA(App instance, AdformMigrator trackingMigrationHandler) {
        instance.trackingMigrationHandler = trackingMigrationHandler;
    }
}
