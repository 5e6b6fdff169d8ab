/*
 * Declares a backup agent that registers no helpers of its own, so it relies entirely on
 * BackupAgentHelper's default behaviour.
 */
package com.teltario.weathertime;

import android.app.backup.BackupAgentHelper;

public class WeatherBackupAgent extends BackupAgentHelper {
}
