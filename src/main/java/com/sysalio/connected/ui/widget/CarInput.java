package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;

import java.util.Map;

/**
 * This component provides an on-screen keypad for selecting letters and text,
 * as well as the possibility to select words or terms from a list with
 * suggestions.
 * 
 */
public class CarInput extends CarWidget {

    /**
     * Builder for creating new CarInput instances.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Every id defaults to 0 when its builder method is not called.
         */
        private int mModelId;

        private int mResultModelId;

        private int mSuggestModelId;

        private int mTextModelId;

        private int mActionId;

        private int mResultActionId;

        private int mSuggestActionId;

        /**
         * Action id to be called after user presses any button on keyboard.
         * 
         * @param val
         *            action id
         * @return this
         */
        public Builder action(int val) {
            mActionId = val;
            return this;
        }

        /**
         * Action id to be called after user selects input in
         * on-screen-keyboard.
         * 
         * @param val
         *            action id
         * @return this
         */
        public Builder resultAction(int val) {
            mResultActionId = val;
            return this;
        }

        /**
         * Action id to be called after user selects a suggestion.
         * 
         * @param val
         *            action id
         * @return this
         */
        public Builder suggestAction(int val) {
            mSuggestActionId = val;
            return this;
        }

        /**
         * Set a data model used for the input possibilities.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder model(int val) {
            mModelId = val;
            return this;
        }

        /**
         * Set a data model of {@link ModelType#TEXT} type used to display
         * results.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder resultModel(int val) {
            mResultModelId = val;
            return this;
        }

        /**
         * Set a data model of {@link ModelType#LIST} list used to display
         * suggestions.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder suggestModel(int val) {
            mSuggestModelId = val;
            return this;
        }

        /**
         * Set a data model of {@link ModelType#TEXT} type.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder textModel(int val) {
            mTextModelId = val;
            return this;
        }

        /**
         * Create a CarInput instance from this builder.
         * 
         * @return the CarInput instance that has been built
         */
        public CarInput build() {
            return new CarInput(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Builder getThis() {
            return this;
        }
    }

    private static final Logger logger = Logger
            .getLogger("connected.library.ui");

    /**
     * Called when the user presses any button on keyboard.
     */
    public interface OnInputKeyListener {

        /**
         * Callback interface invoked when user deletes any character.
         * 
         * @param input
         *            The input which call action.
         */
        public void onInputDelete(CarInput input);

        /**
         * Callback interface invoked when user deletes all characters.
         * 
         * @param input
         *            The input which call action.
         */
        public void onInputDeleteAll(CarInput input);

        /**
         * Callback interface invoked after user presses any button on keyboard
         * without result selection.
         * 
         * @param input
         *            The input which call action.
         * @param inputKey
         *            The key typed by user.
         */
        public void onInputKey(CarInput input, String inputKey);

    }

    /**
     * Called after user selects input in on-screen-keyboard.
     */
    public interface OnInputSelectedListener {
        /**
         * Callback interface invoked when a text has been selected through
         * keyboard.
         * 
         * @param input
         *            The input that emitted the result
         */
        public void onInputSelected(CarInput input);
    }

    /**
     * Called after user selects suggestion in dropdown list.
     */
    public interface OnInputSuggestionListener {
        /**
         * Callback interface invoked when an item has been selected from
         * dropdown list.
         * 
         * @param input
         *            The input that emitted the result
         * @param selectedIndex
         *            The index of the selected item from dropdown list
         */
        public void onInputSuggestion(CarInput input, int selectedIndex);
    }

    private final int mModelId;

    private final int mResultModelId;

    private final int mSuggestModelId;

    private final int mTextModelId;

    private final int mActionId;

    private final int mResultActionId;

    private final int mSuggestActionId;

    /**
     * Mirrors the last requested animation state; it is only written and passed to setProperty.
     */
    private boolean mIsWaitingAnimation;

    /**
     * Reserved tokens: input equal to one of these strings triggers a delete callback instead of
     * onInputKey. A key with exactly this text can never reach onInputKey.
     */
    private final String INPUT_DELETE = "del";

    private final String INPUT_DELETE_ALL = "delall";

    private OnInputKeyListener mOnInputKeyListener;

    private OnInputSelectedListener mOnInputSelectedListener;

    private OnInputSuggestionListener mOnInputSuggestionListener;

    /**
     * One listener serves all three action ids and is registered by each setter; onAction tells
     * them apart by actionId.
     */
    private final OnActionListener mOnActionListener =
            new OnActionListener() {

                @Override
                public void onAction(int actionId,
                        Map<Byte, Object> arguments) {

                    if (arguments != null) {

                        // Order matters when ids coincide. With unset ids all 0, every action is
                        // treated as a key press.
                        if (actionId == mActionId) {
                            Byte inputType =
                                    RhmiParameterType.ACTION_PARAM_SPELLER_INPUT.toByte();
                            // The input is expected as a String; any other type fails this cast
                            // with ClassCastException.
                            String input = (String) arguments.get(inputType);
                            handleOnInput(input);
                        } else if (actionId == mSuggestActionId) {
                            Byte indexType =
                                    RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte();
                            // The list index must arrive as a Byte. A missing entry fails unboxing
                            // with NullPointerException, and another type fails the cast. The
                            // value is widened to int.
                            int index = (Byte) arguments.get(indexType);
                            handleOnInputSuggestion(index);
                        } else if (actionId == mResultActionId) {
                            // No argument is read for the result action, but the map must still be
                            // non-null to get here.
                            handleOnInputSelected();
                        }

                    } else {
                        // All three actions are dropped when arguments are null, including the
                        // result action, which reads none.
                        logger.d("onAction() called with null argument");
                    }
                }
            };

    CarInput(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mActionId = builder.mActionId;
        mResultActionId = builder.mResultActionId;
        mSuggestActionId = builder.mSuggestActionId;
        mModelId = builder.mModelId;
        mResultModelId = builder.mResultModelId;
        mSuggestModelId = builder.mSuggestModelId;
        mTextModelId = builder.mTextModelId;

        logger.d("CarInput()");
    }

    /**
     * Sets the listener to be called when a keyboard event occurs. If a null
     * listener is passed, no listener will be called on these events.
     * <p>
     * The requested action id will be added to {@link RhmiActionDispatcher} to
     * process actions.
     * </p>
     * 
     * @param l
     *            {@link OnInputKeyListener}
     * @throws IllegalStateException
     *             if the CarInput was not added to CarUi or the application has
     *             not yet entered the {@link ApplicationState#FOREGROUND}
     *             state.
     */
    public void setOnInputKeyListener(OnInputKeyListener l)
            throws IllegalStateException {

        // Registration comes before the listener is stored, so a failed lookup keeps the old
        // listener. Registration also happens for a null listener; handleOnInput then returns
        // early.
        RhmiActionDispatcher dispatcher =
                (RhmiActionDispatcher) Services.getInstance(getAppName(),
                        "RhmiActionDispatcher");

        dispatcher.addActionListener(mActionId, mOnActionListener);

        mOnInputKeyListener = l;
    }

    /**
     * Sets the listener to be called when a user selects a value from
     * dropdown list. If a null listener is passed, no listener will be called
     * for this event.
     * <p>
     * The requested action id will be added to {@link RhmiActionDispatcher} to
     * process actions.
     * </p>
     * 
     * @param l
     *            {@link OnInputSuggestionListener}
     * @throws IllegalStateException
     *             if the CarInput was not added to CarUi or the application has
     *             not yet entered the {@link ApplicationState#FOREGROUND}
     *             state.
     */
    public void setOnInputSuggestionListener(OnInputSuggestionListener l)
            throws IllegalStateException {

        RhmiActionDispatcher dispatcher =
                (RhmiActionDispatcher) Services.getInstance(getAppName(),
                        "RhmiActionDispatcher");

        // Same order: register first, then store the listener.
        dispatcher.addActionListener(mSuggestActionId, mOnActionListener);

        mOnInputSuggestionListener = l;
    }

    /**
     * Sets the listener to be called when a user selects input from
     * keyboard. If a null listener is passed, no listener will be called for
     * this event.
     * <p>
     * The requested action id will be added to {@link RhmiActionDispatcher} to
     * process actions.
     * </p>
     * 
     * @param l
     *            {@link OnInputSelectedListener}
     * @throws IllegalStateException
     *             if the CarInput was not added to CarUi or the application has
     *             not yet entered the {@link ApplicationState#FOREGROUND}
     *             state.
     */
    public void setOnInputSelectedListener(OnInputSelectedListener l)
            throws IllegalStateException {

        RhmiActionDispatcher dispatcher =
                (RhmiActionDispatcher) Services.getInstance(getAppName(),
                        "RhmiActionDispatcher");

        // Same order: register first, then store the listener.
        dispatcher.addActionListener(mResultActionId, mOnActionListener);

        mOnInputSelectedListener = l;
    }

    /**
     * An animation is played.
     */
    public void startWaitingAnimation() {

        // The field is updated before the lookup, so it reflects the request even if sending
        // fails.
        mIsWaitingAnimation = true;

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");

        adapterWrapper.setProperty(getId(),
                RhmiPropertyType.LABEL_WAITINGANIMATION,
                mIsWaitingAnimation);
    }

    /**
     * The animation is stopped.
     */
    public void stopWaitingAnimation() {

        // The field is updated before the lookup, as in startWaitingAnimation.
        mIsWaitingAnimation = false;

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");

        adapterWrapper.setProperty(getId(),
                RhmiPropertyType.LABEL_WAITINGANIMATION,
                mIsWaitingAnimation);
    }

    /**
     * This text, if set, is displayed in the input field before the input is
     * given.
     * 
     * @param text
     *            a text string
     */
    public void setText(String text) {

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");

        // Writes the hint text model; typed input goes to the result model in setInputText.
        adapterWrapper.updateDataModel(mTextModelId, text);
    }

    /**
     * This text, if set, is displayed in the input field before the input is
     * given.
     * 
     * @param textId
     *            a string resource id
     */
    public void setText(int textId) {

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");

        adapterWrapper.updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Sets the text input.
     * 
     * @param inputString
     *            the input as a String
     */
    public void setInputText(String inputString) {

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");

        // The result model, separate from the hint text model used by setText.
        adapterWrapper.updateDataModel(mResultModelId, inputString);

    }

    /**
     * Sets the possible interaction options.
     * 
     * @param inputPossibilities
     *            the possible values
     */
    void setInputPossibilities(String inputPossibilities) {

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");

        // Package-private; replaces the whole possibilities model with one string.
        adapterWrapper.updateDataModel(mModelId, inputPossibilities);
    }

    /**
     * Sets possible suggestions for input value to be provided.
     * 
     * @param suggestionList
     *            list with suggestions
     * @see CarInput
     * @see #setOnInputSuggestionListener(com.sysalio.connected.ui.widget.CarInput.OnInputSuggestionListener)
     */
    public <T> void setInputSuggestions(CarListAdapter<T> suggestionList) {

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");

        // Always sends the full list, from index 0 to size(). suggestionList must not be null,
        // because size() is called on it.
        adapterWrapper.updateListModel(mSuggestModelId, suggestionList, 0,
                suggestionList.size(), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDebugString() {
        String debug = super.toDebugString();

        debug += " model = " + mModelId + "\n";
        debug += " resultModel = " + mResultModelId + "\n";
        debug += " suggestModel = " + mSuggestModelId + "\n";
        debug += " action = " + mActionId + "\n";
        debug += " resultAction = " + mResultActionId + "\n";
        debug += " suggestAction = " + mSuggestActionId + "\n";
        debug += " textModel = " + mTextModelId + "\n";

        return debug;
    }

    /**
     * Handle input selection.
     */
    protected void handleOnInputSelected() {

        if (mOnInputSelectedListener != null) {
            mOnInputSelectedListener.onInputSelected(this);
        }
    }

    /**
     * Handle input suggestion selection.
     * 
     * @param index
     *            the index of the selected suggestion
     */
    protected void handleOnInputSuggestion(int index) {

        if (mOnInputSuggestionListener != null) {
            mOnInputSuggestionListener.onInputSuggestion(this, index);
        }
    }

    /**
     * Handle input keyboard selection or delete action.
     * 
     * @param result
     *            the input text
     */
    protected void handleOnInput(String result) {

        // This returns before result is read. Once a key listener is set, result must not be null,
        // because equals is called on it.
        if (mOnInputKeyListener == null) {
            return;
        }
        // "del" and "delall" are exact, case-sensitive matches.
        if (result.equals(INPUT_DELETE)) {
            mOnInputKeyListener.onInputDelete(this);
        } else if (result.equals(INPUT_DELETE_ALL)) {
            mOnInputKeyListener.onInputDeleteAll(this);
        } else {
            mOnInputKeyListener.onInputKey(this, result);
        }
    }

}
