/*
 * Static helpers for the map layer. One picks a map API index from the app's manifest meta-data.
 * One resolves a short class name to a Class through the manager's full-name lookup. One reads a
 * stream into a single string. Each catches its checked exception and returns a default (100 or
 * null) instead of throwing.
 */
package com.velmeto.api.maps.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class VelmeToAPIUtil {

	/**
	 * 获取BMW map API的类型
	 */
	public static int getVelmeToAPIType(Activity activity) {
		// 100 is returned when no key matches, when meta-data is null, or when the package lookup
		// fails. Any match is an index into Constants.MAP_APIS.
		int currentMapAPIType = 100;
		try {
			ApplicationInfo appInfo = activity
					.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			// The first array entry present as a meta-data key wins, so array order sets priority:
			// keys at indexes 1 and 3 both present gives 1.
			for (int i = 0; i < Constants.MAP_APIS.length; i++) {
				String velmeToAPIName = Constants.MAP_APIS[i];
				if (appInfo.metaData != null && appInfo.metaData.containsKey(velmeToAPIName)) {
					currentMapAPIType = i;
					break;
				}

			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return currentMapAPIType;
	}

	public static Class<?> getClassByName(String className) {
		Class<?> clazz = null;
		try {
			// A name that cannot be loaded leaves clazz null, so callers must check the result.
			clazz = Class.forName(VelmeToAPIManager.INSTANCE
					.getFullNameByClassName(className));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return clazz;
	}

	public static String readString(InputStream is) {
		String returnValue = null;
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();

		try {
			br = new BufferedReader(new InputStreamReader(is));
			String line;
			// readLine drops line terminators and nothing is appended in their place, so "a\nb"
			// returns "ab". An empty stream returns an empty string, not null.
			while ((line = br.readLine()) != null)
				sb.append(line);
			returnValue = sb.toString();
		} catch (IOException e) {
			// a read failure returns null
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return returnValue;
	}
}
