/*
 * Turns broadcasts into weather refreshes and keeps per-widget refresh alarms. One path handles
 * support requests from other packages, one handles internal commands chosen by a CONTENT code,
 * and the others handle connectivity changes and weather-information requests. A refresh for a
 * fixed city starts WeatherUpdateIntentService straight away. A current-location refresh first
 * asks WeatherCurrentLocation for a fix; when that returns 1, an updateType is queued in the
 * static updateList. Content 18 later drains that queue with the delivered coordinates, and
 * content 19 or 26 clears it. Each widget's periodic refresh is one ELAPSED_REALTIME alarm keyed
 * by widget id, and every content-14 delivery it fires re-arms it. The context field must be set
 * by onReceive before any helper runs.
 */
package com.teltario.weathertime;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.data.GetLocationInfo;
import com.teltario.weathertime.db.WeatherDBUtils;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WeatherReceiver extends BroadcastReceiver{
	/**
	 * Shared location helper, shared by all receiver instances and created lazily the first time a
	 * location request or a location failure needs it.
	 */
	static WeatherCurrentLocation mCurrentLocation = null;
	/**
	 * Queue of location-dependent requests, shared by all instances. An entry is added only when
	 * requestCurrentLocation returns 1. Content 18 consumes entries from the head, and content 19
	 * and 26 clear the whole queue.
	 */
	static List<updateType> updateList = new ArrayList<updateType>();
	/**
	 * Keys of cities whose refresh updateAllCity has already requested, used to skip repeats. A
	 * key is the city id, or "0" for the city with number id 0; content 2, 3 and 150 remove a key
	 * again.
	 */
	static List<String> update_city_list = new ArrayList<String>();
	/**
	 * Assigned at the start of onReceive; every helper below reads this field, so it must be set
	 * before any of them is called.
	 */
	Context context;
    /**
     * Threshold compared with GetLocationInfo.getDistanceByLatLon in requestWeather; that method's
     * log message calls it 1000 m.
     */
    private final double DISTANCE = 1000.00;
	final String TAG = "WeatherTimeReceiver";
	
	// XOR-masks the text so coordinates are not written in plain form to the debug log
	private String EncodeString (String password){
		// Every char is XORed with the same mask, so the length is unchanged and applying the
		// method twice gives back the input text.
		char[] array = password.toCharArray();
        for (int i = 0; i < array.length; i++)
            array[i] ^= 0x14;
        String strreturn = new String(array);
        return strreturn;	
    }

	/**
	 * Broadcasts a failure reply using the caller's supportaction string as the intent action,
	 * with the given content code and success=false; a null or empty package name sends nothing.
	 */
	private void sendBackCannotSupport(Context context, String packagename, int iContent) {
		if (packagename != null && packagename.length() != 0) {			
			Log.v(TAG, "support send back can not service to paakage: "+packagename+" content: "+iContent);
			Intent broadcastintent= new Intent().setAction(packagename)
			                                    .putExtra("content", iContent)
			                                    .putExtra("success", false);
			context.sendBroadcast(broadcastintent);
		} 
		
	}
	
    /**
     * The four action checks are separate ifs, but each compares against a different string, so at
     * most one branch runs per broadcast. Inside the two command actions an integer extra selects
     * the case, and an unknown code does nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    	this.context=context;
    	String action = intent.getAction(); 
    	// Support protocol for other packages: content 2 registers cities and refreshes them, 6
    	// unregisters a city, and 7 registers the current location and refreshes it.
    	if(action.equals("com.teltario.weathertime.support.INTENT_ACTION") ) {
          	int iContent = intent.getIntExtra("content", -1);
          	boolean isCanSupport = false;
        	switch(iContent) {
        	    case 2: {
        	    	PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        			
        			// refreshnow defaults to 1. The value 0 skips the screen and network checks,
        			// but every refresh branch below also requires refreshnow != 0, so 0 only
        			// registers the callers.
        			int refreshnow = intent.getIntExtra("refreshnow", 1);
        			if ( refreshnow == 0) {
        				isCanSupport = true;           			
        			} else if (pm != null && pm.isScreenOn() && StaticMethod.haveInternet(context)) {
        				isCanSupport = true;
        			}
                	
                	if (isCanSupport) {
                        String strCityId = intent.getStringExtra("cityid");
                        // cityid may carry several ids separated by '|', the pipe escaped because
                        // split takes a regular expression; for example "cityId:12|all" yields
                        // "cityId:12" and "all", and a missing extra yields no ids.
                        String[] strCityIds = strCityId != null ? strCityId.split("\\|") : new String[0];
                		String supportAction = intent.getStringExtra("supportaction");
                		if (supportAction != null && supportAction.length() > 0) {
                			Log.v(TAG, String.format("support refresh weather cityid: %s supportAction: %s", strCityId, supportAction));
                			for (int iIds = 0; iIds < strCityIds.length; iIds++) {
                				strCityId = strCityIds[iIds];
                				// The "cityId:" prefix is stripped so the bare id is used for
                				// registration and for the update.
                				if (strCityId.contains("cityId:")) {
                					strCityId = strCityId.replace("cityId:", "");
                				}
                				// Each id is registered before the refresh decision, so
                				// registration also happens when refreshnow is 0 or the caller is
                				// refused.
                				StaticMethod.registerSupport(context,strCityId,supportAction);
                				// "all" refreshes every stored city. "currentlocation" (any case)
                				// goes through the location path with number 0. Any other
                				// non-empty id is passed with radioChoice -1, which is non-zero
                				// and so takes the fixed-city branch of startServiceToUpdateCity.
                				if (strCityId.equals("all") && refreshnow != 0) {
                					// isShouldToSupport decides per caller; when it refuses, the
                					// caller is sent the failure reply with content 2 instead.
                					if (StaticMethod.isShouldToSupport(context,supportAction)) {
                						updateAllCity(false, false);
                					} else {
                						sendBackCannotSupport(context, supportAction, 2);	
                					}
                				} else if (strCityId.length() > 0 && refreshnow != 0) {
                					if (strCityId.equalsIgnoreCase("currentlocation")) {
                						if (StaticMethod.isShouldToSupport(context,supportAction)) {
                							startServiceToUpdateCity(0, "", false);
                						} else {
                    						sendBackCannotSupport(context, supportAction, 2);	
                    					}
                					} else {
                						if (StaticMethod.isShouldToSupport(context,supportAction)) {
                							startServiceToUpdateCity(-1, strCityId, false);
                						}else {
                    						sendBackCannotSupport(context, supportAction, 2);	
                    					}
                					}
                				}
                			}
                		} else {
                			// Reached when refreshing was allowed but no supportaction was given,
                			// so no reply target exists.
                			Log.e("WeatherTimeErrorCode", "60002");
                		}
                	} else if (!pm.isScreenOn()){
                		// Reached only with refreshnow != 0. This code is logged only when the
                		// screen is off; a missing network with the screen on logs nothing.
                		Log.e("WeatherTimeErrorCode", "60001");
                	}

        		    break;
        	    }
        		case 6: {
        			String strCityIdU = intent.getStringExtra("cityid");
        			// A missing or empty cityid unregisters the current-location entry.
        			if (strCityIdU == null || strCityIdU.length()==0) {
        				strCityIdU ="currentlocation";
        			}
        			String supportActionU = intent.getStringExtra("supportaction");
        			if (strCityIdU.contains("cityId:")) {
  	  					strCityIdU = strCityIdU.replace("cityId:", "");
        			}
        			if (supportActionU != null && supportActionU.length() > 0) {
                        Log.v(TAG, String.format("support unregister cityid: %s supportAction: %s", strCityIdU, supportActionU));
  	  					// The "commonsupport" id is not unregistered by this path.
  	  					if (strCityIdU != null && !strCityIdU.equals("commonsupport") && supportActionU != null && supportActionU.length() > 0) {
  	  						StaticMethod.unRegisterSupport(context,strCityIdU, supportActionU);
  	  					}
        			}
        		    break;
        		}
        		case 7: {
        			boolean isCanSupportL = false;
                	PowerManager pmL = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        			
        			int refreshnowL = intent.getIntExtra("refreshnow", 1);

        			// Besides screen and network, the location variant also needs
        			// GetLocationInfo.isLoctionCanBeRefresh to allow a new fix.
        			if ( refreshnowL == 0) { //no limited
        				isCanSupportL = true;           			
        			} else if (pmL != null && pmL.isScreenOn() && StaticMethod.haveInternet(context)
        							&& (GetLocationInfo.isLoctionCanBeRefresh(context))) {
        				isCanSupportL = true;
        			}

                	if (isCanSupportL) {
                		String supportActionL = intent.getStringExtra("supportaction");
                		if (supportActionL != null && supportActionL.length() > 0) {

                			// The caller is registered under "currentlocation" whatever refreshnow
                			// is; only the refresh itself depends on it.
                			StaticMethod.registerSupport(context,"currentlocation",supportActionL);

                			if (refreshnowL != 0) { //limited
        						if (StaticMethod.isShouldToSupport(context, supportActionL) ) {
        							Log.v(TAG, String.format("support refrsh location supportAction: %s", supportActionL));
        							startServiceToUpdateCity(0, "", false);
        						}else {
                					sendBackCannotSupport(context, supportActionL, 2);	
                				}
        					}
                		} else {
                			Log.e("WeatherTimeErrorCode", "60005");
                		}        			
                	} else {
            			// Separate codes record whether the screen was off or a location refresh
            			// was not allowed; when only the network was missing, nothing is logged.
            			if (!pmL.isScreenOn()) {
            				Log.e("WeatherTimeErrorCode", "60003");
            			} else if (!GetLocationInfo.isLoctionCanBeRefresh(context)) {
            				Log.e("WeatherTimeErrorCode", "60004");
            			}
                	}

	                break;
        		}
        	}
    	}
    	
        // Internal commands, selected by the CONTENT extra.
        if (action.equals("com.teltario.weathertime.weatherIntentAction") ) {
        	int intContent = intent.getIntExtra("CONTENT", -1);

        	switch(intContent) {
        	    case 1: {
        		    boolean networkcheck = intent.getBooleanExtra("CHECKNETWORK", false);
        		    Log.i(TAG, "P.UPDATE_REQUEST:Receive");
        		    
        	 	    // The condition reduces to networkcheck || haveInternet: CHECKNETWORK true
        	 	    // skips the internet test.
        	 	    if (networkcheck || (!networkcheck && StaticMethod.haveInternet(context))) {
        	 		    DoUpdate();
        	 	    } else {
        	 		    Log.e("WeatherTimeErrorCode", "80003");
        	 	    }
        		
        		    break;
        	    }

        	    // Completion notices for a city refresh. They drop the city's key from
        	    // update_city_list so that a later updateAllCity can request that city again.
        	    case 2:
        	    case 3:
        	    case 150: {
        		    int numberId = intent.getIntExtra("NUMBERID", -1);
        		    String unique_id = intent.getStringExtra("CITYID");
        		    removeUpdateList(numberId, unique_id);

        		    break;
        	    }

        	    case 4: {
        		
        		    Log.i(TAG, "Alarmmanager");
        	 	    // Alarm registration request. The widget id is mapped through
        	 	    // filterWidgetAlarmByDefualtWidget first; a result of 0 means no alarm is
        	 	    // kept, otherwise any existing alarm for that id is canceled before the new
        	 	    // one is set.
        	 	    int iWidgetID = intent.getIntExtra("WidgetID", 0);
        	 	    int iTempWidgetId = filterWidgetAlarmByDefualtWidget(iWidgetID);
        	 	    if(iTempWidgetId != 0) {
        	 		    cancelAlarm(iTempWidgetId);
        	 	    }
        	 	
        	 	    // PERIOD defaults to one hour (60*60*1000 = 3,600,000 ms) and travels in the
        	 	    // alarm intent for later re-arming. FIRSTUPDATETIME is the delay to the first
        	 	    // firing; 0 means at once.
        	 	    long period= intent.getLongExtra("PERIOD", 60*60*1000);
        	 	    long firstUpdateTime = intent.getLongExtra("FIRSTUPDATETIME", 0);
        	 	    // Update Alarm
        	 	    if(iTempWidgetId != 0) {

        		        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        		        if (alarm != null){
        		 	        Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
        		 	        intent2.putExtra("CONTENT", 14);
        		 	        intent2.putExtra("CHECKNETWORK", false);
        		 	        intent2.putExtra("WidgetID", iTempWidgetId);
        		 	        intent2.putExtra("UpdateByAlarm", true);
        		 	        intent2.putExtra("Period", period);
        		 	        // The widget id is the request code and FLAG_UPDATE_CURRENT replaces
        		 	        // the extras, so each widget has one alarm slot. cancelAlarm finds it
        		 	        // again by building an intent with the same action and code; extras
        		 	        // take no part in PendingIntent matching.
        		 	        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, iTempWidgetId, intent2,
        		 		        PendingIntent.FLAG_UPDATE_CURRENT);

        		 	        // From API 19, set() may be deferred and batched by the platform, so
        		 	        // setExact keeps the requested time. ELAPSED_REALTIME does not wake
        		 	        // the device; a time reached during sleep is delivered on the next
        		 	        // wake.
        		 	        if (Build.VERSION.SDK_INT < 19) {
        			 	        alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
        				                                                                firstUpdateTime,pendingIntent2);
        		 	        } else {
        			 	        alarm.setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
        				                                                                firstUpdateTime, pendingIntent2);
        		 	        }
        		        } else {
        			        Log.e("WeatherTimeErrorCode", "80001");
        			        Log.i(TAG, "ALARMMANAGER_REGISTER_REQUEST:Alarm manager has error");
        		        }
        	 	    } else {
        	 		    Log.e("WeatherTimeErrorCode", "80002");
        	 		    Log.v(TAG, "ALARMMANAGER_REGISTER_REQUEST, Default pad widget : Don`t need register alarm");
        	 	    }
        	 	
        		    break;
        	    }

        	    case 15: {
        		    int iWidgetID = intent.getIntExtra("WIDGETID", 0);
        		    int iTempWidgetId;
        		    // DELETE_SLEF true cancels the given id as it is, skipping the default-widget
        		    // mapping used in the other case.
        		    if(!intent.getBooleanExtra("DELETE_SLEF", false)) {
        			    iTempWidgetId = filterWidgetAlarmByDefualtWidget(iWidgetID);
        		    } else {
        			    iTempWidgetId = iWidgetID;
                    }
        		    
        		    if(iTempWidgetId != 0) {
        			    cancelAlarm(iTempWidgetId);
        		    }

        		    break;
        	    }

        	    case 13: {
        		    boolean networkcheck = intent.getBooleanExtra("CHECKNETWORK", false);
        		
        	 	    // Refreshes every widget stored in the database; the network test is repeated
        	 	    // for each widget.
        	 	    List<WidgetCityInfo> widgetInfos = WeatherDBUtils.getInstance(context).getAllWidget();
        	 	    if(widgetInfos != null && widgetInfos.size() > 0) {
        		        for(WidgetCityInfo info : widgetInfos) {
        			        int iWidgetId = info.getmWidgetid();
        			        Log.i(TAG, "P.UPDATE_ALL_WIDGET:Receive, id = " + iWidgetId);
        			        if (networkcheck || (!networkcheck && StaticMethod.haveInternet(context))){
        				        DoUpdateWidgetPeriod(iWidgetId);
        			        } else {
        				        Log.v(TAG, "Network is not available.");
        			        }
        		        }
        	 	    } else {
        	 		    Log.e("WeatherTimeErrorCode", "80007");
        	 	    }
        		
        		    break;
        	    }

        	    case 14: {
        		    boolean networkcheck = intent.getBooleanExtra("CHECKNETWORK", false);
        		
        		    // Periodic refresh of one widget; every alarm this class sets delivers this
        		    // content.
        		    int iWidgetId = intent.getIntExtra("WidgetID",0);
        		    if(iWidgetId !=0) {
        		 	    Log.i(TAG, "P.UPDATE_WIDGET_PERIOD:Receive, widgetId = " + iWidgetId);
        		 	    PowerManager pm = (PowerManager) context .getSystemService(Context.POWER_SERVICE);
        			    // With the screen off, no refresh is started and the widget id is handed
        			    // to WeatherTimeService.addUnRefreshId instead.
        			    if(pm!=null && pm.isScreenOn()) {
        				    if (networkcheck || (!networkcheck && StaticMethod.haveInternet(context))){
        					    DoUpdateWidgetPeriod(iWidgetId);
        				    } else {
        					    Log.i(TAG, "Network is not available.");
        				    }
        			    } else {
        				    Log.e("WeatherTimeErrorCode", "80009");
        				    WeatherTimeService.addUnRefreshId(iWidgetId);
        			    }
        			
        			    // An alarm-fired delivery re-arms itself one period later, whether or not
        			    // the refresh ran, with the period raised to at least one hour. For
        			    // example, a Period of 30 minutes re-arms 3,600,000 ms later.
        			    if (intent.getBooleanExtra("UpdateByAlarm",false) == true) {
        				    long period =  intent.getLongExtra("Period", 60*60*1000);
        				    if(period < 60*60*1000)
        					    period = 60*60*1000;
        				    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        				    if (alarm != null){
        					    Log.v(TAG, "Update period = " + period);
        					    Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
        					    intent2.putExtra("CONTENT", 14);
        					    intent2.putExtra("CHECKNETWORK", false);
        					    intent2.putExtra("WidgetID", iWidgetId);
        					    intent2.putExtra("UpdateByAlarm", true);
        					    intent2.putExtra("Period", period);
        					    PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, iWidgetId, intent2,
        					 		PendingIntent.FLAG_UPDATE_CURRENT);

        					    if (Build.VERSION.SDK_INT < 19) {
        						    alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
        								                                                    period, pendingIntent2);
        					    } else {
        						    alarm.setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
        								                                                    period, pendingIntent2);
        					    }
        				    }
        			     } else {
        				 
        				         // A delivery that is neither alarm-fired nor manual starts a new
        				         // alarm chain from the stored frequency, unless that frequency
        				         // equals P.PREF_FREQLIST[5].
        				         if(!intent.getBooleanExtra("UpdateByManual",false)) {
        					 	 
        					         int updateFreq = StaticMethod.getUpdateFreq(context);
        					         if (updateFreq != P.PREF_FREQLIST[5]) {
        						         // Hours become milliseconds; the long literal turns the
        						         // last multiplication into long arithmetic. For example,
        						         // 3 hours gives 10,800,000 ms.
        						         long period = updateFreq*60*60*1000L;
                        		 	 
        						         if(period < 60*60*1000)
        							         period = 60*60*1000;
                      		 	 
        						         AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        					             if (alarm != null){
        						             Log.v(TAG, "Update period = "+period);
        						             Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
        						             intent2.putExtra("CONTENT", 14);
        						             intent2.putExtra("CHECKNETWORK", false);
        						             intent2.putExtra("WidgetID", iWidgetId);
        						             intent2.putExtra("UpdateByAlarm", true);
        						             intent2.putExtra("Period", period);
        						             PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, iWidgetId, intent2,
        							                        		PendingIntent.FLAG_UPDATE_CURRENT);

        							             if (Build.VERSION.SDK_INT < 19) {
        								             alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
        										                                                     period, pendingIntent2);
        							             } else {
        								              alarm.setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
        										                                                     period, pendingIntent2);
        							             }
        					             }
        					         }   
        				         }
                 		}
        		    } else {
        	 		     Log.e("WeatherTimeErrorCode", "80008");
        		    }

        	     	break;
        	    }

        	    // Refresh by city number with the toast flag set; 131 below is the same without
        	    // it. Number 0 takes the current-location path.
        	    case 20: {
        		    int iNumberId = intent.getIntExtra("NUMBERID", 0);
        		    startServiceToUpdateCity(iNumberId, "",true);

        	    	break;
        	    }
        	
                case 131: {
        		    int numberId = intent.getIntExtra("NUMBERID", 0);
        		    startServiceToUpdateCity(numberId, "", false);

        		    break;
        	    }

        	    // Refreshes all cities; a language change also clears the duplicate keys first
        	    // (see updateAllCity).
        	    case 25: {
        		    boolean bShowToast = intent.getBooleanExtra("SHOWTOAST",false);
        		    boolean bLanguageChanged = intent.getBooleanExtra("LANGUAGECHANGED",false);
        		    updateAllCity(bShowToast,bLanguageChanged);

        		    break;
        	    }

        	    case 26: {
        		    Log.v(TAG, "get intent SCREENOFF_GETLOCTION_CANCELED");
        		    Log.i(TAG,"Update list size" + updateList.size());

        		    // The location request was canceled with the screen off. Only when Wi-Fi is
        		    // enabled are the queued entries' ids handed to addUnRefreshId; the queue is
        		    // cleared in either case.
        		    if (GetLocationInfo.isWiFiEnabled(context)) {
        		        for (int i=0; i< updateList.size();i++) {
        			        updateType temp_type = updateList.get(i);
        			        WeatherTimeService.addUnRefreshId(temp_type.getId());
        			        Log.v(TAG, "Screenoff get location canceled,wdiget id:" + temp_type.getId());
        		        }
        		    }
        		    updateList.clear();
        		    // With no stored city id, the phone widget's updating flag is reset and
        		    // content 130 is broadcast.
        		    if (!StaticMethod.isCityIdExist(context)) {
        			    WeatherWidgetProviderPhone.bUpdating = false;
        			    Intent intent_update = new Intent();
        			    intent_update.setAction("com.teltario.weathertime.weatherIntentAction");
        			    intent_update.putExtra("CONTENT", 130);
        			    context.sendBroadcast(intent_update);
        		    }

        		break;
        	    }
        	
        	    case 19: {
        		    /*send weather information update reply when fail to call GPS*/
        		    Log.e("WeatherTimeErrorCode", "80010");
        		    Log.v(TAG, "LOCATION FAIL");
        		    // Location fix failed. The listener is removed, and each queued entry is then
        		    // answered according to its type.
        		    if (mCurrentLocation == null) {
        			    mCurrentLocation = WeatherCurrentLocation.getInstance(context);
        		    }
        		    mCurrentLocation.removeLocationListner();
        		    boolean isShowToast = false;
    			    // isShowToast is written per entry and later entries overwrite it; a type-1
    			    // entry resets it to false, so with mixed entries the queue order decides the
    			    // outcome.
    			    for (int i=0; i< updateList.size(); i++) {
        	 		    updateType temp_type = updateList.get(i);
        	 		    if (temp_type.getType() == 2) {
            			    String appName = temp_type.getAppName();
            			    Log.i(TAG, "SEARCH_CURRENT_LOCATION_FAIL. send com.teltario.weathertime.weatherinformation."
            			    		                                               + "reply to fail");
            			    Intent broadcastintent= new Intent()
                                    			                    .setAction("com.teltario.weathertime.weatherInformation.reply")
                                    			                    .putExtra("RESULT", "Fail")
                                    			                    .putExtra("APPNAME", appName);
        			        context.sendBroadcast(broadcastintent);
			            } else if (temp_type.getType() == 0) {
        				
        	 		   	    /*send signal to refresh UI when fail to call GPS*/
        	 		  	    String mode = temp_type.getMode();
        	 		  	    if (!StaticMethod.isPhoneMode(context) && mode.equals("PAD")) {
        	 			        isShowToast = true;
        	 		  	    } else if (StaticMethod.isPhoneMode(context) && (mode.equals("PHONE"))) {
        	 			        isShowToast = true;               		
        	 		  	    }
        			    } else if (temp_type.getType() == 1) {
        	 		  	    Log.i(TAG,"Get Location error widget id is "+temp_type.getId());
        	 		  	    // Unless REASON is 17, a widget is marked for a later refresh, but
        	 		  	    // only while WeatherTimeService.getRefreshTimes() is 0.
        	 		  	    if(intent.getIntExtra("REASON", 0) != 17) {
        	 		  	 	    if(WeatherTimeService.getRefreshTimes() == 0) 
        	 		  	 		    WeatherTimeService.addUnRefreshId(temp_type.getId());
        	 		  	    }
        		    	    isShowToast = false;
        			    } else if (temp_type.getType() == 3) {
        			        isShowToast = true;
        	        	}
    			    }
    			
    			    // REASON 17 selects the LOCATIONFAILED flag on the content-3 broadcast and
    			    // adds a content-17 broadcast; any other reason sends GPSFAILED when the toast
    			    // flag is set.
    			    if(isShowToast) {
    				    if (intent.getIntExtra("REASON", 0) == 17) {
    			            Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
    			            intent2.putExtra("CONTENT", 3);
    			            intent2.putExtra("LOCATIONFAILED", true);
    			            intent2.putExtra("SHOWTOAST", false);
    			            context.sendBroadcast(intent2);
    			
    			            Intent intent3 = new Intent("com.teltario.weathertime.weatherIntentAction");
    			            intent3.putExtra("CONTENT", 17);
    			            context.sendBroadcast(intent3);
    				    } else {
    					    Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
    					    intent2.putExtra("CONTENT", 3);
    					    intent2.putExtra("GPSFAILED", true);
    					    context.sendBroadcast(intent2);
    				    }
    			    } else {
    				    Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
    				    intent2.putExtra("CONTENT", 3);
    				    intent2.putExtra("SHOWTOAST", false);
    			
    				    if (intent.getIntExtra("REASON", 0) == 17) {
    					    intent2.putExtra("LOCATIONFAILED", true);
    				    }
    				    context.sendBroadcast(intent2);
    			    }
    			    // After the queue is cleared, the stored base city is refreshed from its saved
    			    // coordinates if it has a city id.
    			    updateList.clear();
    			    requestAccuWeather();

    			    break;
        	    }

        	    case 18: {
        		    // Location fix delivered; missing coordinates default to 0.
        		    double dLatitue = intent.getDoubleExtra("LATITUDE", 0);
        		    double dLongitude = intent.getDoubleExtra("LONGITUDE", 0);

        		    // Coordinates reach the log only when P.bDebug is set, and only after masking
        		    // by EncodeString.
        		    if (P.bDebug) {
        			    String gLog = "weather widget info "+EncodeString(dLatitue+"and"+dLongitude);
        			    Log.v(TAG, gLog);
        		    }

        		    // Lets only the first current-location (radio choice 0) start of type 0 or 1
        		    // through in one batch. For example, a queue [type 1 with choice 0, type 0
        		    // with choice 0] starts one service; a type-1 entry with choice 5 would still
        		    // start its own. Types 3 and 4 are not limited by this flag.
        		    boolean bUpdateCurrentLocation = false;

        		    // Entries are taken from the head until the queue is empty. Each one is
        		    // removed at the end of its pass, including one that started nothing, such as
        		    // a widget no longer in the database or type 2.
        		    while( updateList.size() > 0 ) {
        		 	    updateType temp_type = updateList.get(0);

        		 	    if (temp_type.getType() == 0) {
        		 		    Log.v(TAG, "UPDATE_TYPE_IMMEDIATE");
        				
        		                 // Type 0 takes the radio choice, widget id and location from
        		                 // shared preferences rather than from the entry; only MODE comes
        		                 // from the entry.
        		                 SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
        				
        				         Intent intentService = new Intent(context, WeatherUpdateIntentService.class);

        				         int radioChoice = pref.getInt("Radiochoice",-1);
        				         int widgetId = pref.getInt("Manual_current_widget_id", -1);
        				         if (!bUpdateCurrentLocation || radioChoice!=0) {
        				 	         intentService.putExtra("RADIOCHOICE", radioChoice);
        				 	         intentService.putExtra("WIDGETID", widgetId);
        				             intentService.putExtra("LOCATIONID", pref.getString("Manual_location", ""));
        				             intentService.putExtra("LATITUDE", dLatitue);
        				             intentService.putExtra("LONGITUDE", dLongitude);
        				             intentService.putExtra("MODE", temp_type.getMode());
        				             intentService.putExtra("USERUPDATEMODE", true);
        				             if (radioChoice==0) {
        					             intentService.putExtra("CURRENTLOCATION", radioChoice);
        					             bUpdateCurrentLocation = true;
        				             }
        				
        				             context.startService(intentService);
        			             }
        			        } else 	if (temp_type.getType() == 1) {
        			            Log.v(TAG, "UPDATE_TYPE_PERIOD");
        			
        			            int iWidgetId = temp_type.getId();
        			            WeatherDBUtils dbUtils = WeatherDBUtils.getInstance(context);
        			            WidgetCityInfo widgetInfo = dbUtils.getWidgetCity(iWidgetId);

        			            if (widgetInfo != null) {
        			 	            // Resets the counter that content 19 checks before marking a
        			 	            // widget for a later refresh.
        			 	            WeatherTimeService.setRefreshTimes(0);
        				
        				            int radioChoice = widgetInfo.getmCurrentLocation();
        				            String cityId = widgetInfo.getmCityId();
        				
        				            // The "cityId:" prefix is added back for a non-empty stored id
        				            // before it goes to the service as LOCATIONID.
        				            if (!TextUtils.isEmpty(cityId)) {
        			  		            cityId = "cityId:" + cityId;
        				            }

        				            if (!bUpdateCurrentLocation || radioChoice!=0) {

        				 	            Intent intentService = new Intent(context, WeatherUpdateIntentService.class);

        				 	            intentService.putExtra("RADIOCHOICE", radioChoice);
        				 	            intentService.putExtra("WIDGETID", iWidgetId);
        				 	            intentService.putExtra("LOCATIONID", cityId);
        				 	            intentService.putExtra("LATITUDE", dLatitue);
        				 	            intentService.putExtra("LONGITUDE", dLongitude);
        				 	            intentService.putExtra("MODE", temp_type.getMode());
        				 	            intentService.putExtra("USERUPDATEMODE", false);
        				                if (radioChoice==0) {
        					                intentService.putExtra("CURRENTLOCATION", radioChoice);
        					                bUpdateCurrentLocation = true;
        				                }

        				                context.startService(intentService);
        			                }
        		      		    }
        		            } else if (temp_type.getType() == 3) {
        				        // Types 3 and 4 differ only in USERUPDATEMODE, which carries the
        				        // bShowToast value given to startServiceToUpdateCity.
        				        Intent intentService = new Intent(context, WeatherUpdateIntentService.class);

        				        intentService.putExtra("RADIOCHOICE", 0);
        				        intentService.putExtra("WIDGETID", -1);
        				        intentService.putExtra("LOCATIONID", "");
        				        intentService.putExtra("LATITUDE", dLatitue);
        				        intentService.putExtra("LONGITUDE", dLongitude);
        				        intentService.putExtra("USERUPDATEMODE", true);

        				        context.startService(intentService);
        			        } else if (temp_type.getType() == 4) {
        				        Intent intentService = new Intent(context, WeatherUpdateIntentService.class);

        				        intentService.putExtra("RADIOCHOICE", 0);
        				        intentService.putExtra("WIDGETID", -1);
        				        intentService.putExtra("LOCATIONID", "");
        				        intentService.putExtra("LATITUDE", dLatitue);
        				        intentService.putExtra("LONGITUDE", dLongitude);
        				        intentService.putExtra("USERUPDATEMODE", false);

        				        context.startService(intentService);
        		            }

        		            // Removing the head only after processing keeps the while loop's size
        		            // test valid.
        		            updateList.remove(0);

        	    	}

        	    	break;
        	    }

        	    // Hands the coordinates to requestWeather, which refreshes only when they are far
        	    // enough from the stored base city.
        	    case 140: {
        		    double dLatitue = intent.getDoubleExtra("LATITUDE", 0);
        		    double dLongitude = intent.getDoubleExtra("LONGITUDE", 0);
        		    requestWeather(dLatitue, dLongitude);

        		    break;
        	    }
            }
        } 
        
        // Connectivity change. The platform's DEVICE_PROVISIONED setting is copied into shared
        // preferences before any network handling.
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
    	    int iDevice_provisioned = Settings.Global.getInt(context.getContentResolver(),
    		                                                 Settings.Global.DEVICE_PROVISIONED, 0);
    	    SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
    	    SharedPreferences.Editor editor = sharedPreferences.edit();
    	    editor.putInt("DEVICE_PROVISIONED", iDevice_provisioned);
    	    // commit writes synchronously; with MODE_MULTI_PROCESS, other processes that reopen
    	    // the preferences can read the value.
    	    editor.commit();
    	
    	    Log.i(TAG, "Connectivity is changed!");

    	    // These are the platform's standard extras on the connectivity broadcast.
    	    boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
    	    NetworkInfo netInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
    	
        	int networkType = netInfo.getType();
        	Log.v(TAG, "Network Type = " + netInfo.getTypeName());
    	
        	// Only Wi-Fi and mobile networks matter. Losing connectivity cancels every widget
        	// alarm, and an available network re-creates them.
        	if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE) {
        		if (noConnectivity) {
        	 	    Log.i(TAG, "Cancel alarm manager!");
        	 	    cancelCurrentAlarmManager();
        		} else if (netInfo.isAvailable()) {
        	 	    Log.i(TAG, "Register alarm manager again!");
        	 	    // Canceling first and then registering recomputes each widget's first firing
        	 	    // from its last update time instead of keeping the old schedule.
        	 	    cancelCurrentAlarmManager();
        	 	    registerAlarmManager();
        		}
        	}
        }

        // Weather request from another app; the reply goes to the weatherInformation.reply action
        // with the caller's APPNAME.
        if(action.equals("com.teltario.weathertime.weatherInformation.request")) {
        	String appName = intent.getStringExtra("APPNAME");
        	intent.getStringExtra("TEMPUNIT");
        	Boolean setLocation = intent.getBooleanExtra("SETLOCATION",false);
        	Log.i(TAG, "com.teltario.weathertime.weatherInformation.request"
        			                            + ", appName = " + appName);
        	// Without internet the caller gets an immediate "Fail" reply. With SETLOCATION true
        	// and internet available, nothing is requested or sent.
        	if(StaticMethod.haveInternet(context) ) {
            	if(!setLocation) {
        		    if (mCurrentLocation == null)
        			   mCurrentLocation = WeatherCurrentLocation.getInstance(context);
        			int request_condition = mCurrentLocation.requestCurrentLocation();
                	// The queued type-2 entry holds the app name so that content 19 can address a
                	// failure reply to it.
                	if (request_condition == 1) {
                		updateList.add(new updateType(2, appName));
                	} else { // If any fail occurs, send fail reply
                		Log.i(TAG, "Network is not available. send com.teltario.weathertime.weatherinformation.reply to fail");
                		Intent broadcastintent= new Intent().setAction("com.teltario.weathertime.weatherInformation.reply")
        			                                              .putExtra("RESULT", "Fail")
        			                                              .putExtra("APPNAME", appName);
        			    context.sendBroadcast(broadcastintent);
                	}
        	    }
        	} else {
        		Log.i(TAG, "Network is not available. send com.teltario.weathertime.weatherinformation.reply to fail");
        		Intent broadcastintent= new Intent().setAction("com.teltario.weathertime.weatherInformation.reply")
        			                                .putExtra("RESULT", "Fail")
        			                                .putExtra("APPNAME", appName);
        		context.sendBroadcast(broadcastintent);
        	} 
        }
    }

	/**
	 * Compares the new fix with the stored coordinates of base city number 0, parsed from text.
	 * Without a stored record both are 0, so the distance is measured from (0, 0). A refresh is
	 * started only when the distance exceeds DISTANCE: for example, 300 m apart does nothing and
	 * 1.5 km starts the service.
	 */
	private void requestWeather(double lat, double lon) {
		double lat_o = 0;
		double lon_o = 0;
		NewCityWeatherInfo newInfo = WeatherDBUtils.getInstance(context).getBaseCityWeather(0);
		if (newInfo!=null){
			lat_o = StaticMethod.convertStringToDouble(newInfo.getmLatitude());
			lon_o = StaticMethod.convertStringToDouble(newInfo.getmLongitude());
		}
		// The comparison is strict, so a distance of exactly DISTANCE does not refresh.
		if (GetLocationInfo.getDistanceByLatLon(lat_o,lon_o,lat,lon) > DISTANCE) {
			Log.v(TAG, "request weather when distance more than 1000m");
			Intent intentService = new Intent(context, WeatherUpdateIntentService.class);
			intentService.putExtra("RADIOCHOICE", 0);
			intentService.putExtra("LOCATIONID", "");
			intentService.putExtra("LATITUDE", lat);
			intentService.putExtra("LONGITUDE", lon);
			intentService.putExtra("USERUPDATEMODE", false);
			context.startService(intentService);
		}
	}
	/**
	 * Refreshes base city number 0 from its stored latitude and longitude without asking for a new
	 * fix. It does nothing when that record is missing or its city id is empty or the text "null".
	 */
	private void requestAccuWeather(){
		WeatherDBUtils dbUtils = WeatherDBUtils.getInstance(context);
		NewCityWeatherInfo newInfo = dbUtils.getBaseCityWeather(0);
		if (newInfo!=null){
			String cityId = newInfo.getmCityId();
			// The city id is checked against the string "null" as well as emptiness.
			if (!TextUtils.isEmpty(cityId) && !"null".equals(cityId)){
	            double dLatitue = StaticMethod.convertStringToDouble(newInfo.getmLatitude());
	            double dLongitude = StaticMethod.convertStringToDouble(newInfo.getmLongitude());
	            Intent intentService = new Intent(context, WeatherUpdateIntentService.class);
		        intentService.putExtra("RADIOCHOICE", 0);
	            intentService.putExtra("WIDGETID", -1);
		        intentService.putExtra("LOCATIONID", "");
		        intentService.putExtra("LATITUDE", dLatitue);
		        intentService.putExtra("LONGITUDE", dLongitude);
		        intentService.putExtra("USERUPDATEMODE", false);

		        context.startService(intentService);
			} 
		}    
	}
	
	/**
	 * Maps a widget id to the id whose alarm is used, with 0 meaning none. An id missing from the
	 * database gives 0. A widget whose default flag is 1 and whose device is "PAD" maps to the
	 * widget found by getWidgetCity(1, "PAD"), or 0 if none is found. Any other widget keeps its
	 * own id.
	 */
	private int filterWidgetAlarmByDefualtWidget(int iWidgetId) {
		WeatherDBUtils dbUtils = WeatherDBUtils.getInstance(context);
		WidgetCityInfo widgetInfo = dbUtils.getWidgetCity(iWidgetId);
		if(widgetInfo != null) {
			int defaultWidget = widgetInfo.getmDeafaultWidget();
		
			// getWidgetCity is called with defaultWidget, which is 1 inside this branch.
			if (defaultWidget == 1){
		    	
		   	    String device = widgetInfo.getmDevice();
			    if (device.equals("PAD")) {
			        WidgetCityInfo tempInfo =  dbUtils.getWidgetCity(defaultWidget, device);
			        if (tempInfo != null) {
			    	    iWidgetId = tempInfo.getmWidgetid();
			        } else {
			    	    iWidgetId = 0;
			        }
			    }
		    }
		} else {
			iWidgetId = 0;
		}
		return iWidgetId;
	}
	
	/**
	 * Re-creates every widget's alarm, unless the stored frequency equals P.PREF_FREQLIST[5]. The
	 * first firing is immediate when the last update is older than the period, the widget is
	 * marked unavailable, or, for a current-location widget, the stored time-zone hour differs
	 * from the device's. Otherwise it fires after what remains of the period.
	 */
	public void registerAlarmManager() {
		WeatherDBUtils weatherDBUtils = WeatherDBUtils.getInstance(context);
		List<WidgetCityInfo> widgetInfos = weatherDBUtils.getAllWidget();
		if (widgetInfos != null && widgetInfos.size() > 0) {
			for(WidgetCityInfo info : widgetInfos) {
				int iWidgetId = info.getmWidgetid();
				// The frequency is in hours; period is a boxed Long, so the multiplication below
				// is done in long arithmetic.
				Long period = (long)StaticMethod.getUpdateFreq(context);
				if (period != P.PREF_FREQLIST[5]) {
					period = period*60*60*1000;
					int iCurrentLocation = info.getmCurrentLocation();
					String sCityId = info.getmCityId();
					long beforeTime = 0;
					int iWidgetTimeZone = 0;
					NewCityWeatherInfo newInfo;
					if (iCurrentLocation == 0) {
						newInfo = weatherDBUtils.getBaseCityWeather(iCurrentLocation);
					} else {
						newInfo = weatherDBUtils.getBaseCityWeather(sCityId);
					}
					if (newInfo != null) {
						beforeTime = newInfo.getmLastupdate_long();
						String timezone = newInfo.getmTimezone();
						iWidgetTimeZone = StaticMethod.convertStringToInt(timezone); 
					}
					int bAvailable = info.getmAvailable();
			
					long nowTime = System.currentTimeMillis();
			
					// A missing city record leaves beforeTime at 0, so the interval is about the
					// current epoch time and the alarm fires at once.
					long interval = nowTime - beforeTime;
					boolean bUpdateByTimeZoneChanged = false;
					if (iCurrentLocation == 0) {
						TimeZone tz = TimeZone.getDefault();
						boolean bDaylight = tz.inDaylightTime(new Date());
						// The current offset includes daylight saving, and integer division
						// truncates it to whole hours; for example, +5:30 (19,800,000 ms) gives 5.
						// The result is compared with the stored time-zone string parsed as an
						// int.
						int iTzOffset = tz.getRawOffset() + (bDaylight?tz.getDSTSavings():0);
						int iCurrentTimeZone = iTzOffset/1000/60/60;
						
						if (iWidgetTimeZone != iCurrentTimeZone) {
							bUpdateByTimeZoneChanged = true;
						} else {
							bUpdateByTimeZoneChanged = false;
						}
						
						Log.v(TAG, "iWidgetTimeZone = "+iWidgetTimeZone+";iCurrentTimeZone = "+iCurrentTimeZone+"; equal = "+(iWidgetTimeZone==iCurrentTimeZone));
					}
					// The interval comparison is strict, so an update exactly one period old is
					// scheduled with delay 0 through the else branch.
					if (interval > period || bAvailable == 0 || bUpdateByTimeZoneChanged) {
						register(context,period,iWidgetId,0);
					} else {
						// Remaining wait time; for example, a 3-hour period with the last update 1
						// hour ago gives 7,200,000 ms.
						long nextUpdateTime = period - interval;
						register(context,period,iWidgetId,nextUpdateTime);
					}
				}
			}
		}
	}
		
	/**
	 * Cancels the alarm of every stored widget after the same default-widget mapping used when
	 * registering. Widgets that map to one id cancel that alarm more than once, and the later
	 * cancels have no further effect.
	 */
	public void cancelCurrentAlarmManager() {
 	 	WeatherDBUtils dbUtils = WeatherDBUtils.getInstance(context);
 	 	List<WidgetCityInfo> widgetInfos = dbUtils.getAllWidget();
 	 	if(widgetInfos != null && widgetInfos.size() > 0) {
 	 		for(WidgetCityInfo info : widgetInfos) {
 	 			int widgetId = info.getmWidgetid();
 	 		    widgetId = filterWidgetAlarmByDefualtWidget(widgetId);
 			    if(widgetId != 0) {
 			        cancelAlarm(widgetId);
 	 	        }
 	 		}		
 	 	}
	}
		
	/**
	 * Rebuilds a PendingIntent that matches the registered one by action and request code; the
	 * extras here differ from register's, but extras are not part of the match.
	 */
	public void cancelAlarm(int iWidgetId) {
 		Intent intent1 = new Intent("com.teltario.weathertime.weatherIntentAction");
 		intent1.putExtra("CONTENT", 14);
 		intent1.putExtra("CHECKNETWORK", false);
 		intent1.putExtra("WidgetID", iWidgetId);
 	    // With FLAG_UPDATE_CURRENT, getBroadcast returns the existing PendingIntent for this code
 	    // when there is one, so cancel removes that widget's alarm.
 	    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, iWidgetId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
	    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	    if (am != null) {
	        am.cancel(pendingIntent);
	        Log.i(TAG, "Alarm manager is canceled successfully!");
	    }
	}
	
	/**
	 * One queued location-dependent request. The creators use the types this way: 0 from
	 * updateImmediate, 1 from startServiceToUpdate for a widget, 2 for an app's information
	 * request, and 3 or 4 from startServiceToUpdateCity with or without a toast. mMode defaults to
	 * "PHONE".
	 */
	public class updateType {
		private int mType = 0;
		private int mId = 0;
		private String mMode = "PHONE";
		private String mAppName = "";
		
		/**
		 * Widget-based entry; the app name stays empty.
		 */
		public updateType(int type, int id) {
			mType = type;
			mId = id;
		}
		
		/**
		 * App-based entry; the id stays 0.
		 */
		public updateType(int type, String appName) {
			mType = type;
			mAppName = appName;
		}
		
		public int getType() {
			return mType;
		}
		
		public int getId() {
			return mId;
		}
		
		public void setMode(String mode) {
			mMode = mode;
		}
		
		public String getMode() {
			return mMode;
		}
		
		public String getAppName() {
			return mAppName;
		}
	}
	
	/**
	 * Refresh of the widget chosen by the user, read from shared preferences. A fixed city starts
	 * the service directly, unless a type-0 entry for that widget is already queued or the stored
	 * location is empty. The current location requests a fix, and the result decides the next
	 * step.
	 */
	public void updateImmediate() {
		SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
		int radioChoice = pref.getInt("Radiochoice",-1);
		Log.v(TAG, "radioChoice = "+radioChoice);

		int iWidgetId = pref.getInt("Manual_current_widget_id", -1);

		String mode = "PHONE";
		if (!StaticMethod.isPhoneMode(context)) {
			mode = "PAD";
		}
		// Any radio choice other than 0 is treated as a fixed city.
		if (radioChoice!=0){
			String cityId = pref.getString("Manual_location", "");
			boolean isHaveUpdateInUpdateList = false;
			for (int i=0; i<updateList.size(); i++) {
				updateType temp_type = updateList.get(i);
				if (temp_type.getId() == iWidgetId && temp_type.getType()==0) {
					isHaveUpdateInUpdateList = true;
					break;
				}
			}
			// Prevents a second direct start while a location-based immediate update for the same
			// widget is still waiting in the queue.
			if (!isHaveUpdateInUpdateList && !TextUtils.isEmpty(cityId)) {
				WeatherDBUtils weatherDBUtils = WeatherDBUtils.getInstance(context);
				NewCityWeatherInfo newInfo = weatherDBUtils.getBaseCityWeather(cityId);
				if (newInfo != null) {
					newInfo.getmNumberId();
				}
				Intent intentService = new Intent(context, WeatherUpdateIntentService.class);

				intentService.putExtra("RADIOCHOICE", radioChoice);
				intentService.putExtra("WIDGETID", iWidgetId);
				intentService.putExtra("LOCATIONID", cityId);
				intentService.putExtra("MODE", mode);
				intentService.putExtra("USERUPDATEMODE", false);
			
				context.startService(intentService);
			}
		} else {
			// The previous location listener is removed before a new fix is requested.
			if (mCurrentLocation == null) {
			    mCurrentLocation = WeatherCurrentLocation.getInstance(context);
			}
			mCurrentLocation.removeLocationListner();
			int request_condition = mCurrentLocation.requestCurrentLocation();

			// 1 queues the request until content 18 or 19 arrives. 0 only broadcasts content 3
			// without a toast. 2 refreshes from the stored coordinates and broadcasts both content
			// 3 and content 11.
			if (request_condition == 1) {
				updateType Node = new updateType(0, iWidgetId);
				Node.setMode(mode);
				updateList.add(Node);
			} else if (request_condition == 0) {
				Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 3);
                intent.putExtra("SHOWTOAST", false);
                intent.putExtra("MODE", mode);
		        context.sendBroadcast(intent);             		
			} else if(request_condition == 2) {
				requestAccuWeather();
				Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 3);
                intent.putExtra("SHOWTOAST", false);
		        context.sendBroadcast(intent);
		        
		        Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
		        intent2.putExtra("CONTENT", 11);
                intent2.putExtra("MODE", mode);
                intent2.putExtra("SHOWTOAST", false);
		        context.sendBroadcast(intent2);
				
			}
		}
	}
		
	/**
	 * Network-checked entry point for content 1; it delegates to updateImmediate.
	 */
	public void DoUpdate() {
		updateImmediate();
	}
	
	/**
	 * Frees a city's key from update_city_list. Number ids 0 and -1 use the key "0", which matches
	 * how updateAllCity keys number 0. Only the first match is removed, and an absent key changes
	 * nothing.
	 */
	private void removeUpdateList(int numberId, String unique_id) {
		// Number ids 0 and -1 ignore the given unique id.
		if (numberId==0 || numberId==-1){
			unique_id = Integer.toString(0);     			
		}
		
		int index = -1;
		for (int i=0; i<update_city_list.size(); i++){
			if (unique_id.equals(update_city_list.get(i))){
				index = i;
				break;
			}
		}
		if (index >=0) {
			update_city_list.remove(index);
		} 
	}
	
	/**
	 * Requests a refresh for each stored city whose key is not yet in update_city_list, then adds
	 * the key. For example, with keys ["0"], city number 0 is skipped and city id "55" is
	 * refreshed and recorded. Keys stay until a completion notice removes them.
	 */
	private void updateAllCity(boolean bShowToast, boolean bLanguageChanged) {
		Log.v(TAG, "update_city_list.size():"+update_city_list.size());
		// A language change clears all keys, so every city is requested again.
		if (bLanguageChanged) {
			update_city_list.clear();
		}
		WeatherDBUtils weatherDBUtils = WeatherDBUtils.getInstance(context);
		List<NewCityWeatherInfo> newInfos = weatherDBUtils.getAllCity();
		if (newInfos!=null && newInfos.size()>0) {
			for(NewCityWeatherInfo info : newInfos) {
				int numberId = info.getmNumberId();
				String cityId = info.getmCityId();
				String unique_id = cityId;
				List<String> update_list_bak = new ArrayList<String>();
				update_list_bak.addAll(update_city_list);
				// Number id 0 is keyed as "0" no matter what its city id is.
				if (numberId==0){
					unique_id = Integer.toString(numberId);     			
				}
				boolean b_exist = false;
				for (int i=0; i<update_list_bak.size(); i++){
					if (unique_id.equals(update_list_bak.get(i))){
						b_exist = true;
						break;
					}
				}
				if (!b_exist) {
					update_city_list.add(unique_id);
					
					// With a language change, city number 0 that has a usable id is refreshed from
					// its stored coordinates through requestAccuWeather instead of a new location
					// fix.
					if (bLanguageChanged) {
						if (numberId == 0 && !TextUtils.isEmpty(cityId) && !"null".equalsIgnoreCase(cityId)) {
							requestAccuWeather();
						} else {
							startServiceToUpdateCity(numberId, cityId, bShowToast);
						}
					} else {
						startServiceToUpdateCity(numberId, cityId, bShowToast);
					}
				}
			}
		} else {
			Log.e("WeatherTimeErrorCode", "80006");
		}
	}
	
	/**
	 * Refreshes one widget. A fixed city starts the service with RADIOCHOICE 1 and the number id
	 * looked up by city id (0 if the lookup fails). The current location requests a fix and queues
	 * a type-1 entry carrying the widget's device mode.
	 */
	public void startServiceToUpdate(int iWidgetId) {
		WeatherDBUtils weatherDBUtils = WeatherDBUtils.getInstance(context);
		WidgetCityInfo widgetInfo = weatherDBUtils.getWidgetCity(iWidgetId);
		if (widgetInfo!=null) {
			int radioChoice = widgetInfo.getmCurrentLocation();
			String cityId = widgetInfo.getmCityId();
			String mode = widgetInfo.getmDevice();

			// The duplicate check below looks only for queued type-0 entries of this widget, not
			// type 1.
			if (radioChoice!=0){
				boolean isHaveUpdateInUpdateList = false;
				for(int i=0; i<updateList.size(); i++) {
					updateType temp_type = updateList.get(i);
					if(temp_type.getId() == iWidgetId && temp_type.getType()==0) {
						isHaveUpdateInUpdateList = true;
						break;
					}
				}
				if (!isHaveUpdateInUpdateList && !TextUtils.isEmpty(cityId)){
					NewCityWeatherInfo newInfo = weatherDBUtils.getBaseCityWeather(cityId);
					int numberId = 0;
					if (newInfo != null) {
						numberId = newInfo.getmNumberId();
					}
					Intent intentService = new Intent(context, WeatherUpdateIntentService.class);

					// The service always gets RADIOCHOICE 1 here, whatever non-zero value the
					// widget stored.
					intentService.putExtra("RADIOCHOICE", 1);
					intentService.putExtra("WIDGETID", iWidgetId);
					intentService.putExtra("NUMBERID", numberId);
					intentService.putExtra("LOCATIONID", cityId);
					intentService.putExtra("MODE", mode);
					intentService.putExtra("USERUPDATEMODE", false);
				
					context.startService(intentService);
				}
			}	
			else {
				if(mCurrentLocation == null) {
					mCurrentLocation = WeatherCurrentLocation.getInstance(context);
				}
				// Unlike updateImmediate, this path does not remove the previous location listener
				// before asking.
				int request_condition = mCurrentLocation.requestCurrentLocation();
				
				if(request_condition == 1) {
					updateType Node = new updateType(1, iWidgetId);
					Node.setMode(mode);
					updateList.add(Node);
				} else if (request_condition == 0) {
					Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    intent.putExtra("CONTENT", 3);
                    intent.putExtra("SHOWTOAST", false);
                    intent.putExtra("MODE", mode);
		            context.sendBroadcast(intent);    
				} else if(request_condition == 2) {
					requestAccuWeather();
					Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    intent.putExtra("CONTENT", 3);
                    intent.putExtra("SHOWTOAST", false);
		            context.sendBroadcast(intent);	
		            Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
		            intent2.putExtra("CONTENT", 11);
                    intent2.putExtra("MODE", mode);
                    intent2.putExtra("SHOWTOAST", false);
		            context.sendBroadcast(intent2);
				}
			}
		}
	}
	
	/**
	 * Entry point for periodic and bulk widget refreshes; it delegates to startServiceToUpdate.
	 */
	public void DoUpdateWidgetPeriod(int iWidgetId) {
		startServiceToUpdate(iWidgetId);	
	}

	/**
	 * radioChoice here is a city number. 0 takes the current-location path and queues type 3 when
	 * bShowToast is true, type 4 otherwise. Any other value refreshes a fixed city, passing the
	 * number as NUMBERID with WIDGETID -1.
	 */
	public void startServiceToUpdateCity(int radioChoice, String cityId, boolean bShowToast) {
		if (radioChoice == 0) {
			if(mCurrentLocation == null) {
				mCurrentLocation = WeatherCurrentLocation.getInstance(context);
			}
			int request_condition = mCurrentLocation.requestCurrentLocation();
			
			if(request_condition == 1) {
				updateType Node;
				// bShowToast chooses the entry type, and content 18 turns that type back into
				// USERUPDATEMODE.
				if (bShowToast) {
					Node = new updateType(3, -1);
				} else {
				    Node = new updateType(4, -1);
				}
				updateList.add(Node);
			} else if (request_condition == 0) {
				Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 3);
                intent.putExtra("SHOWTOAST", false);
		        context.sendBroadcast(intent);      		
			} else if(request_condition == 2) {
				requestAccuWeather();
				Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 3);
                intent.putExtra("SHOWTOAST", false);
		        context.sendBroadcast(intent);
		        
				Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
				intent2.putExtra("CONTENT", 11);
                intent2.putExtra("SHOWTOAST", bShowToast);
		        context.sendBroadcast(intent2);
			} 
		} else {
			// An empty cityId is looked up by number; if no record is found, the error is logged
			// and the service is still started with the id left as it was.
			if (TextUtils.isEmpty(cityId)) {
            	WeatherDBUtils weatherDBUtils = WeatherDBUtils.getInstance(context);
    			NewCityWeatherInfo newInfo = weatherDBUtils.getBaseCityWeather(radioChoice);
    			if (newInfo != null) {
    			    cityId = newInfo.getmCityId();
    		    } else {
    		    	Log.e("WeatherTimeErrorCode","80011");
    		    }
            }

			Intent intentService = new Intent(context, WeatherUpdateIntentService.class);
			intentService.putExtra("RADIOCHOICE", 1);
			intentService.putExtra("NUMBERID", radioChoice);
			intentService.putExtra("WIDGETID", -1);
			intentService.putExtra("LOCATIONID", cityId);
			intentService.putExtra("USERUPDATEMODE", bShowToast);

			context.startService(intentService);
		}
	}
	
	/**
	 * Sets one widget's alarm after the default-widget mapping. The Period extra lets content 14
	 * re-arm it each time it fires, and firstUpdateTime is the delay to the first firing. The
	 * AlarmManager and PendingIntent use the context parameter, while the mapping reads the
	 * context field.
	 */
	public void register(Context context, long period, int iWidgetId, long firstUpdateTime) { 
		 AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		 // A mapped id of 0 means this widget keeps no alarm of its own.
		 int iTempWidgetId = filterWidgetAlarmByDefualtWidget(iWidgetId);
		 if (iTempWidgetId != 0) {
			 if (alarm != null){
				 Log.i(TAG, "register alarm");
				 Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
			 
				 intent2.putExtra("CONTENT", 14);
			 	 intent2.putExtra("CHECKNETWORK", false);
			 	 intent2.putExtra("WidgetID", iTempWidgetId);
			 	 intent2.putExtra("UpdateByAlarm", true);
			 	 intent2.putExtra("Period", period);
			 	 PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, iTempWidgetId,intent2,
	                 PendingIntent.FLAG_UPDATE_CURRENT);

			 	 if (Build.VERSION.SDK_INT < 19) {
				 	 alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
					                                                     firstUpdateTime, pendingIntent2);
			 	 } else {
				 	 alarm.setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+
					                                                     firstUpdateTime, pendingIntent2);
			 	 }
				
			 	 Log.i(TAG,"WidgetID"+ iTempWidgetId +"at context"+context.toString() + "Set Period"+period);
			 } else { 
		    	
		    	 Log.i(TAG, "Alarm manager has error");
		     }
		} else {
		   Log.v(TAG, "register(), Default pad widget : Don`t need register alarm");
		}		
	}
}
