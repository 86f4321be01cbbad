package com.sysalio.connected.kaixin.util;

import android.content.SharedPreferences;

import com.sysalio.connected.kaixin.model.KaixinUser;

/**
 * Stores the signed-in user and a flag in the given SharedPreferences under fixed keys.
 */
public class KaixinSaverReader {
    /**
     * Save user id and username and other data into sharedpreferences
     * 
     * @param sp the preferences to write to
     * @param user the user to save
     */
    public static void saveUser(SharedPreferences sp, KaixinUser user) {

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userID", user.getUid());
        editor.putString("userName", user.getUsername());
        editor.putString("userVerify", user.getVerify());
        editor.putString("userWapverify", user.getWapverify());
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        editor.commit();
    }

    /**
     * Read saved data of user
     * 
     * @param sp the preferences to read from
     * @return the saved user, with empty values for missing entries
     */
    public static KaixinUser readUser(SharedPreferences sp) {
        // Missing entries come back as empty strings, so an empty uid means no user was saved.
        KaixinUser user = new KaixinUser();

        user.setUid(sp.getString("userID", ""));
        user.setUsername(sp.getString("userName", ""));
        user.setVerify(sp.getString("userVerify", ""));
        user.setWapverify(sp.getString("userWapverify", ""));

        return user;
    }

    /**
     * Save whether the user had loaded user customized predefine message
     * 
     * @param sp the preferences to write to
     * @param isPredefineMsgLoaded whether the predefined messages are loaded
     */
    public static void savePredefineMsgState(SharedPreferences sp,
            boolean isPredefineMsgLoaded) {

        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("predefineMsgState", isPredefineMsgLoaded);
        editor.commit();
    }

    /**
     * Read whether the user had loaded user customized predefine message
     * 
     * @param sp the preferences to read from
     * @return true if the predefined messages are loaded, false otherwise
     */
    public static boolean readPredefineMsgState(SharedPreferences sp) {
        // Defaults to false when the flag was never saved or after clear.
        return sp.getBoolean("predefineMsgState", false);

    }

    /**
     * clear all data in sharedpreferences
     */
    public static void clear(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in this preferences file, including the predefined-message flag, not
        // only the user entries.
        editor.clear();
        editor.commit();
    }
}
