package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiActionSource;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * List widget whose content is supplied by a {@link CarListAdapter}.
 */
public class CarList extends CarWidget {

    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    /**
     * Index of the item last selected by setSelection or reported by the HMI. -1 means none, and
     * setAdapter resets it to -1.
     */
    private int mCurrentSelection = -1;

    /**
     * Clamped index waiting to be applied once the running update finishes; -1 when nothing is
     * pending.
     */
    private int mDelayedSelection = -1;

    private final int mOnClickActionId;

    private final int mOnSelectedActionId;

    private OnItemClickListener mItemClickListener;

    private OnItemSelectedListener mItemSelectListener;

    private OnSpeechEventListener mSpeechListener;

    private OnBookmarkEventListener mBookmarkListener;

    /**
     * Set by notifyItemsChanged while the whole list is invalid and cleared in onUpdateFinished.
     * While it is set, setSelection is deferred and single-row updates are skipped.
     */
    private boolean isDirty;

    private CarListAdapter<?> mAdapter;

    private final int mModelId;

    private int[] mColumnWidths;

    private boolean mHasIdColumn;

    private int mMaxRowCount;

    private int mLastLineIndex;

    private OnUpdateFinishedListener mOnUpdateFinishedListener;

    /**
     * True while a selection request waits in mDelayedSelection for the update to finish.
     */
    private boolean selectionDelay;

    private CarList(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());

        mModelId = builder.mModelId;
        mOnClickActionId = builder.mOnClickActionId;
        mOnSelectedActionId = builder.mOnSelectedActionId;
    }

    /**
     * Click and bookmark listeners share the click action id, while the select and speech
     * listeners share the select action id. All of them go through the one mOnActionListener,
     * which picks the callback from the action id and the invoking source.
     */
    public void setOnItemClickListener(OnItemClickListener l)
        throws IllegalStateException {
        ((RhmiActionDispatcher)Services.getInstance(getAppName(),
            "RhmiActionDispatcher")).addActionListener(
            mOnClickActionId, mOnActionListener);
        mItemClickListener = l;

    }

    public void setOnItemSelectedListener(OnItemSelectedListener l)
        throws IllegalStateException {
        ((RhmiActionDispatcher)Services.getInstance(getAppName(),
            "RhmiActionDispatcher")).addActionListener(
            mOnSelectedActionId, mOnActionListener);
        mItemSelectListener = l;
    }

    /**
     * Requests a callback when the user activates a bookmark event for a particular item in the
     * CarList.
     * <p>
     * The listener is registered on the click action of the list; actions invoked by a bookmark
     * event are delivered to it.
     * <p>
     * For more information on bookmark events refer to {@link OnBookmarkEventListener}.
     * 
     * @param l
     *            The {@link OnBookmarkEventListener} to be invoked.
     * @throws IllegalStateException
     *             if the state is not valid
     * @see OnBookmarkEventListener
     */
    public void setOnBookmarkEventListener(final OnBookmarkEventListener l)
        throws IllegalStateException {

        mBookmarkListener = l;
        ((RhmiActionDispatcher)Services.getInstance(getAppName(),
            "RhmiActionDispatcher")).addActionListener(
            mOnClickActionId, mOnActionListener);

    }

    /**
     * Requests a callback when the user activates a speech event for a particular item in the
     * CarList.
     * <p>
     * For more information on speech events refer to {@link OnSpeechEventListener}.
     * 
     * @param l
     *            The {@link OnSpeechEventListener} to be invoked
     * @throws IllegalStateException
     *             if the state is not valid
     * @see OnSpeechEventListener
     */
    public void setOnSpeechEventListener(final OnSpeechEventListener l)
        throws IllegalStateException {
        mSpeechListener = l;
        ((RhmiActionDispatcher)Services.getInstance(getAppName(),
            "RhmiActionDispatcher")).addActionListener(
            mOnSelectedActionId, mOnActionListener);
    }

    /**
     * Requests a callback when an update of the content of the CarList is finished.
     * 
     * @param l
     *            The {@link OnUpdateFinishedListener} to be invoked
     * @see OnUpdateFinishedListener
     */
    void setOnUpdateFinishedListener(OnUpdateFinishedListener l) {
        mOnUpdateFinishedListener = l;
    }

    /**
     * Sets the specified Adapter for this list.
     * 
     * @param adapter
     *            the adapter supplying the list items
     * @throws NullPointerException
     *             if the adapter is null
     */
    public final void setAdapter(CarListAdapter<?> adapter)
        throws NullPointerException {
        mLogger.d("setAdapter for CarList id = %d", getId());
        Preconditions.checkNotNull(adapter);
        boolean isInvalid = false;
        
        // Invalidation is needed only when the old or the new adapter has rows. Replacing one
        // empty adapter with another sends nothing to the HMI.
        if ((mAdapter != null && mAdapter.size() > 0)
            || (adapter != null && adapter.size() > 0)) {
            isInvalid = true;
        }
        mLogger.d("setAdapter: isInvalid=" + isInvalid);

        mAdapter = adapter;
        // The back-reference lets the adapter's updateItem and notifyItemsChanged reach this list.
        mAdapter.setCarList(this);
        // Indices from the old adapter have no meaning for the new one.
        mCurrentSelection = -1;

        if (isInvalid) {
            notifyItemsChanged();
        }
    }

    /**
     * Sets the currently selected item in this CarList using the position specified.
     * 
     * The position is clamped to the range of the adapter. While the list is being updated, the
     * selection is applied once the update has finished.
     * 
     * @param position
     *            - index of the item to be selected.
     * @throws IllegalStateException
     *             if there is no adapter associated with the CarList
     * @throws CarUiException
     *             if the action is not valid (parent state etc.).
     */
    public void setSelection(int position) throws IllegalStateException,
        CarUiException {
        Preconditions.checkState(mAdapter != null,
            "The CarList with id = %s has no CarListAdapter", "" + getId());

        // Clamped to [0, count - 1]. With 5 items, 7 becomes 4 and -3 becomes 0. With an empty
        // adapter the result is -1.
        mDelayedSelection = Math.min(Math.max(position, 0), (getCount() - 1));

        // While the list is dirty no select event is sent. onUpdateFinished applies the stored
        // index later.
        if (!isDirty) {
            mCurrentSelection = mDelayedSelection;
            mDelayedSelection = -1;
            selectionDelay = false;
            ((RhmiAdapterWrapper)Services.getInstance(getAppName(),
                "RhmiAdapterWrapper")).triggerListSelectEvent(
                getId(), mCurrentSelection);
            mLogger.d("setSelection( %d )", mCurrentSelection);
        } else {
            mLogger.d("setSelection - list is dirty( %d )", mCurrentSelection);
            selectionDelay = true;
        }

    }

    /**
     * Throws IllegalStateException when no adapter is set.
     */
    public int getCount() {
        Preconditions.checkState(mAdapter != null,
            "The CarList with id = %s has no CarListAdapter", "" + getId());
        return mAdapter.size();
    }

    /**
     * This setting describes the width of the columns in percent values.
     * 
     * @return column widths
     */
    public int[] getColumnWidth() {
        return mColumnWidths;
    }

    /**
     * This setting describes the width of the columns in percent values.
     * 
     * @param widths
     *            percent values for column widths
     */
    public void setColumnWidth(int[] widths) {
        Preconditions.checkNotNull(widths);
        mColumnWidths = widths;
        ((RhmiAdapterWrapper)Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).setProperty(getId(),
            RhmiPropertyType.LIST_COLUMNWIDTH, mColumnWidths);
    }

    /**
     * Tells whether the first column is shown as an ID column.
     * 
     * @return True when the first column is an ID column.
     */
    boolean hasIdColumn() {
        return mHasIdColumn;
    }

    void setIdColumn(boolean hasIdColumn) {
        mHasIdColumn = hasIdColumn;
        ((RhmiAdapterWrapper)Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).setProperty(getId(),
            RhmiPropertyType.LIST_HASIDCOLUMN, mHasIdColumn);
    }

    public int getMaxRowCount() {
        return mMaxRowCount;
    }

    /**
     * In case the list is used as rich text display, this property specifies the maximum number of
     * rows to be visible at the same time within the list.
     * 
     * @param rowCount
     *            The maximum number of rows to be displayed within a rich text list component.
     */
    public void setMaxRowCount(int rowCount) {
        mMaxRowCount = rowCount;
        ((RhmiAdapterWrapper)Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).setProperty(getId(),
            RhmiPropertyType.LIST_RICHTEXT_MAX_ROWCOUNT, mMaxRowCount);
    }

    /**
     * Sets the line index of the last line of the rich text list in which the content is abbreviated
     * with three dots because it is too long to be fully displayed.
     * 
     * @param lastLineIdx
     *            The index of the last line that is displayed with three dots (e.g. [...]), provided
     *            the text is too long to be fully displayed in the line.
     */
    public void setLastLineIndex(int lastLineIdx) {
        mLastLineIndex = lastLineIdx;
        ((RhmiAdapterWrapper)Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).setProperty(getId(),
            RhmiPropertyType.LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS,
            mLastLineIndex);
    }

    /**
     * Return the line index of the last line of the rich text list in which the content is
     * abbreviated with three dots because it is too long to be fully displayed.
     * 
     * @return The line index of the last line that is displayed with three dots (e.g. [...]).
     */
    public int getLastLineIndex() {
        return mLastLineIndex;
    }

    @Override
    public void setParent(CarActivity parent) {
        super.setParent(parent);
        // Registers the listener through which the HMI requests rows for this list id.
        init();
    }

    @Override
    public String toDebugString() {
        super.toDebugString();

        String toString = " " + getClass().getSimpleName();
        toString += " id = " + getId() + "\n";
        toString += " text = " + getText();

        // Requires an adapter; without one this loop throws NullPointerException.
        for (Object rhmiObject : mAdapter.getAll()) {
            toString += rhmiObject.toString();
        }

        return toString;
    }

    /**
     * Updates the Content of the CarList, given by two indexes if necessary
     */
    void updateContent(int fromIdx, int size) {

        // Pushes rows [fromIdx, fromIdx + size) to model mModelId, cut off at the adapter's end. A
        // start beyond the end of a non-empty adapter does nothing. An empty adapter with size > 0
        // still gets a zero-row update, which ends a pending invalidation.
        if (mAdapter == null || (mAdapter.size() > 0 && fromIdx >= mAdapter.size())) {
            return;
        }
        
        mLogger.d("updateContent(): fromIdx = %d, size = %d", fromIdx, size);
        mLogger.d("updateContent(): mAdapter.size = %d", mAdapter.size());

        int count = size;
        int from = fromIdx;
        
        // Example: with 10 items, fromIdx 8 and size 5 give count 2 (rows 8 and 9).
        if (from + size > mAdapter.size()) {
        	mLogger.d("updateContent(): from + size > mAdapter.size");
            if (mAdapter.size() > from) {
                count = mAdapter.size() - from;
            } else {
                count = 0;
            }
        }
        
        mLogger.d("updateContent(): from = %d, count = %d", from, count);
        // from always equals fromIdx, so this holds exactly when size > 0.
        if (fromIdx + size > from) {
            mLogger.d("Updates list items in range [%d, %d]...", from, from + count - 1);

            ((RhmiAdapterWrapper)Services.getInstance(getAppName(),
                "RhmiAdapterWrapper")).updateListModel(mModelId,
                mAdapter, from, count, false);
            // Clears the dirty flag and applies any deferred selection.
            onUpdateFinished(count, from);
        }
    }

    /**
     * Invalidates the list so that the ListModel is requested again completely.
     */
    void notifyItemsChanged() {
        mLogger.d("notifyItemsChanged()");
        // Without a parent nothing is sent. Repeated calls while already dirty are ignored,
        // because one full reload covers them. Once VALID is false the rows are requested again
        // through the listener from init, and that update clears isDirty.
        if (mParent != null && !isDirty) {
            isDirty = true;

            ((RhmiAdapterWrapper)Services.getInstance(getAppName(),
                "RhmiAdapterWrapper")).setProperty(getId(),
                RhmiPropertyType.VALID, false);
            mLogger.d("Invalidate CarList id = %d", getId());
        }
    }

    void notifyItemsChanged(int location) {
        mLogger.d("Invalidate position = %d, list id = %d", location, getId());
        // A single-row update is skipped while the list is dirty, since the pending full reload
        // sends that row anyway.
        if (mParent != null && !isDirty) {
            updateContent(location, 1);
        }
    }

    private void init() {

        ((RhmiEventDispatcher)Services.getInstance(getAppName(),
            "RhmiEventDispatcher")).addOnRequestDataListener(
            getId(), new RhmiEventDispatcher.OnRequestDataListener() {

                @Override
                public void onRequestData(CarWidget w, int from, int size) {

                    mLogger.d("id = %d need to be updated from line %d to line %d",
                        getId(), from, from + size - 1);

                    updateContent(from, size);
                }
            });

    }

    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> args) {

            Byte paramId = RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte();
            // Actions without a list index are ignored. mCurrentSelection takes the reported index
            // before any listener runs, even when no listener is registered.
            if (args != null && args.containsKey(paramId)) {
                try {
                    mCurrentSelection = HmiHelper.convertPrimitiveToInteger(
                        args.get(paramId));

                    // The invoking source is checked for the click and the select action. A select
                    // action from a speech event goes to the speech listener.
                    if (actionId == mOnClickActionId) {
                        paramId = RhmiParameterType.ACTION_PARAM_INVOKEDBY
                            .toByte();
                        // Without an INVOKEDBY argument the source is 0. It is compared with
                        // RhmiActionSource ordinals, so the enum order must match the values the
                        // HMI sends.
                        Byte source = 0;
                        if (args.containsKey(paramId)) {
                            source = (Byte)args.get(paramId);
                        }
                        if (source == RhmiActionSource.COMPONENT_EVENT
                            .ordinal() && mItemClickListener != null) {
                            mItemClickListener.onItemClick(CarList.this,
                                mCurrentSelection);
                        } else if (source == RhmiActionSource.BOOKMARK_EVENT
                            .ordinal() && mBookmarkListener != null) {
                            mBookmarkListener.onBookmarkEvent(CarList.this,
                                mCurrentSelection);
                        } else if (source == RhmiActionSource.SPEECH_EVENT
                            .ordinal() && mSpeechListener != null) {
                            mSpeechListener.onSpeechEvent(CarList.this,
                                mCurrentSelection);
                        }
                    } else if (actionId == mOnSelectedActionId) {
                        paramId = RhmiParameterType.ACTION_PARAM_INVOKEDBY
                            .toByte();
                        Byte source = 0;
                        if (args.containsKey(paramId)) {
                            source = (Byte)args.get(paramId);
                        }
                        if (source == RhmiActionSource.SPEECH_EVENT
                            .ordinal() && mSpeechListener != null) {
                            mSpeechListener.onSpeechEvent(CarList.this,
                                mCurrentSelection);
                        } else if (mItemSelectListener != null) {
                            mItemSelectListener.onItemSelected(CarList.this,
                                mCurrentSelection);
                        }
                    }
                } catch (ClassCastException ccex) {
                    // Arguments of an unexpected type are logged and the action is dropped.
                    mLogger.e(ccex,
                        "An exception occurred; args: " + args.toString());
                }
            }
        }
    };

    private void onUpdateFinished(int count, int from) {
        // isDirty must be cleared before the deferred setSelection below; otherwise that call
        // would defer itself again.
        isDirty = false;
        mLogger.d("Update finished");
        if (mOnUpdateFinishedListener != null) {
            mOnUpdateFinishedListener.onUpdateFinished(this, from, count);
        }
        // The deferred index is applied only if it differs from the current one and still fits the
        // adapter, which may have shrunk during the update.
        if (selectionDelay && mCurrentSelection != mDelayedSelection
            && mDelayedSelection < getCount()) {
            mCurrentSelection = mDelayedSelection;
            setSelection(mCurrentSelection);
            selectionDelay = false;
            mDelayedSelection = -1;
        }

    }

    /**
     * Action and model ids that are never set stay 0.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mOnClickActionId;

        private int mOnSelectedActionId;

        private int mModelId;

        public Builder() {
        }

        public Builder model(int val) {
            mModelId = val;

            return getThis();
        }

        public Builder action(int val) {
            mOnClickActionId = val;

            return getThis();
        }

        public Builder selectAction(int val) {
            mOnSelectedActionId = val;

            return getThis();
        }

        @Override
        public CarList build() {
            return new CarList(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * Interface definition for a callback to be invoked when an update of the content of the
     * CarList is finished.
     * 
     * @see CarList#setOnUpdateFinishedListener(OnUpdateFinishedListener)
     */
    interface OnUpdateFinishedListener {

        public void onUpdateFinished(CarList carList, int from, int size);
    }

    /**
     * Interface definition for a callback to be invoked when a CarList item is bookmarked.
     * <p>
     * Bookmark events are user events whose meaning is defined by the HMI. In general, a bookmark
     * event refers to the selection of an item in the car that may have a different meaning than
     * the regular ENTER event.
     * 
     * @see CarList#setOnBookmarkEventListener(OnBookmarkEventListener)
     */
    public interface OnBookmarkEventListener {

        /**
         * Invoked when a bookmark event is received for a particular item in the CarList
         * 
         * @param carList
         *            The CarList where the event is received.
         * @param itemId
         *            The ID of the event item.
         */
        void onBookmarkEvent(CarList carList, int itemId);

    }

    /**
     * Interface definition for a callback to be invoked when a CarList item is clicked.
     * 
     * @see CarList#setOnItemClickListener(OnItemClickListener)
     */
    public interface OnItemClickListener {

        /**
         * Invoked when the user activates an item of the CarList
         * 
         * @param parent
         *            The CarList where the click happened.
         * @param itemId
         *            The ID of the event item.
         */
        void onItemClick(CarList parent, int itemId);
    }

    /**
     * Interface definition for a callback to be invoked when a CarList item is selected/highlighted
     * by the user.
     * 
     * @see CarList#setOnItemSelectedListener(OnItemSelectedListener)
     */
    public interface OnItemSelectedListener {

        /**
         * Invoked when the user selects (highlights) an item of the CarList
         * 
         * @param parent
         *            The CarList where the highlight happened.
         * @param itemId
         *            The ID of the event item.
         */
        void onItemSelected(CarList parent, int itemId);
    }

    /**
     * Interface definition for a callback to be invoked when a CarList item is activated by a
     * voice command.
     * 
     * @see CarList#setOnSpeechEventListener(OnSpeechEventListener)
     */
    public interface OnSpeechEventListener {
        /**
         * Invoked when the user speaks an item in the CarList
         * 
         * @param carList
         *            The CarList where the speech activation happened.
         * @param itemId
         *            The ID of the activated item.
         */
        void onSpeechEvent(CarList carList, int itemId);
    }
}
