/*
 * Shows a dialog listing update interval options for single choice and reports the chosen row to
 * an UpdateIntervalListener. The constructor sets the header icon and fills the list through
 * updateAdapter, which can be called again to replace the items. A touch listener moves the check
 * mark with the finger and, on release, reports the row under it and dismisses the dialog.
 */
package com.sysalio.connected.socialsettings.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.android.adapter.UpdateIntervalArrayAdapter;
import com.sysalio.connected.socialsettings.android.listeners.UpdateIntervalListener;
import com.sysalio.connected.socialsettings.model.UpdateIntervalOption;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.List;

/**
 * Popup dialog that shows the provided list of UpdateIntervalOption
 * elements for single selection.
 */
public class UpdateIntervalPopup extends Dialog {

    private final ListView mList;
    private UpdateIntervalArrayAdapter mAdapter;
    /**
     * Row last marked by touch; starts at 0 and is updated on down, move and up events.
     */
    private int mTouchSelected;

    public UpdateIntervalPopup(final Context context, int imgRes,
                               final List<UpdateIntervalOption> elements, final UpdateIntervalListener listener) {
        super(context, R.style.a4a_widget_style_popup);
        mTouchSelected = 0;
        setContentView(R.layout.socsettings_popup_update_interval);
		
		// The header view from the layout gets the icon loaded from the imgRes resource id.
		final PopupHeaderImgLS1 popup = (PopupHeaderImgLS1) findViewById(R.id.ui_Title);
		Drawable icon = context.getResources().getDrawable(imgRes);
		popup.setIcon(icon);

        mList = (ListView) findViewById(R.id.update_interval_list);
        // Single choice mode is needed for setItemChecked to show exactly one checked row.
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.updateAdapter(context, elements, listener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Update adapter upon changes in presented items.
     *
     * @param pContext  application context
     * @param pElements items list
     * @param pListener items click listener
     */
    public void updateAdapter(final Context pContext,
                              final List<UpdateIntervalOption> pElements,
                              final UpdateIntervalListener pListener) {
        mAdapter = new UpdateIntervalArrayAdapter(pContext, pElements, pListener);
        mList.setVisibility(View.VISIBLE);
        mList.setAdapter(mAdapter);
        // The popup opens with the adapter's current selection checked.
        mList.setItemChecked(mAdapter.getSelectedIndex(), true);

        mList.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // pointToPosition gives -1 when no row is under the point, so the range
                        // check ignores touches outside rows.
                        int pos = mList.pointToPosition(x, y);
                        if (pos >= 0 && pos <= mList.getAdapter().getCount()) {
                            mTouchSelected = pos;
                            pListener.onItemClick(mTouchSelected);
                            dismiss();
                            // The row is already reported, so the list sees a cancel rather than a click.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // The adapter's preselected row is unchecked first so only the touched row
                        // appears checked.
                        mList.setItemChecked(mAdapter.getSelectedIndex(), false);
                        x = (int) event.getX();
                        y = (int) event.getY();
                        pos = mList.pointToPosition(x, y);
                        if (pos >= 0 && pos <= mList.getAdapter().getCount()) {
                            // The check moves from the previously touched row to the row now under
                            // the finger.
                            mList.setItemChecked(mTouchSelected, false);
                            mTouchSelected = pos;
                            mList.setItemChecked(mTouchSelected, true);
                        }
                        break;
                }
                // Returning false passes each event on to the ListView, so it can still scroll and
                // handle clicks.
                return false;
            }
        });

        // Handles clicks that reach the list without being cancelled in the ACTION_UP branch; it
        // dismisses before notifying, the reverse of that branch.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                dismiss();
                pListener.onItemClick(pos);
            }
        });
    }
}
