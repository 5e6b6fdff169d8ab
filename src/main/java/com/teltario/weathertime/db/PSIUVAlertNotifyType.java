/*
 * Six notification kinds covering PSI, UV and general alerts.
 */
package com.teltario.weathertime.db;

public enum PSIUVAlertNotifyType {

    PSIALERT, PSINOTIFY, UVALERT, UVNOTIFY, ALERTNOTIFY, ALERT_PUSH_NOTIFICATION;

}
