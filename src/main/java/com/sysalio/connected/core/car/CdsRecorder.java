/*
 * Writes CDS value updates to a file on external storage while debugging, one JSON line per update
 * holding the milliseconds since the previous line. startRecording registers a receiver for the
 * update broadcasts that CdsMonitor sends, opens a file through CdsFileWriter, writes a begin-time
 * line, and registers listeners for a fixed range of ids at the car data service. Each received
 * update goes through recordValue to writeLine. stopRecording writes an end-time line and closes
 * the file. mIsRunning is set by CdsFileWriter.init only when the file is opened, and is cleared
 * by stopRecording.
 */
package com.sysalio.connected.core.car;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class for recording car data signals.
 */
@SuppressLint("SimpleDateFormat")
public class CdsRecorder {

    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    /**
     * Example: delta 250, type 7, value 12 gives
     * {"item":{"delta":"250","type":"7","property":12}}; delta and type are quoted, which
     * CdsRecording reads back with getLong and getInt, and the property is inserted unquoted.
     */
    private final String CDS_RECORDER_JSON_PATTERN = "{\"item\":{\"delta\":\"%d\",\"type\":\"%d\",\"property\":%s}}";

    /**
     * The file name has minute resolution, so init adds the process id to keep files from separate
     * processes in the same minute apart.
     */
    private final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd_HH_mm");
    private final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss");

    private final CarContext mCarContext;

    private CdsFileWriter cdsFileWriter;
    private Date mInitDate;

    private boolean mIsRunning;

    /**
     * The file is written only from this receiver; the listeners bound in bindAll have empty
     * bodies.
     */
    private final BroadcastReceiver mCdsUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_QUERY_CDS_VALUE_UPDATE")) {
                // A missing type extra is recorded as type 0.
                int type = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 0);
                String value = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_RESULT");

                recordValue(type, value);
            }
        }
    };

    /**
     * Creates an instance of the class CdsRecorder.
     *
     * @param carContext
     *            a reference to the CarContext.
     */
    public CdsRecorder(CarContext carContext) {
        mCarContext = carContext;
    }

    /**
     * Starts recording all values.
     */
    public void startRecording() {
        // The receiver is registered on every call, but a file is only set up when no writer
        // exists yet.
        mCarContext.registerReceiver(mCdsUpdateReceiver, new IntentFilter("ACTION_QUERY_CDS_VALUE_UPDATE"));

        if (cdsFileWriter == null) {
            cdsFileWriter = new CdsFileWriter();
            cdsFileWriter.init();

            // Baseline for the first delta, so the first record holds the time since recording
            // began.
            mInitDate = new Date();
            cdsFileWriter.writeLine("Recording begin time: " + LOG_DATE_FORMAT.format(mInitDate));

            bindAll();
        }
    }

    /**
     * Stops recording all values.
     */
    public void stopRecording() {
        mIsRunning = false;

        mCarContext.unregisterReceiver(mCdsUpdateReceiver);

        cdsFileWriter.writeLine("Recording end time: " + LOG_DATE_FORMAT.format(new Date()));
        if (cdsFileWriter != null) {
            try {
                cdsFileWriter.close();
                // Clearing the writer lets the next startRecording create a new file.
                cdsFileWriter = null;
            } catch (IOException e) {
                sLogger.w("Error while closing CdsFileWriter: ", e);
            }
        }
    }

    /**
     * Check, if the CdsRecorder is running.
     *
     * @return <code>true</code> if the CdsRecorder is active, <code>false</code> otherwise.
     */
    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Register all ids for recording.
     */
    private void bindAll() {
        CarDataManager manager = (CarDataManager) mCarContext.getService("CAR_DATA_SERVICE");

        CarDataEventListener listener = new CarDataEventListener() {

            @Override
            public void onCarDataChanged(CarDataEvent event) {
            }
        };

        // Registers each id from 0 through 113 inclusive (114 ids) with interval 1000; an id that
        // fails is logged and the loop goes on with the next one.
        for (int i = 0; i <= 113; i++) {
            try {
                manager.addListener(i, 1000, listener);
            } catch (Exception e) {
                sLogger.w("Failed to register cds id " + i);
            }
        }
    }

    /**
     * Writes a value to the logfile.
     *
     * @param type
     *            the value type (cds property).
     * @param propertyValue
     *            the value.
     */
    private void recordValue(int type, String propertyValue) {
        // After stopRecording the writer is null, so late updates are dropped.
        if (cdsFileWriter != null) {
            Date now = new Date();

            // Example: started at 10,000 ms, updates at 10,250 and 10,900 give deltas 250 and 650,
            // because the baseline moves to each recorded time.
            long delta = now.getTime() - mInitDate.getTime();
            String msg = String.format(CDS_RECORDER_JSON_PATTERN, delta, type, propertyValue);

            cdsFileWriter.writeLine(msg);

            mInitDate = now;
        }
    }

    /** Internal helper class for dumping to a file. */
    private class CdsFileWriter {

        private String mCdsFolder;
        private File mCdsFile;
        private BufferedWriter mWriter;

        public void init() {
            // The folder is resolved once: the fixed path is used if it exists or can be created,
            // otherwise a folder under the external storage directory, and null when neither can
            // be created.
            if (mCdsFolder == null) {
                if (Environment.getExternalStorageDirectory() != null
                        && Environment.getExternalStorageDirectory().canWrite()) {
                    mCdsFolder = "/mnt/sdcard/connected_app/cds/";
                    File file = new File(mCdsFolder);
                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            mCdsFolder = Environment.getExternalStorageDirectory() + "/connected_app/cds/";
                            file = new File(mCdsFolder);
                            if (!file.exists()) {
                                if (!file.mkdirs()) {
                                    mCdsFolder = null;
                                }
                            }
                        }
                    }
                }
            }

            // A new file is opened only when none is open, named from the minute timestamp and the
            // process id.
            if ((mCdsFolder != null) && (mCdsFile == null)) {
                String timestamp = FILE_DATE_FORMAT.format(new Date()).toString();
                mCdsFile = new File(mCdsFolder + timestamp + "_" + android.os.Process.myPid() + "_BMW_A4A.cds");
                try {
                    if (!mCdsFile.exists()) {
                        mCdsFile.createNewFile();
                    }
                    // FileWriter without append mode truncates an existing file of the same name.
                    mWriter = new BufferedWriter(new FileWriter(mCdsFile));
                    // Sets the outer recorder's flag, so isRunning is true only once a writer
                    // exists.
                    mIsRunning = true;
                } catch (FileNotFoundException e) {
                    e.getMessage();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }

        /**
         * Flushes and closes the recording file.
         *
         * @throws IOException
         *             when file could not be closed.
         */
        public synchronized void close() throws IOException {
            if (mWriter != null) {
                mWriter.flush();
                mWriter.close();
            }
        }

        /**
         * Writes a line to the recording file.
         *
         * @param item
         *            the line to write.
         */
        public synchronized void writeLine(final String item) {
            String logString = "";
            try {
                if (mWriter != null) {
                    mWriter.write(item + "\r\n");
                }
            } catch (Exception e) {
                // After a failed write the stream is torn down and init opens a fresh file with a
                // new name; the item that failed is not written again.
                resetStreamEnvironment();
                init();
                try {
                    mWriter.write(logString);
                    mWriter.flush();
                } catch (Exception ex) {
                    sLogger.w("CdsFileWriter", "An exception occurred", ex);
                }
            }
        }

        /**
         * Clearing folder and file forces init to resolve both again instead of reusing the old
         * path.
         */
        private void resetStreamEnvironment() {
            mCdsFile = null;
            mCdsFolder = null;
            if (mWriter != null) {
                try {
                    mWriter.close();
                } catch (Exception e) {
                    // do nothing
                }
            }
            mWriter = null;
        }

    }
}
