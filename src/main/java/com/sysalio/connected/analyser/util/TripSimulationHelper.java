/*
 * Seeds the trip database with sample trips outside the car, read from the asset
 * android/trips.txt, and can also make random trips. readInTripFile turns each ';'-separated
 * record of ','-separated name=value fields into a Trip. loadTripsFromFile inserts those trips
 * only while the shared mInitialized flag is false and the given list is empty, and
 * loadTripsFromFileAgain clears the flag when the database holds no trips so that seeding can
 * happen again.
 */
package com.sysalio.connected.analyser.util;

import android.content.Context;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.util.util.AssetLoader;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;

/** Helper for trip simulations outside the car. **/
public class TripSimulationHelper {

	/**
	 * Shared by every call in the process; any call to loadTripsFromFile sets it, after which no
	 * more trips are inserted until loadTripsFromFileAgain clears it.
	 */
	private static boolean mInitialized = false;

	private static ArrayList<Trip> readInTripFile(final Context context) {
		final ArrayList<Trip> trips = Lists.newArrayList();
		final String content = AssetLoader.readAssetFileToString(context, "android/trips.txt");
		final String[] data = content.split(";");
		for (int j = 0; j < data.length; j++) {
			final String[] values = data[j].split(",");
			// Pieces with five or fewer fields, such as whitespace left after the last ';', are
			// skipped.
			if (values.length > 5) {
				final Trip.Builder builder = new Trip.Builder();

				for (int i = 0; i < values.length; i++) {
					// Every field must hold an '='; without one, reading index 1 throws
					// ArrayIndexOutOfBoundsException. Names that match no branch are ignored.
					String[] nameValuePair = values[i].trim().split("=");
					String attr = nameValuePair[0];
					String val = nameValuePair[1];

					if ("mAvgScore".equals(attr)) {
						// Parsed as a double and truncated, so "3.7" becomes 3.
						builder.avgScore(Double.valueOf(val).intValue());
					} else if ("mAvgConsumption".equals(attr)) {
						builder.avgConsumption(Double.valueOf(val));
					} else if ("mDistanceDriven".equals(attr)) {
						builder.distanceDriven(Double.valueOf(val));
					} else if ("mAbsoluteConsumption".equals(attr)) {
						builder.absoluteConsumption(Double.valueOf(val));
					} else if ("mBfA".equals(attr)) {
						builder.bfA(Double.valueOf(val));
					} else if ("mBfC".equals(attr)) {
						builder.bfC(Double.valueOf(val));
					} else if ("mBfE".equals(attr)) {
						builder.bfE(Double.valueOf(val));
					} else if ("mBfG".equals(attr)) {
						builder.bfG(Double.valueOf(val));
					} else if ("mBfV".equals(attr)) {
						builder.bfV(Double.valueOf(val));
					} else if ("mDateStartTrip".equals(attr)) {
						// Expects year-month-day, then 'T', then hour:minute:second; any fraction
						// after '.' in the seconds is dropped, and a value without a 'T' part
						// throws.
						String[] dateString = val.split("T")[0].split("-");
						String[] timeString = val.split("T")[1].split(":");
						DateTime date = new DateTime(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]),
								Integer.valueOf(dateString[2]), Integer.valueOf(timeString[0]),
								Integer.valueOf(timeString[1]), Integer.valueOf(timeString[2].split("\\.")[0]));
						builder.dateStartTrip(date);
					} else if ("mDateEndTrip".equals(attr)) {
						String[] dateString = val.split("T")[0].split("-");
						String[] timeString = val.split("T")[1].split(":");
						DateTime date = new DateTime(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]),
								Integer.valueOf(dateString[2]), Integer.valueOf(timeString[0]),
								Integer.valueOf(timeString[1]), Integer.valueOf(timeString[2].split("\\.")[0]));
						builder.dateEndTrip(date);
					} else if ("mDispBonusFuel".equals(attr)) {
						builder.dispBonusFuel(Double.valueOf(val).intValue());
					} else if ("mGearType".equals(attr)) {
						// valueOf throws IllegalArgumentException unless the text matches a
						// constant name exactly.
						builder.gearType(EngineInfo.GearboxType.valueOf(val));
					} else if ("mEcoProRatio".equals(attr)) {
						builder.ecoProRatio(Double.valueOf(val));
					} else if ("mEcoTips".equals(attr)) {
						builder.ecoTips(Double.valueOf(val).intValue());
					} else if ("mGsiPresent".equals(attr)) {
						// Any text other than "true", ignoring case, gives false.
						builder.gisPresent(Boolean.valueOf(val));
					} else if ("mMaxAllstarTime".equals(attr)) {
						builder.maxAllstarTime(Double.valueOf(val).intValue());
					} else if ("mMsaDuration".equals(attr)) {
						// Unlike the other integer fields this uses Integer.valueOf, so a value
						// such as "12.0" throws NumberFormatException.
						builder.msaDuration(Integer.valueOf(val));
					} else if ("mLastGearStars".equals(attr)) {
						builder.lastGearStars(Double.valueOf(val));
					} else if ("mLastAccStars".equals(attr)) {
						builder.lastAccStars(Double.valueOf(val));
					} else if ("mLastBreakStars".equals(attr)) {
						builder.lastBreakStars(Double.valueOf(val));
					} else if ("mCharacterStars".equals(attr)) {
						builder.lastCharacterStars(Double.valueOf(val));
					}
				}

				trips.add(builder.build());
			}
		}
		return trips;
	}

	public static List<Trip> loadTripsFromFile(final Context context, final List<Trip> tripsFromDB) {
		if (!mInitialized && tripsFromDB.isEmpty()) {
			final ManagerHolder instance = ManagerHolder.getInstance(context);

			final TripDao tripDao = instance.getDaoManager().getTripDao();
			for (final Trip trip : readInTripFile(context)) {
				tripDao.insert(trip);
			}

			// Re-read from the database in ascending date order, so the result holds the inserted
			// trips together with any stored before.
			final List<Trip> generateTrips = tripDao.getAllSortedByDate(true);
			mInitialized = true;
			return generateTrips;
		}
		// Already initialized or trips were passed in: nothing is inserted and the caller's list
		// comes back unchanged.
		mInitialized = true;
		return tripsFromDB;
	}

	public static List<Trip> loadTripsFromFileAgain(final Context context) {
		final ManagerHolder instance = ManagerHolder.getInstance(context);
		final TripDao tripDao = instance.getDaoManager().getTripDao();
		List<Trip> trips = tripDao.getAll();

		// Clearing the flag only when the database is empty lets loadTripsFromFile seed it again;
		// otherwise the stored trips are returned as they are.
		if (trips.size() < 1 && mInitialized) {
			mInitialized = false;
		}
		return loadTripsFromFile(context, trips);
	}

	private static ArrayList<Trip> generateRandomTrips(int count) {
		final ArrayList<Trip> trips = Lists.newArrayList();
		final Random rnd = new Random();
		// One builder serves every trip; each pass sets all the fields it uses before calling
		// build.
		final Trip.Builder builder = new Trip.Builder();
		for (int i = 0; i < count; i++) {

			// Five plus three uniform draws in [0, 4), so consumption lies in [5, 17) and clusters
			// near 11.
			final double avgConsumption = 5 + (rnd.nextDouble() * 4) + (rnd.nextDouble() * 4) + (rnd.nextDouble() * 4);
			final double distanceDriven = 10 + (rnd.nextDouble() * 200);

			builder.avgConsumption(avgConsumption);
			final double absCons = avgConsumption * distanceDriven / 100;
			builder.absoluteConsumption(absCons);
			builder.distanceDriven(distanceDriven);

			// Example: consumption 8 and distance 100 give absCons 8, so bfA falls between about
			// 0.067 and 0.12; higher consumption pulls these values down and can make them
			// negative.
			double bfA = (0.035 - avgConsumption / 400 - rnd.nextDouble() / 150) * absCons;
			double bfV = (0.035 - avgConsumption / 200 - rnd.nextDouble() / 150) * absCons;
			double bfD = (0.07 - avgConsumption / 100 - rnd.nextDouble() / 75) * absCons;
			double bfG = (0.07 - avgConsumption / 100 - rnd.nextDouble() / 75) * absCons;

			builder.bfA(bfA);
			builder.bfD(bfD);
			builder.bfG(bfG);
			builder.bfV(bfV);

			// Indices 0, 3, 6 and so on get an automatic gearbox, the rest a manual one.
			if (i % 3 == 0) {
				builder.gearType(EngineInfo.GearboxType.AUTOMATIC);
			} else {
				builder.gearType(EngineInfo.GearboxType.MANUAL);
			}

			trips.add(i, builder.build());
		}

		return trips;
	}

}
