/*
 * Exchanges a vehicle profile and an eProfile setting byte block between the app's private storage
 * and the vehicle through a PiaManager service. onCreate registers the event listener, restores
 * any saved profile file into mActivePiaProfile and builds the setting block from
 * ConnectedPreferences. The listener answers import requests with either the setting block or the
 * stored profile, and stores exported profiles as a name plus profile bytes in memory, on disk and
 * in SharedPreferences. mActivePiaProfile, mActiveProfileName and mProfileSetting are shared
 * between the lifecycle code, the listener and the public getters and setters. setEprofileString
 * must have run before an import request whose first byte is 2, or a null setting is passed to
 * doImport.
 */
package com.sysalio.connected.base.pia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.internal.pia.PiaEvent;
import com.sysalio.connected.internal.pia.PiaEventListener;
import com.sysalio.connected.internal.pia.PiaManager;
import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Car application that exchanges PIA profiles and the eProfile setting with
 * the vehicle.
 */
public class PiaCarApplication extends CarApplication {
    
    public static final String LAUNCHER_ACTION = "com.sysalio.connected.test.piatestapp.ACTION_CAR_APPLICATION_LAUNCHER";
    
    /** The Logger. */
    private static final Logger sLogger = Logger
            .getLogger("connected.base.pia");
    
    /**
     * Used for getDir, SharedPreferences and ConnectedPreferences lookups, so every file and
     * preference access goes through this context.
     */
    private final Context mAndroidContext;
    /**
     * Obtained once in initPiaManager and reused; the listener calls doImport, exportResult and
     * request on it.
     */
    private PiaManager mPiaManager;
    /**
     * Becomes true only after setListener succeeds, so a failed registration is retried on the
     * next initPiaManager call.
     */
    private boolean piaInitialized;
    /**
     * Holds the last result of loadPiaProfile, which is the file content plus one trailing zero
     * byte.
     */
    private byte[] mTestProfile;
    /**
     * Setting block built by setEprofileString; it is sent to the vehicle when an import request's
     * first data byte is 2.
     */
    private byte[] mProfileSetting;
    /**
     * Profile bytes sent on import requests; filled from PiaProfile.mpd at startup, from a vehicle
     * export, or through setActiveProfile, and null when none exists.
     */
    private byte[] mActivePiaProfile;
    private String mActiveProfileName;
    /**
     * Directory name given to getDir; PiaProfile.mpd and eProfileSettings.txt both live in it.
     */
    private static final String PATH = "pia";
    private static final String FILE_PIA_PROFILE = "PiaProfile.mpd";
    
    private static final String FILE_EPROFILE = "eProfileSettings.txt";

    /**
     * SharedPreferences file holding profile_name, auto_import, uuid and device_name.
     */
    public static final String PREFS_NAME = "PiaApp";

    /**
     * Constructor.
     * 
     * @param applicationName
     *            name of the application
     * @param securityServiceAction
     *            security service action of this application
     * @param androidContext
     *            Context of the Android System
     */
    public PiaCarApplication(String applicationName, String securityServiceAction, Context androidContext) {
        // The base class needs the same name, action and context; this class keeps its own context
        // reference for storage access.
        super(applicationName, securityServiceAction, androidContext);
        sLogger.d("PiaCarApplication()");
        mAndroidContext = androidContext;
    }
    
    @Override
    protected void onCreate() {
        // Runs the base setup first so getService inside initPiaManager can reach the car service.
        super.onCreate();
        sLogger.d("PiaCarApplication: onCreate()");
        // The listener is registered before any profile state is loaded, so events can arrive
        // while the fields below are still null.
        initPiaManager();
        // With the reset preference on, the stored profile is deleted, so mActivePiaProfile stays
        // null and the next import request schedules an export instead.
        if (ConnectedPreferences.isEProfileResetActive(mAndroidContext)) {
            deletePiaProfile();
        } else {
            mActivePiaProfile = loadPiaProfile();
        }
        // Rebuilds the setting block from current preferences on each start, which also picks a
        // new random UUID byte.
        setEprofileString();
        mActiveProfileName = ConnectedPreferences.getPiaProfileName(mAndroidContext);
        
        File active_profile = getPiaFile();
        sLogger.d("DEBUG profile exists?");
        // This block runs after loadPiaProfile and replaces its result: the array is sized to the
        // file length, so a 10-byte file yields 10 bytes here rather than the 11 bytes
        // loadPiaProfile returns.
        if (active_profile.exists()) {
            InputStream is;
            try {
                is = new BufferedInputStream(new FileInputStream(active_profile));
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                
                int nRead = 0;
                int length = (int) active_profile.length();
                mActivePiaProfile = new byte[length];
                
                try {
                    while ((nRead = is.read(mActivePiaProfile, 0, length)) > 0) {
                        buffer.write(mActivePiaProfile, 0, nRead);
                    }
                    sLogger.d("DEBUG profile exists: %s" + new String(mActivePiaProfile).toString());
                    buffer.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Reads pia profile from PiaProfile.mpd file
     *
     * @return byte[]
     */
    private byte[] loadPiaProfile() {
        // Stays null when the file is missing or an IOException occurs, and callers treat null as
        // no stored profile.
        byte[] result = null;

        try
        {
            File file = getPiaFile();
            if (file.exists())
            {
                InputStream is = new FileInputStream(file);

                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                int nRead;
                byte[] data = new byte[16384];

                try
                {
                    // Reads in 16 KB chunks until end of stream, so files larger than one chunk
                    // are joined in buffer.
                    while ((nRead = is.read(data, 0, data.length)) != -1)
                    {
                        buffer.write(data, 0, nRead);
                    }
                }
                finally
                {
                    is.close();
                }

                buffer.flush();
                mTestProfile = buffer.toByteArray();
                // A zero byte is appended, so the returned array is one byte longer than the file.
                mTestProfile = appendByteArray(buffer.toByteArray(), new byte[1]);
                sLogger.d("PiaApp TestProfile byte array %s", new String(mTestProfile));
                result =  mTestProfile;
            }
        }
        catch (IOException e)
        {
            sLogger.e("Failed to read pia profile");
        }
        // Besides returning the array, this also updates mTestProfile, which getTestProfile
        // exposes.
        return result;
    }
    
    private File getPiaFile() {
        sLogger.d("piaapp get pia file");

        File path_active_profile;

        // getDir creates the directory when it is missing, so the returned File can be written
        // without checking its parent.
        path_active_profile = mAndroidContext.getDir(PATH, Context.MODE_PRIVATE);
        return new File(path_active_profile, FILE_PIA_PROFILE);
    }
    
    private void deletePiaProfile() {
        File file = getPiaFile();
        if (file.exists()) {
            // The delete result is not checked; if deletion fails, onCreate still finds and reads
            // the old file.
            file.delete();
        }
    }
    
    private void writePiaFile(byte[] data){
        sLogger.d("piaapp - writePiaFile");

        File piaFile = getPiaFile();

        // Removes any previous file so createNewFile starts from an empty one.
        if (piaFile.exists()) {
            piaFile.delete();
        }

        try {
            piaFile.createNewFile();

            FileOutputStream fOut = new FileOutputStream(piaFile);
            OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
            // The text written is the array's toString result, and in PIA_EXPORT this file is then
            // rewritten with the raw profile bytes.
            myOutWriter.append(data.toString());

            myOutWriter.close();

            fOut.close();


            sLogger.i("piaapp - write to pia file succeeded!!");
        } catch (IOException e) {
            sLogger.e("piaapp - write to pia file failed!! with error: %s " + e.getMessage());
        };

    }

    
    /**
     * PIA event listener.
     */
    private final PiaEventListener mPiaEventListener = new PiaEventListener() {
        
        // Set when an import request finds no profile and cleared when an import is sent or the
        // export is triggered, so at most one export follows a failed import.
        private boolean exportPiaProfileOnFailedImport;

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onEvent(final PiaEvent event, final byte[] data) {
            sLogger.d("pia event received");
            switch (event) {
            case PIA_READY:
                sLogger.i("piaapp - PIA_READY - Profile name: %s ", mActiveProfileName);
                break;
            case PIA_IMPORT_REQUEST:
                sLogger.i("PIA_IMPORT_REQUEST received.");
                // With auto import off, no data is sent and the export flag keeps its earlier
                // value.
                if(!ConnectedPreferences.isEProfileAutoImportActive(mAndroidContext)){
                    sLogger.i("Import is not performed as auto import is disabled");
                    break;
                }
                SimpleDateFormat df = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss:SSS");
                Timestamp now = new Timestamp(System.currentTimeMillis());
                String now_string = df.format(now);

                try {
                    // A first byte of 2 selects the setting block; any other first byte, or an
                    // empty array, selects the stored profile. A null array throws inside the try
                    // and is only logged.
                    if(data.length >= 1 && data[0] == (byte)2) {
                        sLogger.d("entry doimport eProfile setting");
                        mPiaManager.doImport(mProfileSetting);
                        sLogger.d("doimport eProfile setting done!");
                        sLogger.d("Sending eprofile setting: with length " + mProfileSetting.length);
                    } else {
                        sLogger.d("entry doimport pia profile");
                        sLogger.d(now_string+" request PIA profile received");
                        sLogger.d("active pia profile: " + (mActivePiaProfile == null ? "(null)" : mActivePiaProfile.length + " bytes"));
                        if (mActivePiaProfile != null) {
                            // Cleared here so a later PIA_IMPORT_FAILED for this profile does not
                            // trigger an export.
                            exportPiaProfileOnFailedImport = false;
                            sLogger.d("doimport profile " + mActiveProfileName + ".mpd");
                            mPiaManager.doImport(mActivePiaProfile);
                            sLogger.d("doimport last exported pia profile done");
                            sLogger.d("Import " + mActiveProfileName + ".mpd done");
                        } else {
                            //No active profile is set. Set export of profile
                            sLogger.d("scheduling profile export as no active profile does exist; dest: %s ", FILE_PIA_PROFILE);
                            // The flag is cleared once the export is triggered or a profile
                            // is imported.
                            exportPiaProfileOnFailedImport = true;
                        }
                    }
              }  catch (Exception e) {
                sLogger.e("failed to doimport: " + e.getMessage());
              }
                
                break;
            case PIA_IMPORT_DONE:
                sLogger.i("PIA_IMPORT_DONE received");
                break;
            case PIA_IMPORT_FAILED:
                sLogger.w("PIA_IMPORT_FAILED received.");
                // Only a failure that follows an import request without a stored profile leads to
                // an export request.
                if (exportPiaProfileOnFailedImport) {
                    sLogger.d("triggering export due to previously scheduled profile export on import failure; dest: %s ", FILE_PIA_PROFILE);
                    exportPiaProfile();
                    exportPiaProfileOnFailedImport = false;
                }
                break;
            case PIA_REQUEST_RESULT:
                sLogger.i("PIA_REQUEST_RESULT received.");
                break;
            case PIA_EXPORT:
                sLogger.i("PIA_EXPORT received.");
                boolean exportResult = false;
                // A null payload is reported to the vehicle as a failed export, and nothing is
                // stored.
                if (data != null) {
                    exportResult = true;
                }
                
                // The result is sent before the payload is parsed, so a payload without a zero
                // byte is still acknowledged as true.
                mPiaManager.exportResult(exportResult);
                if (exportResult) {
                    if (data != null) {
                        // data is "<profile name>\0<profile>"
                        for (int i = 0; i < data.length; i++) {
                            // Splits at the first zero byte: for "Car\0XYZ" (7 bytes), i is 3, the
                            // name is "Car" and the profile is the 3 bytes after it (7-3-1). Later
                            // zero bytes stay inside the profile.
                            if (data[i] == 0) {
                                byte[] temp = new byte[i];
                                mActivePiaProfile = new byte[data.length-i-1];
                                System.arraycopy(data, 0, temp, 0, i);
                                System.arraycopy(data, i+1, mActivePiaProfile, 0, data.length - (i+1));
                                mActiveProfileName = new String(temp);
                                sLogger.d("piaapp", "Profile name received from vehicle: %s ", mActiveProfileName);
                                writePiaFile(data);
                                break;
                            }
                        }
                        // Runs even when no zero byte was found, in which case the previous
                        // profile name is stored again.
                        SharedPreferences.Editor sharedata;
                        sharedata = mAndroidContext.getSharedPreferences(PREFS_NAME, 0).edit();
                        
                        sharedata.putString("profile_name", mActiveProfileName);
                        sharedata.commit();
                    }
                    // Replaces PiaProfile.mpd with only the profile bytes, so the name is not
                    // stored in the file; onCreate reads these bytes back as the active profile.
                    File file = getPiaFile();
                    if (mActivePiaProfile != null) {
                    try {
                        if (file.exists()){
                            file.delete();
                        }

                        file.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(mActivePiaProfile);
                        fos.close();
                        sLogger.e("Exported profile is saved under %s", file.getAbsolutePath());
                    } catch (IOException e) {
                        sLogger.e("Failed to save pia profile:" + e.getMessage());
                    }
                    }
                    sLogger.d("Sent export result = " + (exportResult ? "true" : "false"));
                    sLogger.e("Sent export result = " + (exportResult ? "true" : "false"));
                }
                
                break;
            case PIA_STOPPED:
                sLogger.i("PIA_STOPPED received");
                break;
            default:
                sLogger.w("unknown pia event %s with data: %s", event, data != null ? new String(data) : "null");
                
            }
        }
    };
    
    /**
     * Initializes the pia manager and registers listener.
     * 
     * @return true if pia manager was successfully created, otherwise false
     */
    public boolean initPiaManager() {
        
        // Fetches and configures the manager only once; later calls reuse it.
        if (mPiaManager == null) {
            
            mPiaManager = (PiaManager) getService("CAR_PIA_SERVICE");
            
            mPiaManager.setDeviceId(Build.MODEL);
            mPiaManager.setToken("token");
            sLogger.d("got pia manager");
        }
        
        // A second call after a successful registration skips setListener and still returns true.
        if (!piaInitialized) {
            try {
                sLogger.d("set Pia event listener");
                mPiaManager.setListener(mPiaEventListener);
                sLogger.d("pia event listener initialized");
            } catch (Exception e) {
                sLogger.d("failed to set pia event listener " + e.getMessage());
                piaInitialized = false;
                return false;
            }
            
            piaInitialized = true;
        } else {
            sLogger.d("Pia manager already created!");
        }
        
        return true;
    }
    
    /**
     * Returns the array held by this object; changes made by the caller affect what is sent on the
     * next import request.
     */
    public byte[] getEProfile() {
        return mProfileSetting;
    }

    public String getActiveProfileName() {
        return mActiveProfileName;
    }
    
    public byte[] getActiveProfile() {
        return mActivePiaProfile;
    }
    
    public byte[] getTestProfile() {
        return mTestProfile;
    }
    
    @SuppressLint("SimpleDateFormat")
    public void setEProfileSetting(byte[] eProfile, String name, String devicename, boolean auto_import, int uuid) {

        // The name also replaces mActiveProfileName, so the name logged at PIA_READY follows the
        // last setting built.
        mProfileSetting = eProfile;
        mActiveProfileName = name;
        sLogger.d("piaapp - Profile name update: %s ", mActiveProfileName);

        File piaAppDir = mAndroidContext.getDir(PATH, Context.MODE_PRIVATE);
        piaAppDir.mkdirs();

        try {
            File file = new File(piaAppDir, FILE_EPROFILE);
            // createNewFile does nothing if the file exists; FileOutputStream then truncates it,
            // so the file always holds just this block.
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(eProfile);
            fos.close();

            sLogger.i("eprofile setting is saved under " + file.getAbsolutePath());
        } catch (IOException e) {
            sLogger.e("Failed to save eprofile setting:" + e.getMessage());
        }

        // The UUID is stored as an int; a byte passed in from setEprofileString is sign-extended,
        // so 200 becomes -56.
        SharedPreferences.Editor sharedata = mAndroidContext.getSharedPreferences(PREFS_NAME, 0).edit();
        sharedata.putString("profile_name", name);
        sharedata.putBoolean("auto_import", auto_import);
        sharedata.putInt("uuid", uuid);
        sharedata.putString("device_name", devicename);
        sharedata.commit();
    }
    
    public void setActiveProfile(String name, byte[] data) {
        // Only the bytes are kept, in memory; the name is not applied and nothing is written to
        // disk.
        mActivePiaProfile = data;
    }

    /**
     * Builds the eProfile setting and stores it.
     */
    public void setEprofileString() {
        // If encoding fails, eProfile may still be null or partly built when it is passed to
        // setEProfileSetting below.
        byte[] eProfile = null;
        byte uuid = 0;

        try {
            //add profile name
            eProfile = ConnectedPreferences.getPiaProfileName(mAndroidContext).getBytes("UTF-8");
            // The name is followed by a zero byte. The next step adds three bytes: 01 or 00 from
            // the auto-import preference, then 00 and 01.
            eProfile = appendByteArray(eProfile, hexStringToByteArray("00"));

            //important: add auto import option
            eProfile = appendByteArray(eProfile, hexStringToByteArray((ConnectedPreferences.isEProfileAutoImportActive(mAndroidContext) ? "01" : "00") + "0001"));

            // add UUID
            Random rn = new Random();
            // nextInt(254) gives 0 to 253; the byte cast turns values above 127 negative, so 200
            // is stored as -56.
            int random = rn.nextInt(255-1);
            uuid = (byte) random;

            // Appends the UUID byte, so for a 3-byte name the block is now 3+1+3+1 = 8 bytes.
            byte[] temp = new byte[eProfile.length + 1];
            System.arraycopy(eProfile, 0, temp, 0, eProfile.length);
            temp[temp.length - 1] = uuid;
            eProfile = temp;

            // Adds 63 zero bytes after the UUID, so the 8-byte example grows to 71 bytes.
            temp = new byte[eProfile.length +63];
            System.arraycopy(eProfile, 0, temp, 0, eProfile.length);
            eProfile = temp;

            // A 0x02 byte, the device model in UTF-8 and a zero byte follow; the country part
            // below is laid out the same way, starting with 0x01.
            eProfile = appendByteArray(eProfile, hexStringToByteArray("02"));
            sLogger.d("PIA Device Name %s ", Build.MODEL);
            sLogger.d("PIA Country Name %s ", Locale.getDefault().getISO3Country());
            eProfile = appendByteArray(eProfile, Build.MODEL.getBytes("UTF-8"));
            eProfile = appendByteArray(eProfile, hexStringToByteArray("00"));

            eProfile = appendByteArray(eProfile, hexStringToByteArray("01"));
            eProfile = appendByteArray(eProfile, Locale.getDefault().getISO3Country().getBytes("UTF-8"));
            eProfile = appendByteArray(eProfile, hexStringToByteArray("00"));

            String hex_string = String.format("%040x",new BigInteger(eProfile));
            String hex_string_to_show = "";

            for(int i=0; i < hex_string.length(); i+=4) {
                hex_string_to_show += hex_string.substring(i, Math.min(hex_string.length(), i+4)) + " ";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The name and auto-import flag are read from preferences again, and the same values built
        // into the block are saved beside it.
        setEProfileSetting(eProfile, ConnectedPreferences.getPiaProfileName(mAndroidContext),
                           Build.MODEL,
                           ConnectedPreferences.isEProfileAutoImportActive(mAndroidContext),
                           uuid);
    }
    
    public byte[] appendByteArray(byte[] first, byte[] second) {
        // Builds a new array with first's bytes then second's: {1,2} and {3} give {1,2,3}. Neither
        // input may be null.
        byte[] combined = new byte[first.length + second.length];
        System.arraycopy(first,0,combined,0,first.length);
        System.arraycopy(second,0,combined,first.length,second.length);
        return combined;
    }
    
    public byte[] hexStringToByteArray(String s) {
        // Input must have even length and only hex digits: each pair becomes one byte, so "010001"
        // gives {0x01,0x00,0x01} and "FF" gives (15<<4)+15 = 255, cast to -1.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i+=2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                                  + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }
    
    /**
     * Export pia profile
     */
    private void exportPiaProfile() {
        sLogger.d("Exporting pia profile");
        try {
            sLogger.d("piaapp entry requesting export");
            
            // These fixed request bytes are passed unchanged; the exported profile arrives later
            // as a PIA_EXPORT event handled by the listener.
            byte[] request = { 0x04, 0x01, 0x01, 0x01, 0x01, 0x01,
                0x00, (byte) 0xFF, 0x02 };
            mPiaManager.request(request);
            sLogger.d("piaapp - requesting export done");
            
        } catch (Exception ex) {
            sLogger.e("piaapp - failed to export with error: %s" + ex.getMessage());
        }
    }
    
}
