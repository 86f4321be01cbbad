package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiActionSource;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;
import java.util.Map;

/**
 * Represents a HMI button which can be clicked and selected.
 */
public class CarButton extends CarWidget {

    /**
     * Informs about clicks.
     */
    public interface OnClickListener {
        /**
         * Notifies about clicks.
         * 
         * @param button
         *            the {@link CarButton} for which the click event occurred.
         */
        void onClick(CarButton button);
    }

    /**
     * Informs about clicks from bookmarks.
     */
    public interface OnBookmarkEventListener {
        /**
         * Notifies about clicks from a bookmark.
         * 
         * @param button
         *            the {@link CarButton} for which the click event occurred.
         */
        void onBookmarkEvent(CarButton button);
    }

    /**
     * Informs about speech events.
     */
    public interface OnSpeechEventListener {
        /**
         * Notifies about speech events.
         * 
         * @param button
         *            the {@link CarButton} for which the speech event occurred.
         */
        void onSpeechEvent(CarButton button);
    }

    /**
     * Informs about selected events.
     */
    public interface OnSelectedListener {
        /**
         * Notifies about selected events.
         * 
         * @param button
         *            the {@link CarButton} for which the selected event
         *            occurred.
         */
        void onSelected(CarButton button);
    }

    /**
     * Creates a {@link CarButton} with the already given properties.
     * 
     * @see AbstractBuilder
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Fields left unset stay 0, and that 0 is passed on as a model or action id.
         */
        int mTextModelId;

        int mImageModelId;

        int mOnClickActionId;

        int mOnSelectedActionId;

        /**
         * Sets the model ID.
         * 
         * @param val
         *            the new ID
         * @return the builder instance
         */
        public Builder model(int val) {
            mTextModelId = val;
            return this;
        }

        /**
         * Sets the image model ID.
         * 
         * @param val
         *            the new ID
         * @return the builder instance
         */
        public Builder imageModel(int val) {
            mImageModelId = val;
            return getThis();
        }

        /**
         * Sets the action ID.
         * 
         * @param val
         *            the new ID
         * @return the builder instance
         */
        public Builder action(int val) {
            mOnClickActionId = val;
            return this;
        }

        /**
         * Sets the selection action ID.
         * 
         * @param val
         *            the new ID
         * @return the builder instance
         */
        public Builder selectAction(int val) {
            mOnSelectedActionId = val;
            return this;
        }

        @Override
        public CarButton build() {
            return new CarButton(this);
        }

        /**
         * Returns this builder instance.
         */
        @Override
        protected Builder getThis() {
            return this;
        }

    }

    /** The logger. */
    private final Logger sLogger = Logger.getLogger("connected.library.ui");

    private final int mTextModelId;

    private final int mImageModelId;

    private final int mOnClickActionId;

    private final int mOnSelectedActionId;

    private OnClickListener mClickListener;

    private OnSelectedListener mSelectedListener;

    private OnBookmarkEventListener mBookmarkListener;

    private OnSpeechEventListener mSpeechListener;

    /**
     * One listener serves both the click and the select action ids and tells them apart by
     * actionId.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // If both ids are equal, for example both left at 0, this branch wins and the select
            // branch is never reached.
            if (actionId == mOnClickActionId) {
                // An action with no arguments is always treated as a plain click, because there is
                // no invoked-by source to inspect.
                if (arguments.size() == 0 && mClickListener != null) {
                    mClickListener.onClick(CarButton.this);
                } else {
                    sLogger.d("onAction(%s)", arguments.toString());
                    Byte paramId = RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte();
                    // The source is compared with RhmiActionSource ordinals, so the order of that
                    // enum's constants must match the values sent by the head unit.
                    int source = HmiHelper.convertPrimitiveToInteger(arguments.get(paramId));
                    // Each branch also needs its listener to be set; a bookmark or speech event
                    // with no listener for it falls through to the click fallback.
                    if (source == RhmiActionSource.COMPONENT_EVENT.ordinal() && mClickListener != null) {
                        // Click-Event
                        mClickListener.onClick(CarButton.this);
                    } else if (source == RhmiActionSource.BOOKMARK_EVENT.ordinal() && mBookmarkListener != null) {
                        // Bookmark-Event
                        mBookmarkListener.onBookmarkEvent(CarButton.this);
                    } else if (source == RhmiActionSource.SPEECH_EVENT.ordinal() && mSpeechListener != null) {
                        // Speech-Event
                        mSpeechListener.onSpeechEvent(CarButton.this);
                    } else {
                        // Fallback: treat any other event as a click
                        if (mClickListener != null) {
                            // Unknown sources, and known sources with no matching listener, are
                            // reported as clicks when a click listener exists.
                            mClickListener.onClick(CarButton.this);
                        }
                    }
                }

            } else if (actionId == mOnSelectedActionId) {
                // Speech events arrive here too and are told apart by their invoked-by source;
                // anything else is reported as a selection.
                Object invokedBy = arguments.get(RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte());
                if (mSpeechListener != null && invokedBy != null
                        && HmiHelper.convertPrimitiveToInteger(invokedBy) == RhmiActionSource.SPEECH_EVENT.ordinal()) {
                    mSpeechListener.onSpeechEvent(CarButton.this);
                } else if (mSelectedListener != null) {
                    mSelectedListener.onSelected(CarButton.this);
                }
            }

        }
    };

    /**
     * Creates a {@link CarButton} with the given parameters.
     * 
     * @param builder
     *            the builder that contains the parameters for the
     *            {@link CarButton}.
     */
    CarButton(Builder builder) {
        // The model and action ids are copied out of the builder, so later changes to the builder
        // do not affect this button.
        super(builder.getId(), builder.getText(), builder.getProperties());
        mTextModelId = builder.mTextModelId;
        mImageModelId = builder.mImageModelId;
        mOnClickActionId = builder.mOnClickActionId;
        mOnSelectedActionId = builder.mOnSelectedActionId;

    }

    /**
     * Sets the listener that informs about clicks.
     * 
     * @param l
     *            The {@link OnClickListener} that should be informed of future
     *            clicks.
     * @throws IllegalStateException
     *             internal exception.
     */
    public void setOnClickListener(OnClickListener l) throws IllegalStateException {
        // The shared action listener reads this field at dispatch time, so replacing the listener
        // takes effect on the next action.
        mClickListener = l;
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        dispatcher.addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * Sets the listener that informs about clicks.
     * 
     * @param l
     *            The {@link OnSelectedListener} that should be informed of
     *            future clicks.
     * @throws IllegalStateException
     *             internal exception.
     */
    public void setOnSelectedListener(OnSelectedListener l) throws IllegalStateException {
        mSelectedListener = l;
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        dispatcher.addActionListener(mOnSelectedActionId, mOnActionListener);
    }

    /**
     * Sets the listener that informs about clicks.
     * 
     * @param listener
     *            The {@link OnBookmarkEventListener} that should be informed of
     *            future clicks.
     * @throws IllegalStateException
     *             internal exception.
     */
    public void setOnBookmarkEventListener(OnBookmarkEventListener listener) throws IllegalStateException {
        mBookmarkListener = listener;
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        // Bookmark events arrive on the click action id and are separated by their invoked-by
        // source in onAction.
        dispatcher.addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * Sets the listener that informs about speech events.
     * 
     * @param listener
     *            The {@link OnSpeechEventListener} that should be informed of
     *            future speech events.
     * @throws IllegalStateException
     *             internal exception.
     */
    public void setOnSpeechEventListener(OnSpeechEventListener listener) throws IllegalStateException {
        mSpeechListener = listener;
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        // SpeechEvents are sent via selectAction
        dispatcher.addActionListener(mOnSelectedActionId, mOnActionListener);
    }

    /**
     * Sets the image on this HMI element.
     * 
     * @param imageId
     *            the image resource id as provided in the description.rhmi
     */
    public void setImage(int imageId) {
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // Uses the image model id from the builder, which is 0 if imageModel was never called.
        adapterWrapper.updateImageIdModel(mImageModelId, imageId);
    }

    /**
     * Sets the image on this HMI element. The image must be placed in a byte
     * array which has been decoded by the rules for one of the following
     * graphic formats:
     * <ul>
     * <li>BMP,</li>
     * <li>GIF,</li>
     * <li>JPEG,</li>
     * <li>PNG</li>
     * </ul>
     * 
     * @param image
     *            the image as {@link InputStream}
     * @throws CarUiException
     *             If encoding fails
     */
    public void setImage(final InputStream image) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(mImageModelId, image);
    }

    /**
     * Sets the image on this HMI element. The image must be placed in a byte
     * array which has been decoded by the rules for one of the following
     * graphic formats:
     * <ul>
     * <li>BMP,</li>
     * <li>GIF,</li>
     * <li>JPEG,</li>
     * <li>PNG</li>
     * </ul>
     * 
     * @param image
     *            the image as byte array
     * @throws CarUiException
     *             If encoding fails
     */
    public void setImage(byte[] image) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(mImageModelId, image);
    }

    public void setText(String text) {
        // Only this overload updates the cached mText; the id and format overloads change the
        // model alone.
        mText = text;
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapterWrapper.updateDataModel(mTextModelId, text);
    }

    /**
     * Sets the text on this HMI element.
     * 
     * @param textId
     *            the text resource id
     */
    public void setText(int textId) {
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapterWrapper.updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Sets the text on this HMI element.
     * 
     * This sets a text format model. This is described in the .rhmi file. For
     * example:
     * 
     * <pre>
     * &lt;model:FormatModel id="2" base="Format Linux-BMW-Model" size="2" length="15,0" align="L" decimalplace="1" sign="false" numberbase="10" fill="Zero"&gt;
     * &lt;model:FormatRule index="0" asInt32="false"/&gt;
     * &lt;model:FormatRule index="1" asInt32="true"/&gt;
     * &lt;/model:FormatModel&gt;
     * </pre>
     * 
     * . . . which can be shown on a button by
     * 
     * <pre>
     * myButton.setText(&quot;%s is %d&quot;, &quot;value&quot;, 100);
     * </pre>
     * 
     * @param formatString
     *            format specification
     * @param args
     *            parameters to be exposed to the format model
     */
    public void setText(String formatString, Object... args) {
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // DataModel.class marks the format source as a literal string, in contrast to the
        // TextIdModel.class used for text ids.
        adapterWrapper.updateFormatDataModel(mTextModelId, formatString, args, DataModel.class);
    }

    /**
     * Sets the text on this HMI element.
     * 
     * This sets a text format model. This is described in the .rhmi file. For
     * example:
     * 
     * <pre>
     *  &lt;model:FormatModel id="9" base="Format Linux-BMW-Model" size="1" length="15,0" align="L" decimalplace="0" sign="false" numberbase="10" fill="Zero"&gt;
     * &lt;model:FormatRule index="0" asInt32="true"/&gt; 
     * &lt;/model:FormatModel&gt;
     * </pre>
     * 
     * . . . which can be shown on a button by
     * 
     * <pre>
     * myButton.setText(100, 5);
     * </pre>
     * 
     * @param textId
     *            id of the format string in the RHMI file
     * @param args
     *            parameters to be exposed to the format model
     */
    public void setText(int textId, Object... args) {
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // TextIdModel.class marks textId as a text resource id in the RHMI file rather than
        // literal text.
        adapterWrapper.updateFormatDataModel(mTextModelId, textId, args, TextIdModel.class);

    }

    @Override
    public String toDebugString() {
        // The base debug string is extended with this button's model and action ids, one per line.
        String toString = super.toDebugString();
        toString += " model = " + mTextModelId + "\n";
        toString += " imageModel = " + mImageModelId + "\n";
        toString += " action = " + mOnClickActionId + "\n";
        toString += " selectAction = " + mOnSelectedActionId + "\n";
        return toString;
    }

}
