/*
 * Hosts the audio player inside the car application framework: on creation it registers four
 * broadcast receivers that forward timer, next-track and stop-seek intents to the PlayerManager,
 * opens a SQLite database named after the application and publishes a DaoManager for it through a
 * static getter. It then starts DatabaseCreator, which replaces the track table with the media
 * store's tracks in one transaction and afterwards sets mDBInitialized and notifies waiting
 * DataBaseListeners. On termination it unregisters the receivers, sends a STOP action to
 * MediaPlayerService, and closes the player manager and the database.
 */
package com.sysalio.connected.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.audioplayer.business.MediaPlayerService;
import com.sysalio.connected.audioplayer.business.PlayerManager;
import com.sysalio.connected.audioplayer.business.database.DaoManager;
import com.sysalio.connected.audioplayer.business.database.MediaDatabaseHelper;
import com.sysalio.connected.audioplayer.business.database.MediaStoreDao;
import com.sysalio.connected.audioplayer.business.database.TrackDao;
import com.sysalio.connected.audioplayer.listeners.DataBaseListener;
import com.sysalio.connected.audioplayer.utils.Action;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;

import java.util.HashSet;
import java.util.Set;

public class AudioPlayerCarApplication extends CarApplication {

	private static final Logger sLogger = Logger
			.getLogger("connected.audioplayer");

	private PlayerManager mPlayerManager;

	/**
	 * Listeners that registered before the track table was filled; entries are notified in
	 * onPostExecute and are not cleared afterwards.
	 */
	private final Set<DataBaseListener> mDataBaseListeners = new HashSet<DataBaseListener>();

	/**
	 * Volatile because callers of the static getDaoManager may read it from other threads; it
	 * stays null until onCreate reaches the DaoManager construction.
	 */
	private static volatile DaoManager sDaoManager;

	private TrackDao mTrackDao;

	private SQLiteDatabase mTrackDatabase;

	private boolean mDBInitialized = false;

	public AudioPlayerCarApplication(String packageName, String actionName,
			Context context) {
		super(packageName, actionName, context);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		sLogger.d("AudioPlayerCarApplication: onCreate()");
		// Receivers are registered before the database work, so they are active even if the try
		// block below throws.
		registerReceiver(mTimerUpdateReceiver, new IntentFilter(
				Action.TIMER_UPDATE.getName()));
		registerReceiver(mNextTrackReceiver, new IntentFilter(
				Action.NEXT_TRACK.getName()));
		registerReceiver(mStopFbwdReceiver, new IntentFilter(
				Action.STOP_FBWD.getName()));
		registerReceiver(mStopFfwdReceiver, new IntentFilter(
				Action.STOP_FFWD.getName()));
		try {
			// For an application name "Audio" the file is "Audio.db".
			String dbName = getApplicationName() + ".db";

			MediaDatabaseHelper mediaHelper = new MediaDatabaseHelper(
					getAndroidContext(), dbName);
			mTrackDatabase = mediaHelper.getWritableDatabase();
			sDaoManager = new DaoManager(mTrackDatabase);
			mTrackDao = sDaoManager.getTrackDao();

			// Fill the track table from the media store in the background
			DatabaseCreator databaseCreator = new DatabaseCreator();
			// Must follow the assignments of mTrackDatabase and mTrackDao, which the background
			// task uses.
			databaseCreator.execute();

			mPlayerManager = getPlayerManager();
		} catch (Exception e) {
			sLogger.e(e, "AudioPlayerCarApplication: error during onCreate()");
		}
	}

	BroadcastReceiver mTimerUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The extra defaults to 0 when the intent does not carry it.
			getPlayerManager().onTimerUpdate(
					intent.getIntExtra("Audioplayer.TimerUpdated", 0));
		}
	};

	BroadcastReceiver mNextTrackReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getPlayerManager().skipToNextTrack();
		}
	};

	BroadcastReceiver mStopFfwdReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getPlayerManager().stopFastForward(true);
		}
	};
	BroadcastReceiver mStopFbwdReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getPlayerManager().stopFastBackward(true);
		}
	};

	/**
	 * Lazily created, so the receivers work even if onCreate failed before assigning
	 * mPlayerManager.
	 */
	public PlayerManager getPlayerManager() {
		if (mPlayerManager == null) {
			mPlayerManager = new PlayerManager(this);
		}
		return mPlayerManager;
	}

	public static DaoManager getDaoManager() {
		return sDaoManager;
	}

	/**
	 * After initialization the callback runs at once and the listener is not stored; before it,
	 * the listener is queued, and a duplicate by equals is kept only once.
	 */
	public void registerListener(DataBaseListener listener) {
		if (mDBInitialized) {
			listener.onDataBaseInitialised();
		} else {
			mDataBaseListeners.add(listener);
		}

	}

	/**
	 * Removing a queued listener before initialization means it never receives the callback.
	 */
	public void unregisterListener(DataBaseListener listener) {
		if (mDataBaseListeners.contains(listener)) {
			mDataBaseListeners.remove(listener);
		}
	}

	@Override
	protected void onTerminate() {
		super.onTerminate();
		sLogger.d("AudioPlayerCarApplication: onTerminate()");
		unregisterReceiver(mTimerUpdateReceiver);
		unregisterReceiver(mNextTrackReceiver);
		unregisterReceiver(mStopFbwdReceiver);
		unregisterReceiver(mStopFfwdReceiver);
		getAndroidContext().startService(
				new Intent(getAndroidContext(), MediaPlayerService.class)
						.setAction(Action.STOP.getName()));
		try {
			mPlayerManager.close();
			sLogger.d("PlayerManager closed");
		} catch (Exception e) {
			sLogger.e(e, "error while closing player manager");
		} finally {
			// Cleared so a later getPlayerManager call builds a fresh PlayerManager instead of
			// reusing the closed one.
			mPlayerManager = null;
		}

		try {
			mTrackDatabase.close();
			sLogger.d("DB closed");
		} catch (Exception e) {
			sLogger.e(e, "error while closing track database");
		} finally {
			mTrackDatabase = null;
		}
	}

	private class DatabaseCreator extends BaseAsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			MediaStoreDao mediaStoreDao = new MediaStoreDao(getAndroidContext());
			// Delete and insert share one transaction: if either throws, setTransactionSuccessful
			// is skipped and endTransaction rolls back, keeping the previous rows.
			mTrackDatabase.beginTransaction();
			try {
				mTrackDao.deleteAll();
				mTrackDao.insert(mediaStoreDao.getAllTracks().getList());
				mTrackDatabase.setTransactionSuccessful();
			} catch (Exception e) {
				sLogger.e(e, "error while filling track table");
			} finally {
				mTrackDatabase.endTransaction();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void param) {
			sLogger.d("onPostExecute(), listner count: %s",
					mDataBaseListeners.size());
			// Set even when filling failed, because doInBackground swallows its exceptions.
			// Setting it before the loop makes a listener that registers during a callback be
			// called directly instead of being added to the set being iterated.
			mDBInitialized = true;
			for (DataBaseListener listener : mDataBaseListeners) {
				listener.onDataBaseInitialised();
			}
		}

		/**
		 * These four error hooks only log the exception.
		 */
		@Override
		protected void onErrorPreExecute(final Exception e) {
			sLogger.e(e, "onErrorPreExecute");
		}

		@Override
		protected void onErrorPostExecute(final Exception e) {
			sLogger.e(e, "onErrorPostExecute");
		}

		@Override
		protected void onErrorCancelled(final Exception e) {
			sLogger.e(e, "onErrorCancelled");
		}

		@Override
		protected void onErrorInBackground(final Exception e) {
			sLogger.e(e, "onErrorInBackground");
		}
	}
}
