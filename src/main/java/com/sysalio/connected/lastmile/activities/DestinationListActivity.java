/*
 * Lists the stored POIs beside a free-text note, lets the user multi-select and delete POIs, and
 * opens a details screen for a tapped row, forwarding an OK result to this screen's caller. While
 * resumed it runs guidance on the shared LocationManager and redraws the list on DISTANCE_UPDATED
 * broadcasts. A global layout listener infers soft keyboard visibility from view heights and
 * toggles an edit mode that empties the list and shows a save icon; mSaveActionPressed and
 * mEditModeActive coordinate that mode with the save button and the selection action mode. The
 * note is read from preferences on resume and written back on pause.
 */
package com.sysalio.connected.lastmile.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.LastMileDataHolder;
import com.sysalio.connected.lastmile.R;
import com.sysalio.connected.lastmile.business.poi.PoiManager;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.utils.AddressListener;
import com.sysalio.connected.lastmile.view.PoiAdapter;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericButton2;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

public class DestinationListActivity extends BaseActivity {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    /**
     * onActivityResult does not compare against this code; it acts on any RESULT_OK.
     */
    private static final int DETAILS_REQUEST_CODE = 1;

    private ListView mListView;

    private SectionDividerS1 mLastUpdated;

    private EditText mNote;

    private PoiAdapter mAdapter;

    private PoiManager mPoiManager;

    private BroadcastReceiver mDistanceUpdatedReceiver;

    /**
     * Held so that onPause and the start of edit mode can close an open selection mode.
     */
    private ActionMode mActionMode;

    /**
     * Set by the save button and when the selection action mode opens. The next layout pass then
     * takes the non-edit branch: it leaves edit mode if active and resets this flag, so each set
     * affects one pass only.
     */
    private boolean mSaveActionPressed;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    private View mActivityRootView;

    /**
     * Note text written back into the field after a list refill when edit mode ends; taken from
     * preferences on resume and from the field when save is pressed.
     */
    private CharSequence mSavedNote;

    /**
     * True while the keyboard-driven edit mode has emptied the adapter; it guards both branches of
     * the layout listener so entering and leaving each run once.
     */
    private boolean mEditModeActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageHolder imageHolderUpCarret = new ImageHolder(MapViewActivity.class,
                R.drawable.app_lastmile_android_icon_lastmile, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The save button keeps the typed note and marks the save so the layout listener leaves
        // edit mode rather than entering it. It refills the list that edit mode emptied, restores
        // the note and hides the keyboard.
        ImageHolder imageHolderR1 = new ImageHolder(R.drawable.main_common_android_icon_save,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mSavedNote = mNote.getText().toString();
                        mSaveActionPressed = true;
                        fillPoiAdapter();
                        mNote.setText(mSavedNote);
                        ActionbarImgLRS1.setIconRightVisible(View.VISIBLE);

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mNote.getWindowToken(), 0);
                    }
                });

        ActionbarImgLRS1.setAsActionBar(this, imageHolderUpCarret,
                R.string.SID_CE_CA_LASTMILE_DESTLIST_TITLE, imageHolderR1);

        // The save icon stays hidden until the layout listener detects the keyboard and starts
        // edit mode.
        ActionbarImgLRS1.setIconRightVisible(View.GONE);

        setContentView(R.layout.lastmile_destination_list);

        mLastUpdated = (SectionDividerS1) findViewById(R.id.lblLastUpdateTimeStampList);

        mNote = (EditText) findViewById(R.id.editTextDestinationListNotes);
        mNote.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // The delete dialog is offered only for a non-empty note; returning true consumes
                // the long click in both cases.
                if (((TextView) view).getText().length() > 0) {
                    createDeleteNotesDialog();
                }
                return true;
            }
        });

        mPoiManager = LastMileDataHolder.getInstance(this.getApplicationContext()).getPoiManager();

        mDistanceUpdatedReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Rows are redrawn with the current data; the POI list itself is not reloaded.
                mAdapter.notifyDataSetChanged();
            }

        };

        mListView = (ListView) findViewById(android.R.id.list);
        // A long press enters modal multi-select with a contextual action bar whose callbacks are
        // below.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        mListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mActionMode = mode;
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.lastmile_delete_poi_context_menu, menu);
                // The subtitle starts at a count of one because the mode opens when the first item
                // is checked. Setting mSaveActionPressed makes the next keyboard-visible layout
                // pass skip entering edit mode.
                mode.setTitle(R.string.SID_CE_CA_LASTMILE_DESTLIST_SELECTED_TITLE_MAINSLOT);
                String poisSelected = getResources().getQuantityString(
                        R.plurals.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED, 1);
                mode.setSubtitle(poisSelected);
                mSaveActionPressed = true;
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                boolean handled = false;
                if (item.getItemId() == R.id.delete_poi) {
                    // The selection is collected before deletion, because deletePois removes items
                    // from the adapter and shifts the positions.
                    List<Poi> selectedPois = getSelectedPois();
                    deletePois(selectedPois);
                    if (selectedPois.size() > 0) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // mActionMode is nulled so that onPause and edit mode do not try to finish
                    // this mode again.
                    mode.finish();
                    mActionMode = null;
                    handled = true;
                }

                return handled;
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
                    boolean checked) {
                // The count comes from the list, not from the callback's checked argument. For
                // example, checking a third item gives a plural subtitle built with 3. The adapter
                // redraw updates the rows' checked look.
                int count = mListView.getCheckedItemCount();
                String selected = getResources().getQuantityString(
                        R.plurals.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED, count, count);
                mode.setSubtitle(selected);
                mAdapter.notifyDataSetChanged();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent data = new Intent(DestinationListActivity.this, PoiDetailsActivity.class);
                // The details screen receives only the row position, under the key
                // "lastminute.poiPositionInList", not the POI itself.
                data.putExtra("lastminute." + "poiPositionInList", position);
                startActivityForResult(data, DETAILS_REQUEST_CODE);

            }

        });

        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean keyboardVisible;
                // Full window height minus the content root's height, in pixels; a gap above 300
                // counts as the keyboard showing. For example, 1920 - 1100 = 820 means visible,
                // while 1920 - 1776 = 144 means hidden.
                int heightDiff = mActivityRootView.getRootView().getHeight()
                        - mActivityRootView.getHeight();
                if (heightDiff > 300) {
                    keyboardVisible = true;
                } else {
                    keyboardVisible = false;
                }

                // if the keyboard is hidden start view mode, if visible start
                // edit mode
                // if the ok button or menu button was pressed don't start edit
                // mode
                if (keyboardVisible && !mSaveActionPressed) {
                    // Entering edit mode closes any selection mode, empties the adapter, hides the
                    // timestamp divider and shows the save icon.
                    if (!mEditModeActive) {
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }

                        // Clearing leaves the adapter at count 0, which is what lets
                        // fillPoiAdapter repopulate it when edit mode ends.
                        mAdapter.clear();
                        mLastUpdated.setVisibility(View.GONE);
                        ActionbarImgLRS1.setIconRightVisible(View.VISIBLE);
                        sLogger.i("editmode start");
                        mEditModeActive = true;
                    }
                } else {
                    if (mEditModeActive) {
                        // Leaving edit mode refills the list, shows the divider again, restores
                        // mSavedNote into the field and hides the save icon.
                        fillPoiAdapter();
                        mLastUpdated.setVisibility(View.VISIBLE);
                        mNote.setText(mSavedNote);
                        ActionbarImgLRS1.setIconRightVisible(View.GONE);
                        sLogger.i("editmode close");
                        mEditModeActive = false;
                    }
                    // Reset on every non-entering pass, so one save press or action-mode start
                    // suppresses edit mode for a single layout pass.
                    mSaveActionPressed = false;
                }
            }
        };
        mActivityRootView = findViewById(R.id.root);
        mActivityRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guidance runs only while this screen is resumed; onPause stops it again.
        LastMileDataHolder.getInstance(this.getApplicationContext()).getLocationManager()
                .startGuidance();

        mNote.clearFocus();
        IntentFilter filter = new IntentFilter();
        filter.addAction("DISTANCE_UPDATED");
        registerReceiver(mDistanceUpdatedReceiver, filter);

        // The first resume creates the adapter here. On later resumes nothing is added while the
        // adapter still holds rows, so the list keeps its earlier content.
        fillPoiAdapter();
        mListView.setAdapter(mAdapter);

        updateLastUpdated();

        mNote.setText(LastMilePreferences.getNote(this.getApplicationContext()));
        mNote.setHint(R.string.SID_CE_CA_LASTMILE_DESTLIST_EDIT_INPUT_NOTES);
        // mSavedNote is seeded from the same preference, so leaving edit mode without saving
        // restores the stored note.
        mSavedNote = LastMilePreferences.getNote(this.getApplicationContext());
    }

    /**
     * Adds POIs only when the adapter is empty, so repeated calls do not duplicate rows. Each
     * added POI gets a listener that redraws the list when its address updates.
     */
    private void fillPoiAdapter() {
        if (mAdapter == null) {
            mAdapter = new PoiAdapter(getApplicationContext());
        }

        if (mAdapter.getCount() == 0) {
            for (Poi poi : mPoiManager.getPoiList()) {
                sLogger.d("adding item %s", poi);
                mAdapter.addItem(poi);
                poi.registerListener(new AddressListener() {
                    @Override
                    public void onUpdate() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateLastUpdated() {
        // Shows the newest POI update time as localized date and time in the divider. The divider
        // is hidden when there are no POIs or no time above zero.
        long lastUpdate = getLatestPoiUpdateTime();
        if (lastUpdate > 0) {
            String dateString = LocalizationManager.getFormattedDate(this, new Date(lastUpdate))
                    + " " + LocalizationManager.getFormattedTime(this, new Date(lastUpdate));
            mLastUpdated.setTitleSlot(String.format(getString(R.string.SID_CE_CA_LASTMILE_DESTLIST_DIV_UPDATE),
                    dateString));
            mLastUpdated.setVisibility(View.VISIBLE);
        } else {
            mLastUpdated.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 0, so an empty list returns 0; for example, update times 1000 and 2500 give 2500.
     */
    private long getLatestPoiUpdateTime() {
        long lastUpdate = 0;
        for (Poi poi : mPoiManager.getPoiList()) {
            lastUpdate = Math.max(lastUpdate, poi.getUpdateTime());
        }
        return lastUpdate;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LastMileDataHolder.getInstance(this.getApplicationContext()).getLocationManager()
                .stopGuidance();
        unregisterReceiver(mDistanceUpdatedReceiver);
        // The current field text is saved on every pause, including text typed in edit mode
        // without pressing save.
        LastMilePreferences.setNote(this.getApplicationContext(), mNote.getText().toString());
        if (mActionMode != null) {
            // Any open selection mode is closed on pause.
            mActionMode.finish();
        }
    }

    private void createDeleteNotesDialog() {
        View.OnClickListener clickListenerOk = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming clears only the field; the empty note reaches preferences at the next
                // pause.
                mNote.setText("");
            }
        };

        View.OnClickListener clickListenerCancel = null;

        PopupGenericButton2 popup = new PopupGenericButton2(this,
                R.string.SID_CE_CA_LASTMILE_POPUPDELETENOTES_HEADLINE,
                R.drawable.app_lastmile_android_icon_lastmile,
                R.string.SID_CE_CA_LASTMILE_POPUPDELETENOTES_NOTE,
                R.string.SID_CE_CA_LASTMILE_POPUPDELETENOTES_BTN, R.string.SID_CE_GLOBAL_CANCEL,
                clickListenerOk, clickListenerCancel);
        popup.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the details screen is passed on unchanged to this screen's caller, and
        // this screen closes; any other result leaves the list open.
        if (resultCode == RESULT_OK) {
            sLogger.d("passing result from PoiDetails to Maps with intent: %s", data);
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports cancel to the caller, so no details result is forwarded.
        setResult(RESULT_CANCELED);
        mNote.clearFocus();
        finish();
    }

    private List<Poi> getSelectedPois() {
        List<Poi> selectedPois = Lists.newArrayList();
        // The sparse array can hold positions that were checked and later unchecked with a false
        // value, so only true entries are taken. Their keys are adapter positions.
        SparseBooleanArray checkedItemPositions = mListView.getCheckedItemPositions();
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            if (checkedItemPositions.valueAt(i)) {
                Poi poi = mAdapter.getItem(checkedItemPositions.keyAt(i));
                selectedPois.add(poi);
            }
        }
        return selectedPois;
    }

    /**
     * Removes each POI from the adapter, then deletes the stored entry matching its type through
     * PoiManager; a POI of any other type is only removed from the adapter.
     */
    private void deletePois(List<Poi> pois) {
        assert pois != null;
        for (Poi poi : pois) {
            sLogger.i("Deleting POI %s", poi);
            mAdapter.remove(poi);
            switch (poi.getType()) {
            case CAR_LOCATION:
                mPoiManager.deleteCarLocation();
                break;
            case FINAL_DESTINATION:
                mPoiManager.deleteFinalDestination();
                break;
            case LAST_DESTINATION:
                mPoiManager.deleteLastDestination();
                break;
            case NEXT_DESTINATION:
                mPoiManager.deleteNextDestination();
                break;
            default:
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


}
