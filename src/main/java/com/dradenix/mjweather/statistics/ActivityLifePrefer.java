/*
 * Keeps a set of activity lifecycle values (start, stop, pause and resume counts, an entry time
 * and three flags) so that every process of the app reads and writes one copy. ActivityLifePrefer
 * is a facade, and getInstance picks a strategy held in the static lifeCycleImpl. In the main
 * process a MemoryLifeCycle stores the values in static fields. In other processes a
 * ProviderLifeCycle sends each get and set through the ContentResolver to LifeCycleProvider, which
 * swaps any ProviderLifeCycle it finds for a memory one and answers from memory. Integer codes 1
 * to 8 tie buildUri, the provider's UriMatcher and the ProviderLifeCycle calls together, so all
 * three must change in step.
 */
package com.dradenix.mjweather.statistics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.tool.AppDelegate;

public class ActivityLifePrefer {
	/**
	 * Refreshed on every getInstance call and read only there to choose the strategy.
	 */
	private static Boolean mainProcess = false;
	private static ActivityLifePrefer instance;
	/**
	 * Strategy shared by the facade and LifeCycleProvider; it stays null until getInstance or the
	 * provider sets it, and each facade method treats null as having no value.
	 */
	private static IAPIActivityLifeCycle lifeCycleImpl;

	private ActivityLifePrefer() {
	}

	/**
	 * Synchronized, so the singleton is created once, but the strategy is chosen again on every
	 * call. In the main process the first MemoryLifeCycle is kept; in any other process a new
	 * ProviderLifeCycle replaces the previous strategy each time.
	 */
	public synchronized static ActivityLifePrefer getInstance() {
		if (instance == null) {
			instance = new ActivityLifePrefer();
		}
		// The main process keeps the values in memory; other processes go through the provider.
		mainProcess = AppDelegate.isMainProcess();
		if (mainProcess) {
			createMemoryImpl();
		} else {
			createProviderImpl();
		}

		return instance;
	}

	private static void createProviderImpl() {
		// Overwrites whatever strategy is present, a MemoryLifeCycle included, every time it runs.
		lifeCycleImpl = new ProviderLifeCycle();
	}

	private static void createMemoryImpl() {
		// Keeps an existing strategy, which is why checkImplementation sets lifeCycleImpl to null
		// first when it needs to force a switch away from ProviderLifeCycle.
		if (lifeCycleImpl != null) {
			return;
		}
		lifeCycleImpl = new MemoryLifeCycle();
	}

	/**
	 * Like the other getters below, this unwraps the boxed value from the strategy and falls back
	 * to 0 when no strategy is set or a provider read returned null.
	 */
	public long getIntoAppTime() {
		Long intoAppTime = lifeCycleImpl != null ? lifeCycleImpl.getIntoAppTime() : null;
		return intoAppTime != null ? intoAppTime.longValue() : 0L;
	}

	public void setPauseCount(int pauseCount) {
		if (lifeCycleImpl != null) {
			lifeCycleImpl.setPauseCount(pauseCount);
		}
	}

	public void setIntoAppTime(long intoTime) {
		if (lifeCycleImpl != null) {
			lifeCycleImpl.setIntoAppTime(intoTime);
		}
	}

	public void setAppBackground(boolean isBackground) {
		if (lifeCycleImpl != null) {
			lifeCycleImpl.setAppBackground(isBackground);
		}
	}

	public void setResumeCount(int resumeCount) {
		if (lifeCycleImpl != null) {
			lifeCycleImpl.setResumeCount(resumeCount);
		}
	}

	public boolean isAppBackground() {
		// Falls back to true (in the background) when there is no strategy or the read fails,
		// which matches MemoryLifeCycle's initial appBackground.
		Boolean divert = lifeCycleImpl != null ? lifeCycleImpl.isAppBackground() : null;
		return divert != null ? divert : true;
	}

	public int getPauseCount() {
		Integer pauseCount = lifeCycleImpl != null ? lifeCycleImpl.getPauseCount() : null;
		return pauseCount != null ? pauseCount : 0;
	}

	public void setStartCount(int startCount) {
		if (lifeCycleImpl != null) {
			lifeCycleImpl.setStartCount(startCount);
		}
	}

	public int getResumeCount() {
		Integer resumeCount = lifeCycleImpl != null ? lifeCycleImpl.getResumeCount() : null;
		return resumeCount != null ? resumeCount : 0;
	}

	public void setStopCount(int stopCount) {
		if (lifeCycleImpl != null) {
			lifeCycleImpl.setStopCount(stopCount);
		}
	}

	public int getStartCount() {
		Integer startCount = lifeCycleImpl != null ? lifeCycleImpl.getStartCount() : null;
		return startCount != null ? startCount : 0;
	}

	public int getStopCount() {
		Integer stopCount = lifeCycleImpl != null ? lifeCycleImpl.getStopCount() : null;
		return stopCount != null ? stopCount : 0;
	}

	/**
	 * Serves the values from the process that hosts it; each URI addresses one value, returned in
	 * a single column named "value".
	 */
	public static class LifeCycleProvider extends ContentProvider {
		private UriMatcher uriMatcher;

		public static String buildUri(String pkgName, int preferType) {
			StringBuilder builder;
			String suffix = null;
			switch (preferType) {
			case 1:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "start_count";
				break;
			case 2:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "stop_count";
				break;
			case 3:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "pause_count";
				break;
			case 4:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "resume_count";
				break;
			case 5:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "into_app_time";
				break;
			case 6:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "is_first_create";
				break;
			case 7:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "is_activity";
				break;
			case 8:
				builder = new StringBuilder().append(
						"content://").append(pkgName);
				builder.append(".authority.LifeCyclePrefer");
				builder.append("/");
				suffix = "is_app_background";
				break;
			default:
				throw new IllegalStateException("unsupport preftype : "
						+ preferType);
			}
			return builder.append(suffix).toString();
		}

		/**
		 * If this process holds a ProviderLifeCycle, the provider's own reads and writes would go
		 * back out through the ContentResolver to this same authority. Replacing it with memory
		 * storage makes the provider answer from the fields it owns.
		 */
		private void checkImplementation() {
			if (lifeCycleImpl instanceof ProviderLifeCycle) {
				MJLogger.debug("ActivityLifePrefer",
						"LifeCycleProvider checkImplementation process:"
								+ Process.myPid()
								+ " instance of APIActivityLifeCycleProviderImpl try to recreate");
				lifeCycleImpl = null;
				ActivityLifePrefer.createMemoryImpl();
			}
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			// Values are fixed slots, so only query and update are served; writes must go through
			// update.
			throw new IllegalStateException("delete unsupport!!!");
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			throw new IllegalStateException("insert not supported!!!");
		}

		@Override
		public boolean onCreate() {
			Context currentCon = getContext();
			String authority = currentCon.getPackageName()
					+ ".authority.LifeCyclePrefer";

			// -1 is UriMatcher.NO_MATCH, the result for any URI not added below. The authority is
			// built the same way as in buildUri, so the path strings and codes here must match
			// that method.
			this.uriMatcher = new UriMatcher(-1);
			this.uriMatcher.addURI(authority, "start_count", 1);
			this.uriMatcher.addURI(authority, "stop_count", 2);
			this.uriMatcher.addURI(authority, "pause_count", 3);
			this.uriMatcher.addURI(authority, "resume_count", 4);
			this.uriMatcher.addURI(authority, "into_app_time", 5);
			this.uriMatcher.addURI(authority, "is_first_create", 6);
			this.uriMatcher.addURI(authority, "is_activity", 7);
			this.uriMatcher.addURI(authority, "is_app_background", 8);

			// Makes the hosting process use memory storage from the moment the provider starts.
			checkImplementation();

			return true;
		}

		@Override
		public Cursor query(Uri reqProp, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// Checked again on each call because getInstance in this process may since have
			// installed a ProviderLifeCycle.
			checkImplementation();
			if (lifeCycleImpl == null) {
				return null;
			}
			// One column "value" and one row. Booleans are sent as 1 or 0, and ProviderLifeCycle
			// turns them back by comparing with 1. For a URI that matches no code, the switch adds
			// nothing to the row.
			MatrixCursor resultCursor = new MatrixCursor(
					new String[] { "value" }, 1);
			MatrixCursor.RowBuilder row = resultCursor.newRow();
			switch (this.uriMatcher.match(reqProp)) {
			case 1:
				row.add(lifeCycleImpl.getStartCount());
				break;
			case 2:
				row.add(lifeCycleImpl.getStopCount());
				break;
			case 3:
				row.add(lifeCycleImpl.getPauseCount());
				break;
			case 4:
				row.add(lifeCycleImpl.getResumeCount());
				break;
			case 5:
				row.add(lifeCycleImpl.getIntoAppTime());
				break;
			case 6:
				row.add(lifeCycleImpl.isFirstCreate() ? 1 : 0);
				break;
			case 7:
				row.add(lifeCycleImpl.isActivity() ? 1 : 0);
				break;
			case 8:
				row.add(lifeCycleImpl.isAppBackground() ? 1 : 0);
				break;
			}

			return resultCursor;
		}

		@Override
		public int update(Uri reqProp, ContentValues values, String selection,
				String[] selectionArgs) {
			checkImplementation();
			// Returns 0 only when there is no strategy or no values; otherwise it returns 1, even
			// when the URI matched no code and nothing was written.
			if ((lifeCycleImpl == null) || (values == null)) {
				return 0;
			}
			switch (this.uriMatcher.match(reqProp)) {
			case 1:
				// Each value is read under the key "value" with the type ProviderLifeCycle's
				// setter put there. A missing key yields null, and unboxing that null for the int,
				// long or boolean setter throws a NullPointerException.
				lifeCycleImpl.setStartCount(values.getAsInteger("value"));
				break;
			case 2:
				lifeCycleImpl.setStopCount(values.getAsInteger("value"));
				break;
			case 3:
				lifeCycleImpl.setPauseCount(values.getAsInteger("value"));
				break;
			case 4:
				lifeCycleImpl.setResumeCount(values.getAsInteger("value"));
				break;
			case 5:
				lifeCycleImpl.setIntoAppTime(values.getAsLong("value"));
				break;
			case 6:
				lifeCycleImpl.setFirstCreate(values.getAsBoolean("value"));
				break;
			case 7:
				lifeCycleImpl.setActivity(values.getAsBoolean("value"));
				break;
			case 8:
				lifeCycleImpl.setAppBackground(values.getAsBoolean("value"));
				break;
			}
			return 1;
		}
	}

	/**
	 * All fields are static, so every MemoryLifeCycle in a process shares one set of values, and
	 * replacing the instance keeps earlier values. Counts start at zero, the flags at false, and
	 * appBackground at true.
	 */
	private static class MemoryLifeCycle implements IAPIActivityLifeCycle {
		private static int startCount;
		private static int stopCount;
		private static int pauseCount;
		private static int resumeCount;
		private static long intoAppTime;
		private static boolean firstCreate;
		private static boolean appBackground = true;
		private static boolean activity;

		@Override
		public Integer getStopCount() {
			return stopCount;
		}

		@Override
		public void setPauseCount(int count) {
			pauseCount = count;
		}

		@Override
		public void setIntoAppTime(long time) {
			intoAppTime = time;
		}

		@Override
		public void setActivity(boolean is) {
			activity = is;
		}

		@Override
		public Long getIntoAppTime() {
			return intoAppTime;
		}

		@Override
		public void setStartCount(int count) {
			startCount = count;
		}

		@Override
		public void setAppBackground(boolean is) {
			appBackground = is;
		}

		@Override
		public Boolean isAppBackground() {
			return appBackground;
		}

		@Override
		public void setResumeCount(int count) {
			resumeCount = count;
		}

		@Override
		public void setFirstCreate(boolean is) {
			firstCreate = is;
		}

		@Override
		public Boolean isFirstCreate() {
			return firstCreate;
		}

		@Override
		public void setStopCount(int count) {
			stopCount = count;
		}

		@Override
		public Integer getStartCount() {
			return startCount;
		}

		@Override
		public Boolean isActivity() {
			return activity;
		}

		@Override
		public Integer getResumeCount() {
			return resumeCount;
		}

		@Override
		public Integer getPauseCount() {
			return pauseCount;
		}
	}

	/**
	 * Holds no state of its own. Each call builds the URI from the app package name and goes to
	 * LifeCycleProvider through the ContentResolver, so every get or set is a full provider round
	 * trip.
	 */
	private static class ProviderLifeCycle implements IAPIActivityLifeCycle {
		/**
		 * Failures are logged and dropped, so a setter gives the caller no sign that the write did
		 * not happen.
		 */
		private void updateValue(int uri, ContentValues value) {
			Uri preAuthUri = Uri.parse(LifeCycleProvider.buildUri(
					AppDelegate.getAppContext().getPackageName(), uri));
			try {
				AppDelegate.getAppContext().getContentResolver()
						.update(preAuthUri, value, null, null);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			}
		}

		/**
		 * Returns a cursor already moved to its first row, which the caller must close. It returns
		 * null when the query throws, returns null, or has no rows.
		 */
		private Cursor queryValue(int uri) {
			Uri preAuthUri = Uri.parse(LifeCycleProvider.buildUri(
					AppDelegate.getAppContext().getPackageName(), uri));
			try {
				Cursor cursor = AppDelegate.getAppContext()
						.getContentResolver()
						.query(preAuthUri, null, null, null, null);
				if ((cursor != null) && (cursor.moveToFirst())) {
					return cursor;
				}
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			}
			return null;
		}

		@Override
		public Integer getStopCount() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(2);
				if (queryValue == null) {
					return null;
				}
				// Reads the single "value" column that LifeCycleProvider returns. Any exception is
				// logged and ends in a null result, and the finally block closes the cursor on
				// every path.
				int i = queryValue.getInt(queryValue.getColumnIndex("value"));
				return Integer.valueOf(i);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}

		@Override
		public void setPauseCount(int count) {
			ContentValues values = new ContentValues(1);
			values.put("value", Integer.valueOf(count));
			updateValue(3, values);
		}

		@Override
		public void setIntoAppTime(long time) {
			ContentValues values = new ContentValues(1);
			values.put("value", Long.valueOf(time));
			updateValue(5, values);
		}

		@Override
		public void setActivity(boolean is) {
			ContentValues values = new ContentValues(1);
			// The Boolean is read back in the provider with getAsBoolean, while reads of this flag
			// come back as the int 1 or 0.
			values.put("value", Boolean.valueOf(is));
			updateValue(7, values);
		}

		@Override
		public Long getIntoAppTime() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(5);
				if (queryValue == null) {
					return null;
				}
				long l = queryValue.getLong(queryValue.getColumnIndex("value"));
				return Long.valueOf(l);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}

		@Override
		public void setStartCount(int count) {
			ContentValues values = new ContentValues(1);
			values.put("value", Integer.valueOf(count));
			updateValue(1, values);
		}

		@Override
		public void setAppBackground(boolean is) {
			ContentValues values = new ContentValues(1);
			values.put("value", Boolean.valueOf(is));
			updateValue(8, values);
		}

		@Override
		public Boolean isAppBackground() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(8);
				if (queryValue == null) {
					return null;
				}
				int i = queryValue.getInt(queryValue.getColumnIndex("value"));

				// The provider sends 1 for true and 0 for false; any value other than 1 reads as
				// false.
				return i != 1 ? Boolean.valueOf(false) : Boolean.valueOf(true);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}

		@Override
		public void setResumeCount(int count) {
			ContentValues values = new ContentValues(1);
			values.put("value", Integer.valueOf(count));
			updateValue(4, values);
		}

		@Override
		public void setFirstCreate(boolean is) {
			ContentValues values = new ContentValues(1);
			values.put("value", Boolean.valueOf(is));
			updateValue(6, values);
		}

		@Override
		public Boolean isFirstCreate() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(6);
				if (queryValue == null) {
					return null;
				}
				int i = queryValue.getInt(queryValue.getColumnIndex("value"));

				return i != 1 ? Boolean.valueOf(false) : Boolean.valueOf(true);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}

		@Override
		public void setStopCount(int count) {
			ContentValues values = new ContentValues(1);
			values.put("value", Integer.valueOf(count));
			updateValue(2, values);
		}

		@Override
		public Integer getStartCount() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(1);
				if (queryValue == null) {
					return null;
				}
				int i = queryValue.getInt(queryValue.getColumnIndex("value"));
				return Integer.valueOf(i);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}

		@Override
		public Boolean isActivity() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(7);
				if (queryValue == null) {
					return null;
				}
				int i = queryValue.getInt(queryValue.getColumnIndex("value"));

				return i != 1 ? Boolean.valueOf(false) : Boolean.valueOf(true);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}

		@Override
		public Integer getResumeCount() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(4);
				if (queryValue == null) {
					return null;
				}
				int i = queryValue.getInt(queryValue.getColumnIndex("value"));
				return Integer.valueOf(i);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}

		@Override
		public Integer getPauseCount() {
			Cursor queryValue = null;
			try {
				queryValue = queryValue(3);
				if (queryValue == null) {
					return null;
				}
				int i = queryValue.getInt(queryValue.getColumnIndex("value"));
				return Integer.valueOf(i);
			} catch (Exception e) {
				MJLogger.error("ActivityLifePrefer", e);
			} finally {
				if (queryValue != null) {
					queryValue.close();
				}
			}
			return null;
		}
	}

	/**
	 * Boxed return types let ProviderLifeCycle report a failed read as null, which the facade
	 * turns into its defaults; MemoryLifeCycle always returns a value.
	 */
	public static abstract interface IAPIActivityLifeCycle {
		public abstract Integer getStopCount();

		public abstract void setPauseCount(int count);

		public abstract void setIntoAppTime(long time);

		public abstract void setActivity(boolean value);

		public abstract Long getIntoAppTime();

		public abstract void setStartCount(int count);

		public abstract void setAppBackground(boolean value);

		public abstract Boolean isAppBackground();

		public abstract void setResumeCount(int count);

		public abstract void setFirstCreate(boolean value);

		public abstract Boolean isFirstCreate();

		public abstract void setStopCount(int count);

		public abstract Integer getStartCount();

		public abstract Boolean isActivity();

		public abstract Integer getResumeCount();

		public abstract Integer getPauseCount();
	}
}
