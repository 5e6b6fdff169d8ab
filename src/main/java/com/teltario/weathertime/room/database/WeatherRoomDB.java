/*
 * Abstract database type whose one added member hands out the air-quality DAO.
 */
package com.teltario.weathertime.room.database;

import dao.AirQualityDao;

import roomdb.BaseDatabase;

public abstract class WeatherRoomDB extends BaseDatabase {

    public abstract AirQualityDao getAirQualityDao();

}
