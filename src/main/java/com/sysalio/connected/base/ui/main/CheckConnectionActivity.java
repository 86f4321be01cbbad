/*
 * Runs a step-by-step connection self-diagnosis between the phone and a car accessory and shows
 * its progress and results. A handshake broadcast from the accessory starts the run. Each step
 * then waits up to a timeout on a background thread for a matching diagnose-state broadcast: a
 * match interrupts that thread and advances to the next step, while a timeout reports failure. The
 * last step asks the user in a yes/no dialog whether audio was heard. A two-page ViewPager shows
 * the status page and, once steps have been reached, a list of them whose items open success or
 * error popups with a check code and help text.
 */
package com.sysalio.connected.base.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.DiagnoseListAdapter;
import com.sysalio.connected.base.ui.main.business.CheckCode;
import com.sysalio.connected.base.ui.main.business.DiagnosisStep;
import com.sysalio.connected.base.ui.main.business.IDiagnosisStep;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.connected.base.ui.main.interfaces.IDiagnosisListener;
import com.sysalio.connected.base.ui.main.popups.CheckConnectionPopup;
import com.sysalio.connected.base.ui.main.popups.SetupReminderPopup;
import com.sysalio.connected.base.ui.main.popups.SucessPopupDialog;
import com.sysalio.connected.base.util.SelfDiagnosisHelper;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the diagnosis listener for step results and as the callback listener of the audio
 * question dialog. Receivers are registered in onStart and unregistered in onStop, so broadcasts
 * only drive the run while the activity is started.
 */
public class CheckConnectionActivity extends Activity
        implements IDiagnosisListener, ICallbackListener {

    protected static final Logger sLogger = Logger
            .getLogger("connected.core.connectionchecker");

    private TextView mHeadlineText;

    private TextView mNoteText;

    private ListView mListView;

    private ImageView mPlugInPhone;

    private ImageView mPhonePlugged;

    private ProgressBar mProgressBar;

    /**
     * Step being worked on. onSuccess, onFailure, ok and canceled all update this step, whatever
     * state text they are given.
     */
    private IDiagnosisStep currentStep;

    private ViewPager mViewPager;

    private PagerAdapter mViewPageAdpater;

    private DiagnoseListAdapter mListAdadapter;

    /**
     * Non-null while a step waits for its broadcast. Interrupting it cancels the pending timeout
     * failure.
     */
    private Thread mWaiterThread;

    /**
     * Index into diagnosisList of the current step, or -1 before the first one. Being static, it
     * is shared by every instance of this activity.
     */
    private static int mStep = 0;

    /**
     * Upper bound in milliseconds for joining the waiter thread, so the UI thread is held only
     * briefly.
     */
    private static final int JOIN_IN_MS = 10;

    /**
     * Index of the audio step, the seventh entry. Lower indexes wait on the timeout thread, while
     * this one shows the yes/no dialog.
     */
    private static final int AUDIO_TEST_STEP = 6;

    private Button mDetailsButton;

    /**
     * Keeps doDiagnosisStep from opening a second audio dialog while one is already up.
     */
    private boolean isSoundDialogShowing;

    private int apiLevel;

    private String appVersion;

    private String deviceModel;

    private static final String SUPPORTED_HMI_VERSION = "4.0.0";

    /**
     * State names received since the run started, kept in arrival order with duplicates dropped.
     * This lets a step whose broadcast came early complete as soon as its turn comes.
     */
    Set<String> receivedBroadcasts = new LinkedHashSet<String>();

    /**
     * True from startDiagnosis until a failure. It gates progress broadcasts and stops a repeated
     * handshake from restarting a running diagnosis.
     */
    private boolean isStarted;

    private ArrayList<IDiagnosisStep> diagnosisList;

    /**
     * Set by ok() once the audio step is confirmed, so any later onFailure call returns at once
     * and cannot overwrite the success.
     */
    private boolean isDiagnosisSuccessfullFinished;

    private SetupReminderPopup audioFeedbackDialog;

    private final BroadcastReceiver mDiagnosisProgressReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getExtras().getInt("EXTRA_DIAGNOSE_STATE");
            sLogger.d("EXTRA_DIAGNOSE_STATE " + progress);
            String state = intent.getExtras().getString("EXTRA_SELF_DIAGNOSE_STATE");
            // the diagnosis states are matched by their hardcoded German names
            sLogger.d("current Self diagnosis state =" + state);
            // Only broadcasts whose state text equals one of these strings exactly are acted on;
            // all others are ignored.
            List<String> states = Arrays.asList("Kabelverbindung", "Kommunikationsprotokoll",
                    "Zubeh\ufffdrmodus",
                    "Softwarekompatibilit\ufffdt", "Kommunikationsweg",
                    "Authentifizierung", "Audioausgabe");
            if (isStarted && states.contains(state)) {
                receivedBroadcasts.add(state);
                sLogger.d("Success " + state + " " + states.indexOf(state));
                // The step advances only when a waiter thread exists. Otherwise the state is
                // merely recorded, and doDiagnosisStep picks it up when that step comes round.
                if (mWaiterThread != null) {
                    sLogger.d("joining waiter thread!");
                    // Interrupting ends the waiter's sleep, so its runnable exits without
                    // reporting a timeout. The join is capped at JOIN_IN_MS.
                    mWaiterThread.interrupt();
                    try {
                        mWaiterThread.join(JOIN_IN_MS);
                        sLogger.d("joined waiter thread for " + state);
                    } catch (InterruptedException e) {
                        sLogger.e(e, "waiter thread was interrupted");
                    } finally {
                        mWaiterThread = null;
                    }
                    // The compatibility state also carries the HMI version, which must equal
                    // "4.0.0" ignoring case. For example, "4.0.1" fails the current step instead
                    // of advancing it.
                    if ("Softwarekompatibilit\ufffdt".equalsIgnoreCase(state)) {
                        String version = intent.getExtras().getString("Version");
                        sLogger.d("Version =" + version);
                        if (!version.equalsIgnoreCase(SUPPORTED_HMI_VERSION)) {
                            sLogger.d("Version not supported !");
                            onFailure(state);
                            return;
                        }
                    }
                    sLogger.d("Before success ...");
                    // Marks the current step as passed and moves on, regardless of which listed
                    // state arrived.
                    onSuccess(state);
                }
            }
        }
    };

    /**
     * Steps reached so far, in order. It backs the list adapter and decides whether the pager
     * shows the details page.
     */
    private final ArrayList<IDiagnosisStep> workedDiagnosisList = new ArrayList<IDiagnosisStep>();

    /**
     * Equals 6, the last valid index into the seven-entry step list, so doDiagnosisStep stops once
     * mStep reaches 7.
     */
    private final int DIAGNOSE_STEPS = AUDIO_TEST_STEP;

    /**
     * Maps each localized step title to the help text shown in its error dialog.
     */
    private final Map<String, String> failureMap = new HashMap<String, String>();

    /**
     * Set when finish() is called explicitly, so onStop does not call finish() again. It is reset
     * in onStart.
     */
    private boolean isFinishRequested = false;

    /**
     * Per-step wait of 20000 ms (20 s) before the waiter thread reports failure.
     */
    private static final int DIAGNOSIS_TIMEOUT = 20000;

    private final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getExtras().getString("EXTRA_STATE");
            sLogger.d("USB State " + state);
            // A handshake starts the run only if none is in progress.
            if ("GOT_HANDSHAKE".equalsIgnoreCase(state)) {
                if (!isStarted) {
                    startDiagnosis();
                    Handler handler = new Handler();
                    // After 100 ms the activity broadcasts the first step's state itself. The
                    // cable step then completes through the same receiver path as the others,
                    // interrupting the waiter thread that startDiagnosis has just begun.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Intent diagnoseStateIntent = new Intent(
                                    "com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
                            diagnoseStateIntent.putExtra("EXTRA_SELF_DIAGNOSE_STATE",
                                    "Kabelverbindung");
                            getApplicationContext().sendBroadcast(diagnoseStateIntent);
                        }
                    }, 100);
                    mPlugInPhone.setVisibility(View.GONE);
                    mPhonePlugged.setVisibility(View.VISIBLE);
                }
            } else if ("DETACHED".equalsIgnoreCase(state)) {
                isFinishRequested = true;
                finish();
            }
        }
    };

    public class SelfdiagnosePageAdpater extends PagerAdapter {

        /**
         * Returns 1 until a step has been reached and 2 afterwards. As a side effect it enables or
         * greys out the details button to match.
         */
        @Override
        public int getCount() {
            int result = 1;
            if (workedDiagnosisList.size() == 0) {
                if (mDetailsButton != null) {
                    mDetailsButton.setEnabled(false);
                    mDetailsButton.setTextColor(getResources().getColor(R.color.font_color_grey));
                }
            } else {
                if (mDetailsButton != null) {
                    mDetailsButton.setEnabled(true);
                    mDetailsButton.setTextColor(getResources().getColor(R.color.font_color));
                }
                result = 2;
            }
            return result;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View)object;
        }

        /**
         * Page 0 binds the status views and page 1 binds the step list. The step methods use the
         * page 0 fields, so they stay null until the pager has built that page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater inflater = (LayoutInflater)container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            int resId = 0;
            View view = null;

            switch (position) {
                case 0:
                    resId = R.layout.connected_base_connection_check;
                    view = inflater.inflate(resId, null);

                    mHeadlineText = (TextView)view.findViewById(R.id.textView1);
                    mNoteText = (TextView)view.findViewById(R.id.text_title);
                    mDetailsButton = (Button)view.findViewById(R.id.diagnosis_details);
                    mDetailsButton.setOnClickListener(diagnosticsDetailListener);
                    // Turns off click sounds on the details button.
                    if (mDetailsButton.isSoundEffectsEnabled()) {
                        mDetailsButton.setSoundEffectsEnabled(false);
                    }
                    mProgressBar = (ProgressBar)view.findViewById(R.id.progressBar2);
                    mPlugInPhone = (ImageView)view.findViewById(R.id.imagePlugphoneIn);
                    mPhonePlugged = (ImageView)view.findViewById(R.id.imagePhonePlugged);
                    break;
                case 1:
                    resId = R.layout.connected_base_connection_check_details;
                    view = inflater.inflate(resId, null);
                    mListView = (ListView)view.findViewById(R.id.diagnosisList);
                    // mListAdadapter is created in onCreate and the details page only appears once
                    // the count is 2, so the adapter already exists here.
                    mListView.setAdapter(mListAdadapter);
                    mListView.setOnItemClickListener(itemClickListener);
                    if (mListView.isSoundEffectsEnabled()) {
                        mListView.setSoundEffectsEnabled(false);
                    }
                    break;
            }
            ((ViewPager)container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager)container).removeView((View)object);
        }

    }

    /**
     * Allows one failure dialog at a time; its dismiss listener clears the flag.
     */
    protected boolean errorDialogIsShowing = false;

    /**
     * Builds the action bar and pager, starts the USB service in self-diagnosis mode, and prepares
     * the steps and device data used later in check codes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageHolder iHolderUpCaret = new ImageHolder(ConnectedAppHelper.getSettingsActivityClass(this),
                R.drawable.main_common_android_icon_connected, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the finish as requested so onStop does not call finish() a second
                        // time.
                        isFinishRequested = true;
                        finish();

                    }
                });
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CHECKCON_TITLE);

        setContentView(R.layout.connected_base_connection_check_root);

        mViewPager = (ViewPager)findViewById(R.id.view_pager);
        mViewPageAdpater = new SelfdiagnosePageAdpater();

        mViewPager.setAdapter(mViewPageAdpater);
        mViewPager.setCurrentItem(0);
        // Shares workedDiagnosisList with the list, so notifyDataSetChanged calls are enough to
        // refresh it.
        mListAdadapter = new DiagnoseListAdapter(this, workedDiagnosisList);

        // The service started in this mode sends the accessory handshake and detach broadcasts
        // that drive the run.
        Intent intent = new Intent(getApplicationContext(), UsbService.class);
        intent.putExtra("EXTRA_SERVICE_MODE", "MODE_SELF_DIAGNOSE");
        startService(intent);
        setupSelfdiagnosisSteps();
        collectDebugInformation();
    }

    /**
     * Clears states left from an earlier start before registering the receivers again. The
     * accessory receiver only accepts senders that hold the internal broadcast permission.
     */
    @Override
    protected void onStart() {
        super.onStart();
        receivedBroadcasts.clear();
        isFinishRequested = false;

        registerReceiver(mAccessoryInfoReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
        registerReceiver(mDiagnosisProgressReciever,
                new IntentFilter("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE"));
        registerReceiver(mVersionInfo,
                new IntentFilter("com.sysalio.connected.app.ACTION_HMI_VERSION_INFO"));

    }

    /**
     * Stops the run and logs the states received. Leaving the screen finishes the activity unless
     * a finish was already requested.
     */
    @Override
    protected void onStop() {
        sLogger.d("onStop() called ....");
        releaseResources();
        logPerformedSteps();
        if (!isFinishRequested) {
            finish();
        }
        super.onStop();
    }

    /**
     * Cancels any pending step timeout, stops audio and unregisters all three receivers registered
     * in onStart.
     */
    protected void releaseResources() {
        if (mWaiterThread != null) {
            mWaiterThread.interrupt();
        }
        mWaiterThread = null;
        killSound();
        unregisterReceiver(mDiagnosisProgressReciever);
        unregisterReceiver(mVersionInfo);
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    /**
     * Builds the seven steps numbered 1 to 7, so list index equals number minus 1, each with the
     * check code used in its error reports. Two steps share OAP_FAILED. The same localized titles
     * become keys of failureMap.
     */
    void setupSelfdiagnosisSteps() {
        diagnosisList = new ArrayList<IDiagnosisStep>();
        String cableConnectionAvailable = getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_CABLE);
        String communicationProtocol = getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_PROTOCOL);
        String accessoryMode = getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_ACCESSORY);
        String softwareCompatibility = getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_COMPATIBILITY);
        String communicationAvailable = getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_CHANNEL);
        String authentication = getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_AUTHENTICATION);
        String audioPlaying = getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_AUDIOFEEDBACK);

        DiagnosisStep cableconnectionStep = new DiagnosisStep(1, cableConnectionAvailable,
                "",
                CheckCode.CONNECTION_NOT_AVAILABLE);
        diagnosisList.add(cableconnectionStep);
        diagnosisList.add(new DiagnosisStep(2, communicationProtocol, "",
                CheckCode.OAP_FAILED));
        diagnosisList.add(new DiagnosisStep(3, accessoryMode, "",
                CheckCode.OAP_FAILED));
        diagnosisList.add(new DiagnosisStep(4, softwareCompatibility, "",
                CheckCode.INTERFACE_VERSIONING_FAILED));
        diagnosisList.add(new DiagnosisStep(5, communicationAvailable, "",
                CheckCode.PROXY_NOT_AVAILABLE));
        diagnosisList.add(new DiagnosisStep(6, authentication, "",
                CheckCode.CERTIFICATE_DEFICIENT));
        diagnosisList.add(new DiagnosisStep(7, audioPlaying, "",
                CheckCode.AUDIO_FAILED));

        // Pairs each step title with its error help text. The protocol help joins three notes with
        // line breaks.
        List<Pair<String, String>> failureKeyValues = new ArrayList<Pair<String, String>>();

        failureKeyValues.add(new Pair<String, String>(cableConnectionAvailable, getResources()
                .getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_CABLE_NOTE)));
        failureKeyValues.add(new Pair<String, String>(communicationProtocol, getResources()
                .getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_PROTOCOL_NOTE_1) + "\n"
                + getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_PROTOCOL_NOTE_2) + "\n"
                + getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_PROTOCOL_NOTE_3)));
        failureKeyValues.add(new Pair<String, String>(accessoryMode, getResources().getString(
                R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_ACCESSORY_NOTE)));
        failureKeyValues.add(new Pair<String, String>(softwareCompatibility, getResources()
                .getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_COMPATIBILITY_NOTE)));
        failureKeyValues.add(new Pair<String, String>(communicationAvailable, getResources()
                .getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_COMPATIBILITY_NOTE)));
        failureKeyValues.add(new Pair<String, String>(authentication, getResources().getString(
                R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_AUTHENTICATION_NOTE)));
        failureKeyValues.add(new Pair<String, String>(audioPlaying, getResources().getString(
                R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_AUDIOFEEDBACK_NOTE)));

        // HashMap keys are titles, so if two titles were equal the later pair would win.
        for (Pair<String, String> pair : failureKeyValues) {
            failureMap.put(pair.first, pair.second);
        }
    }

    /**
     * Resets the progress state for a new run. mStep is set to -1 so that the first
     * doDiagnosisStep lands on index 0.
     */
    private void startDiagnosis() {
        receivedBroadcasts.clear();
        mProgressBar.setVisibility(ProgressBar.VISIBLE);
        workedDiagnosisList.clear();
        mListAdadapter.notifyDataSetChanged();
        isStarted = true;
        isDiagnosisSuccessfullFinished = false;
        mStep = -1;
        doDiagnosisStep();
    }

    /**
     * Sleeps DIAGNOSIS_TIMEOUT, then posts onFailure to the UI thread for whatever step is current
     * at that moment. An interrupt during the sleep lands in the empty catch, which cancels the
     * failure.
     */
    private final Runnable mStepTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                synchronized (this) {
                    sLogger.d("Waiting-----");
                    Thread.sleep(DIAGNOSIS_TIMEOUT); // step timeout
                    sLogger.d("Failure ...");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFailure(currentStep.getTitle());
                        }
                    });
                }
            } catch (InterruptedException e) {
            }
        }
    };

    /**
     * Advances mStep and shows the new step. For example, -1 becomes 0 for the cable step, 6 is
     * the audio step, and at 7 nothing happens. A step whose state was already received succeeds
     * at once, which recurses into the next step. Otherwise it waits on a timeout thread or, at
     * index 6, on the audio dialog.
     */
    private void doDiagnosisStep() {
        mStep += 1;
        if (mStep <= DIAGNOSE_STEPS) {
            sLogger.d("Step " + mStep);
            currentStep = diagnosisList.get(mStep);
            mHeadlineText.setText(getResources().getString(R.string.SID_CE_CA_CHECKCON_HEADLINE_RUNNING));
            String title = currentStep.getTitle();
            String formatString = getResources().getString(R.string.SID_CE_CA_CHECKCON_NOTE_RUNNING);
            // Inserts the title into the running note. If formatting throws, the bare title is
            // shown instead.
            try {
                String formatedTitle = String.format(formatString, title);
                mNoteText.setText(formatedTitle);
            } catch (Exception e) {
                mNoteText.setText(title);
            }
            // Adding the step and notifying both adapters lets the pager grow to two pages and
            // shows the step in the list.
            workedDiagnosisList.add(currentStep);
            mViewPageAdpater.notifyDataSetChanged();
            mListAdadapter.notifyDataSetChanged();

            if (receivedBroadcasts.contains(currentStep.getTitle())) {
                onSuccess(currentStep.getTitle());
                logPerformedSteps();
            } else {
                if (mStep < AUDIO_TEST_STEP) {
                    sLogger.d("Starting Thread for " + currentStep.getTitle());
                    mWaiterThread = new Thread(mStepTimeoutRunnable);
                    mWaiterThread.start();
                } else {
                    if (!isSoundDialogShowing) {
                        isSoundDialogShowing = true;
                        // Any earlier waiter is joined for at most JOIN_IN_MS and dropped before
                        // the dialog opens, since this step has no timeout.
                        if (mWaiterThread != null) {
                            try {
                                mWaiterThread.join(JOIN_IN_MS);
                            } catch (InterruptedException e) {
                                sLogger.e(e, "waiter thread was interrupted");
                            } finally {
                                mWaiterThread = null;
                            }
                        }
                        audioFeedbackDialog = new SetupReminderPopup(this,
                                getResources().getString(R.string.SID_CE_CA_CHECKCON_TITLE),
                                getResources()
                                        .getDrawable(R.drawable.main_common_android_icon_connected));
                        audioFeedbackDialog.setOkButtonText(getResources().getString(R.string.SID_CE_CA_GLOBAL_YES));
                        audioFeedbackDialog.setCancelButtonText(getResources()
                                .getString(R.string.SID_CE_CA_GLOBAL_NO));
                        audioFeedbackDialog
                                .setContent(getResources()
                                        .getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_AUDIOFEEDBACK_NOTE));
                        // The dialog reports back through ok() for yes and canceled() for no.
                        audioFeedbackDialog.setOnCallbackListener(this);
                        audioFeedbackDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Called by the progress receiver or by doDiagnosisStep for an already received state. It
     * marks the current step as passed and starts the next one.
     */
    @Override
    public void onSuccess(String state) {
        sLogger.d("Success for step " + mStep + " State " + state);
        currentStep.setSuccessfull(true);
        mListAdadapter.notifyDataSetChanged();
        doDiagnosisStep();
    }

    /**
     * Reached from a timeout, a rejected version or a "no" on the audio dialog. It stops audio
     * and, only while mStep is above 0, ends the run and shows the error state and dialog.
     */
    @Override
    public void onFailure(String state) {
        logPerformedSteps();
        if (isDiagnosisSuccessfullFinished) {
            return;
        }
        killSound();
        if (mStep > 0) {
            isDiagnosisSuccessfullFinished = false;
            isStarted = false;
            sLogger.d("Error in step =" + mStep + " State " + state);
            // The UI work is wrapped because the timeout path may call this method from any
            // thread. runOnUiThread runs it immediately when already on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentStep.setSuccessfull(false);
                    mListAdadapter.notifyDataSetChanged();
                    mProgressBar.setVisibility(ProgressBar.GONE);
                    mHeadlineText.setText(getResources()
                            .getString(R.string.SID_CE_CA_CHECKCON_HEADLINE_ERROR));
                    mNoteText.setText(getResources().getString(R.string.SID_CE_CA_CHECKCON_NOTE_ERROR));
                    // The screen texts still update, but no dialog opens while one is visible or
                    // the activity is finishing.
                    if (errorDialogIsShowing || isFinishing()) {
                        return;
                    }
                    CheckConnectionPopup dialog = new CheckConnectionPopup(
                            CheckConnectionActivity.this);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            errorDialogIsShowing = false;
                        }
                    });
                    buildErrorDialogContent(dialog);
                    errorDialogIsShowing = true;
                    dialog.show();
                }

                private void buildErrorDialogContent(CheckConnectionPopup dialog) {
                    dialog.getTitle().setTitleSlot(
                            getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_TITLE));
                    dialog.getErrorLabel().setText(
                            String.format(getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_NOTE),
                                    currentStep.getTitle()));

                    // Builds the check code from the current step and the device model, API level
                    // and app version gathered in collectDebugInformation.
                    String checkCode = " "
                            + SelfDiagnosisHelper.buildCheckCode(currentStep, "", false, false,
                                    deviceModel, apiLevel, appVersion);
                    String formatString = getResources().getString(
                                    R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_LABEL_ERRORCODE);
                    String errorString = "";
                    // A label resource without a format specifier gets the code appended instead
                    // of formatted in, e.g. "label" becomes "label  <code> <manufacturer>
                    // <model>".
                    if (!formatString.contains("%")) {
                        errorString = formatString + " " + checkCode + " " + Build.MANUFACTURER
                                + " " + Build.MODEL;
                    } else {
                        errorString = String.format(formatString, checkCode) + " " + Build.MANUFACTURER
                                + " " + Build.MODEL;
                    }
                    dialog.getErrorCode().setText(errorString);
                    // The help text may contain a specifier for the support site. If formatting
                    // throws, the raw text is shown.
                    String failureHelpText = failureMap.get(currentStep.getTitle());
                    try {
                        String helpText = String.format(failureHelpText, getSupportUrl());
                        dialog.setContent(helpText);
                    } catch (Exception e) {
                        dialog.setContent(failureHelpText);
                    }
                }
            });

        }
    }

    /**
     * Protected so that a subclass can point the help texts at another support page.
     */
    protected String getSupportUrl() {
        return getResources().getString(R.string.SUPPORT_SITE_CONNECTIVITY);
    }

    /**
     * Logs the received states numbered from 1, in the order they first arrived.
     */
    private void logPerformedSteps() {
        int count = 1;
        for (String receivedStep : receivedBroadcasts) {
            sLogger.d(count + " " + receivedStep);
            count++;
        }
    }

    /**
     * The app version falls back to "001" when the package lookup fails or gives an empty name, so
     * check codes always carry a version.
     */
    private void collectDebugInformation() {
        deviceModel = Build.MODEL;
        apiLevel = Build.VERSION.SDK_INT;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            sLogger.e(e.getMessage());
        }
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = "001";
        }

    }

    /**
     * A "yes" on the audio dialog ends the run as successful. Setting the flag first makes any
     * later onFailure call return without effect.
     */
    @Override
    public void ok() {
        logPerformedSteps();
        isDiagnosisSuccessfullFinished = true;
        currentStep.setSuccessfull(true);
        mListAdadapter.notifyDataSetChanged();
        mProgressBar.setVisibility(ProgressBar.GONE);
        String success = getResources().getString(R.string.SID_CE_CA_CHECKCON_HEADLINE_SUCCESS);
        mHeadlineText.setText(success);
        mNoteText.setText(getResources().getString(R.string.SID_CE_CA_CHECKCON_NOTE_SUCCESS));
        killSound();
    }

    /**
     * A "no" on the audio dialog fails the current (audio) step.
     */
    @Override
    public void canceled() {
        onFailure(currentStep.getTitle());
    }

    /**
     * Turns the HMI version broadcast into a compatibility diagnose state carrying a Version
     * extra, so the version check happens in mDiagnosisProgressReciever. The send is posted to the
     * handler rather than done inside onReceive.
     */
    private final BroadcastReceiver mVersionInfo = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String versionInfo = intent.getExtras().getString("EXTRA_HMI_VERSION_INFO");
            sLogger.d("HMI Version=" + versionInfo);
            Handler handler = new Handler();
            handler.post(new Runnable() {

                @Override
                public void run() {
                    Intent diagnoseStateIntent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
                    diagnoseStateIntent.putExtra("EXTRA_SELF_DIAGNOSE_STATE",
                            "Softwarekompatibilit\ufffdt");
                    diagnoseStateIntent.putExtra("Version", versionInfo);
                    getApplicationContext().sendBroadcast(diagnoseStateIntent);
                }
            });
        }
    };

    /**
     * Switches to the details page only once at least one step has been reached.
     */
    final View.OnClickListener diagnosticsDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (workedDiagnosisList.size() == 0) {
                return;
            }
            mViewPager.setCurrentItem(1);
        }
    };

    /**
     * Opens a success popup for a passed step. Otherwise it opens an error popup built like the
     * failure dialog, but for the clicked step rather than the current one.
     */
    final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            IDiagnosisStep diagnosisStep = (IDiagnosisStep)parent.getItemAtPosition(position);
            String title = diagnosisStep.getTitle();
            if (diagnosisStep.isSuccessfull()) {
                SucessPopupDialog successDialog = new SucessPopupDialog(CheckConnectionActivity.this);
                successDialog.getTitle().setTitleSlot(title);
                String contentString = String.format(
                        getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_SUCCESS_NOTE), title);
                successDialog.setContent(contentString);
                successDialog.show();
            } else {
                CheckConnectionPopup dialog = new CheckConnectionPopup(CheckConnectionActivity.this);
                dialog.getTitle().setTitleSlot(
                        getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_TITLE));
                dialog.getErrorLabel().setText(String.format(
                        getResources().getString(R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_NOTE),
                        title));

                String checkCode = " "
                        + SelfDiagnosisHelper.buildCheckCode(diagnosisStep, "", false, false,
                                deviceModel, apiLevel, appVersion);
                String formatString = getResources().getString(
                                R.string.SID_CE_CA_CHECKCONDETAILS_POPUP_ERROR_LABEL_ERRORCODE);
                if (!formatString.contains("%")) {
                    dialog.getErrorCode().setText(
                            formatString + " " + checkCode + " " + Build.MANUFACTURER + " "
                                    + Build.MODEL);
                } else {
                    dialog.getErrorCode().setText(
                            String.format(formatString, checkCode) + " " + Build.MANUFACTURER
                                    + " " + Build.MODEL);
                }
                String failureHelpText = failureMap.get(title);
                try {
                    String helpText = String.format(failureHelpText, getSupportUrl());
                    dialog.setContent(helpText);
                } catch (Exception e) {
                    dialog.setContent(failureHelpText);
                }
                dialog.show();
            }
        }
    };

    /**
     * Broadcasts a force-stop so any audio played for the audio test ends.
     */
    private void killSound() {
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP");
        sendBroadcast(intent);
    }
}
