/*
 * Concrete database. It tracks invalidation for the airquality table, builds its open helper from
 * the caller's configuration, declares no auto-migrations or type converters, and creates one
 * shared AirQualityDao on first request.
 */
package com.teltario.weathertime.room.database;

import android.content.Context;

import delegate.RoomOpenDelegate;

import dao.AirQualityDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.SchemaMigration;

import roomdb.DatabaseConfig;
import roomdb.OpenHelperCallback;
import roomdb.TableInvalidationTracker;

import checks.NullChecks;

import sqlite.DatabaseOpenHelper;
import sqlite.OpenHelperConfig;

public final class WeatherRoomDB_Impl extends WeatherRoomDB {
    public volatile AirQualityDao airQualityDao;

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        return new TableInvalidationTracker(this, new HashMap(0), new HashMap(0), "airquality");
    }

    @Override
    public final DatabaseOpenHelper createOpenHelper(DatabaseConfig databaseConfiguration) {
        OpenHelperCallback _openCallback = new OpenHelperCallback(databaseConfiguration, new RoomOpenDelegate(this, 45, 1), "f94f0ce4b638c1df43e13be01b14be06", "b7a22b1a5bf6c1539388a375b8b44459");
        Context context = databaseConfiguration.context;
        NullChecks.checkNotNullParameter(context, "context");
        OpenHelperConfig configuration = new OpenHelperConfig(context, databaseConfiguration.name, _openCallback, false, false);
        // The helper factory comes from the configuration, so the caller chooses how the database
        // is opened; this class supplies only the context, name and callback.
        return databaseConfiguration.openHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // An empty list: the database declares no automatic schema migrations.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // The DAO is listed with no required converters.
        _typeConvertersMap.put(AirQualityDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AirQualityDao getAirQualityDao() {
        // Double-checked lazy creation: the volatile field lets the unlocked fast path see a fully
        // built DAO, and the second check inside the lock stops two threads from each creating
        // one.
        if (airQualityDao != null) {
            return airQualityDao;
        } else {
            synchronized (this) {
                if (airQualityDao == null) {
                    airQualityDao = new AirQualityDao(this);
                }
                return airQualityDao;
            }
        }
    }
}
