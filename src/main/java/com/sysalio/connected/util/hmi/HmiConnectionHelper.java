package com.sysalio.connected.util.hmi;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A utility to provide an easy means to connect to / disconnect from a host. Intended to be used by
 * Apps which need to connect to the Connected Hmi.
 */
public class HmiConnectionHelper {

  /**
   * The logger.
   */
  private static final Logger sLogger = Logger.getLogger("connected.util.hmi");

  /**
   * The HMI port to use [Value = 4004].
   */
  private static final int HMI_PORT = 4004;

  /**
   * The padding in pixels applied to components in the user dialogues.
   */
  private static final int PADDING_IN_PX = 5;

  /**
   * Shared preferences file name [Value = "connected_util.preferences"].
   */
  private static final String PREFERENCES_FILE = "connected_util.preferences";

  /**
   * Shared preferences key for the set of HMI hosts [Value = "hmi_hosts"].
   */
  private static final String KEY_HMI_HOSTS = "hmi_hosts";

  /**
   * Shared preferences key for the last HMI host [Value = "last_hmi_host"].
   */
  private static final String KEY_LAST_HMI_HOST = "last_hmi_host";

  /**
   * Prompt text for the HMI hosts [Value = "Choose an HMI host:"].
   */
  private static final String PROMPT_HMI_HOST = "Choose an HMI host:";

  /**
   * Message text for the connection dialog [Value =
   * "Please select the HMI host or enter a new one:"].
   */
  private static final String MESSAGE_CONNECT = "Please select the HMI host or enter a new one:";

  /**
   * Message text for the disconnect dialog [Value =
   * "Do you really want to disconnect from the HMI?"].
   */
  private static final String MESSAGE_DISCONNECT = "Do you really want to disconnect from the HMI?";

  /**
   * Button text for the positive response [Value = "Connect"].
   */
  private static final String BUTTON_CONNECT = "Connect";

  /**
   * Button text for the negative response [Value = "Cancel"].
   */
  private static final String BUTTON_CANCEL = "Cancel";

  /**
   * Button text for the yes response [Value = "Yes"].
   */
  private static final String BUTTON_YES = "Yes";

  /**
   * Button text for the no response [Value = "No"].
   */
  private static final String BUTTON_NO = "No";

  /**
   * Title text for the connect dialog [Value = "Connect to HMI"].
   */
  private static final String TITLE_CONNECT = "Connect to HMI";

  /**
   * Title text for the disconnect dialog [Value = "Disconnect from HMI"].
   */
  private static final String TITLE_DISCONNECT = "Disconnect from HMI";

  /**
   * Pre-defined HMI hosts.
   */
  private static final String[] PREDEFINED_HMI_HOSTS = {"10.0.2.2", "127.0.0.1"};

  /**
   * The current connection state.
   */
  private static State sState = State.DISCONNECTED;

  /**
   * The Android {@link Context}.
   */
  private static Context sContext;

  /**
   * The Application id of the CarApp instance.
   */
  private static String sApplicationId;

  /**
   * Prevent instantiation.
   */
  private HmiConnectionHelper() {

  }

  /**
   * Toggle the connection to the HMI.
   * <p>
   * Internally, this will display a dialog requesting the details for the connection
   * ({@link ConnectDialog}) or a dialog confirming the disconnect
   * ({@link DisconnectDialog}).
   *
   * @param activity
   *          the Android activity. May not be null.
   * @param applicationId
   *          the application id. May not be null.
   */
  public static void toggleConnection(Activity activity, String applicationId) {
    // All three checks run before any static field is written, so a rejected call leaves the
    // previous context and application id in place. Connected.sLauncherAction has to be set
    // beforehand because both the connect and the disconnect intent are built from it.
    Preconditions.checkNotNull(activity, "activity may not be null.");
    Preconditions.checkNotNull(applicationId, "applicationId may not be null.");
    Preconditions.checkNotNull(Connected.sLauncherAction, "launcherAction may not be null.");

    // The activity is kept statically and is used later by the dialogs, the preference helpers and
    // startService, so it must be set before either dialog is shown.
    sContext = activity;
    sApplicationId = applicationId;

    FragmentManager fm = activity.getFragmentManager();
    // The dialog depends only on the locally tracked state, never on any answer from the launcher
    // service.
    switch (sState) {
      case DISCONNECTED:
        new ConnectDialog().show(fm, "connect_dialog");
        break;
      case CONNECTED:
        new DisconnectDialog().show(fm, "disconnect_dialog");
        break;
      default:
        // Reached only if a State value is added without a matching case here.
        throw new AssertionError();
    }
  }

  /**
   * Connect the app to the requested host by starting the launcher service.
   *
   * @param hmiHost
   *          the HMI's IP address.
   */
  private static void connectToHmi(String hmiHost) {
    sLogger.d("Attempting connection to HMI host %s", hmiHost);

    // Keep a note of the requested host, so that it shows up next time user opens the respective
    // connect dialog.
    storeHmiHost(hmiHost);

    // The host has already been stored at this point, so it is remembered even if starting the
    // service fails. The stop intent in disconnectFromHmi reuses the EXTRA_COMMAND and
    // EXTRA_APPLICATION_ID keys with the command "stop".
    Intent intent = new Intent(Connected.sLauncherAction);
    intent.putExtra("EXTRA_COMMAND", "start");
    intent.putExtra("EXTRA_APPLICATION_ID", sApplicationId);
    intent.putExtra("address", hmiHost);
    intent.putExtra("port", HMI_PORT);
    intent.putExtra("usb_port_id", 12);
    sContext.startService(intent);

    // The state flips as soon as the intent is handed to startService, with no wait for a result.
    // The next toggle therefore offers the disconnect dialog whether or not a connection came up.
    sState = State.CONNECTED;
  }

  /**
   * Disconnect the app from the HMI by asking the launcher service to stop it.
   */
  private static void disconnectFromHmi() {
    sLogger.d("Attempting disconnection from HMI.");

    Intent intent = new Intent(Connected.sLauncherAction);
    intent.putExtra("EXTRA_COMMAND", "stop");
    intent.putExtra("EXTRA_APPLICATION_ID", sApplicationId);
    sContext.startService(intent);

    // As with connecting, the state changes right after the stop intent is sent, so the next
    // toggle shows the connect dialog.
    sState = State.DISCONNECTED;
  }

  /**
   * Get an {@link SharedPreferences} instance for the local file.
   *
   * @return the instance.
   */
  private static SharedPreferences getSharedPreferences() {
    // MODE_PRIVATE limits the file to this app. Every preference access goes through sContext, so
    // toggleConnection must have run first.
    return sContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
  }

  /**
   * Load all HMI hosts from the shared preferences. If none were found an empty set is returned.
   * <p>
   * Additionally, predefined HMI hosts are added.
   *
   * @return the list of hosts or an empty set.
   */
  private static Set<String> loadHmiHosts() {
    // The result merges the stored hosts with PREDEFINED_HMI_HOSTS. Because it is a set, a stored
    // host equal to a predefined one appears once, and the order is not defined.
    Set<String> hmiHosts = new HashSet<String>(getSharedPreferences().getStringSet(KEY_HMI_HOSTS, new HashSet<String>()));
    hmiHosts.addAll(Arrays.asList(PREDEFINED_HMI_HOSTS));
    return hmiHosts;
  }

  /**
   * Get the last HMI host, which a connection was requested for. If none was found null is
   * returned.
   *
   * @return the last host or null.
   */
  private static String getLastHmiHost() {
    // Null means no connection has been requested yet from this app's preferences file.
    return getSharedPreferences().getString(KEY_LAST_HMI_HOST, null);
  }

  /**
   * Store the HMI host in the shared preferences file as the last one, which was used for
   * connecting.
   * <p>
   * Additionally, if not already present, the host will also be added to set of known HMI hosts.
   *
   * @param hmiHost
   *          the host to be stored.
   */
  private static void storeHmiHost(String hmiHost) {
    // Only checked when assertions are enabled. doConnect already drops empty text before this
    // point.
    assert hmiHost != null;

    SharedPreferences sharedPrefs = getSharedPreferences();

    // Copy, as the set returned by the preferences must not be modified.
    Set<String> hmiHosts = new HashSet<String>(sharedPrefs.getStringSet(KEY_HMI_HOSTS, new HashSet<String>()));

    // The last host is always written. The set is rewritten only for a new host, so reconnecting
    // to a known host leaves it untouched.
    SharedPreferences.Editor editor = sharedPrefs.edit();
    editor.putString(KEY_LAST_HMI_HOST, hmiHost);
    if (!hmiHosts.contains(hmiHost)) {
      hmiHosts.add(hmiHost);
      editor.putStringSet(KEY_HMI_HOSTS, hmiHosts);
    }

    // commit writes synchronously. Here that happens on the thread running the dialog's click or
    // editor handler.
    editor.commit();
  }

  /**
   * The connection state.
   * <p>
   * Depending on this state, the dialog displayed when toggling the connection is different.
   *
   * @see #toggleConnection(Activity, String)
   */
  private enum State {
    /**
     * Application is connected to the host.
     */
    CONNECTED,

    /**
     * Application is disconnected from the host.
     */
    DISCONNECTED
  };

  /**
   * Dialog to connect to a HMI host. This will provide the user the available HMI hosts to choose
   * from as well as a free field. Additionally, a cancel button allows the user to abort the
   * operation.
   *
   * @see HmiConnectionHelper#connectToHmi(String)
   */
  public static class ConnectDialog extends DialogFragment {

    /**
     * Edit text field for the HMI host.
     */
    private EditText mHmiHostEditText;

    /**
     * The view is built entirely in code from the stored context; the inflater is not used. The
     * addView calls at the end fix the on-screen order: message, spinner, text field, buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      LinearLayout rootLinearLayout = new LinearLayout(sContext);
      rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
      rootLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      rootLinearLayout.setGravity(Gravity.CENTER);
      rootLinearLayout.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

      TextView messageTextView = new TextView(sContext);
      messageTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      messageTextView.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      messageTextView.setText(MESSAGE_CONNECT);

      mHmiHostEditText = new EditText(sContext);
      mHmiHostEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      mHmiHostEditText.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      // IME_ACTION_DONE together with the single-line setting makes the keyboard's Done key run
      // the listener below, which connects just like the Connect button.
      mHmiHostEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
      mHmiHostEditText.setInputType(InputType.TYPE_CLASS_TEXT
          | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      mHmiHostEditText.setSingleLine(true);
      mHmiHostEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          boolean handled = false;
          // Other editor actions return false, so their default handling still applies.
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            // doConnect ignores empty text, but the dialog is dismissed either way.
            doConnect();
            dismiss();
            handled = true;
          }
          return handled;
        }
      });

      Spinner hmiHostsSpinner = new Spinner(sContext);
      hmiHostsSpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      hmiHostsSpinner.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      hmiHostsSpinner.setPrompt(PROMPT_HMI_HOST);
      // Copied into a list so the spinner has fixed positions and indexOf can locate the last host
      // below.
      final List<String> hmiHosts = new ArrayList<String>(loadHmiHosts());
      final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(sContext,
          android.R.layout.simple_spinner_item, hmiHosts);
      spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      hmiHostsSpinner.setAdapter(spinnerAdapter);
      // Picking an entry replaces whatever was typed. The text field stays the only value
      // doConnect reads.
      hmiHostsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          String selected = spinnerAdapter.getItem(position);
          mHmiHostEditText.setText(selected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
          // Nothing to do here...
        }
      });

      // Preselects the previous host in both the spinner and the field. If it is not in the list
      // (position -1), only the field is filled.
      String lastHmiHost = getLastHmiHost();
      if (lastHmiHost != null) {
        int position = hmiHosts.indexOf(lastHmiHost);
        if (position > -1) {
          hmiHostsSpinner.setSelection(position);
        }

        mHmiHostEditText.setText(lastHmiHost);
      }

      LinearLayout buttonLinearLayout = new LinearLayout(sContext);
      buttonLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
      buttonLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      buttonLinearLayout.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

      // Both buttons use weight .5f, so they share the row's width equally.
      Button cancelButton = new Button(sContext);
      cancelButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT, .5f));
      cancelButton.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      cancelButton.setText(BUTTON_CANCEL);
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });

      Button connectButton = new Button(sContext);
      connectButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT, .5f));
      connectButton.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      connectButton.setText(BUTTON_CONNECT);
      connectButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          doConnect();
          dismiss();
        }
      });

      rootLinearLayout.addView(messageTextView);
      rootLinearLayout.addView(hmiHostsSpinner);
      rootLinearLayout.addView(mHmiHostEditText);
      buttonLinearLayout.addView(cancelButton);
      buttonLinearLayout.addView(connectButton);
      rootLinearLayout.addView(buttonLinearLayout);

      // getDialog() refers to the dialog created by show(), which sets its title.
      getDialog().setTitle(TITLE_CONNECT);
      return rootLinearLayout;
    }

    /**
     * Issue connection request to HMI.
     */
    private void doConnect() {
      // The text is used as typed, without trimming. Only empty text is rejected, so
      // whitespace-only input is passed on and stored as a host.
      String hmiHost = mHmiHostEditText.getText().toString();
      if (!TextUtils.isEmpty(hmiHost)) {
        connectToHmi(hmiHost);
      }
    }
  }

  /**
   * Dialog to disconnect from the HMI host. This will provide the user the possibility to abort by
   * using the "No" button.
   *
   * @see HmiConnectionHelper#disconnectFromHmi()
   */
  public static class DisconnectDialog extends DialogFragment {

    /**
     * Same layout pattern as ConnectDialog, with only a message and No/Yes buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      LinearLayout rootLinearLayout = new LinearLayout(sContext);
      rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
      rootLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      rootLinearLayout.setGravity(Gravity.CENTER);
      rootLinearLayout.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

      TextView messageTextView = new TextView(sContext);
      messageTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      messageTextView.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      messageTextView.setText(MESSAGE_DISCONNECT);

      LinearLayout buttonLinearLayout = new LinearLayout(sContext);
      buttonLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
      buttonLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
      buttonLinearLayout.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

      Button noButton = new Button(sContext);
      noButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT, .5f));
      noButton.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      noButton.setText(BUTTON_NO);
      noButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });

      Button yesButton = new Button(sContext);
      yesButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT, .5f));
      yesButton.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
      yesButton.setText(BUTTON_YES);
      yesButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Yes changes the state to DISCONNECTED before the dialog closes. No leaves the state
          // unchanged.
          disconnectFromHmi();
          dismiss();
        }
      });

      rootLinearLayout.addView(messageTextView);
      buttonLinearLayout.addView(noButton);
      buttonLinearLayout.addView(yesButton);
      rootLinearLayout.addView(buttonLinearLayout);

      getDialog().setTitle(TITLE_DISCONNECT);
      return rootLinearLayout;

    }
  }
}
