/*
 * Edits the text of one post template and stores it through PostTemplateDao, either inserting it
 * at the top of the sort order or updating it in place. onCreate loads the template from an intent
 * extra, then attaches a text watcher, a selection listener and the variable-list toggle. The list
 * of CDS variable positions is recomputed from the text whenever the text changes. Insertion,
 * delete handling, cursor snapping and the remaining-character counter all read that same list. A
 * variable's characters act as one unit: a delete that starts inside one removes the rest of it,
 * and a cursor inside one selects all of it. The length limit counts each variable at its
 * substituted length.
 */
package com.sysalio.connected.socialsettings.android.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.db.PostTemplateDao;
import com.sysalio.connected.socialsettings.model.CdsVariable;
import com.sysalio.connected.socialsettings.model.CdsVariablePositionPair;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.util.CdsVariableHelper;
import com.sysalio.connected.socialsettings.util.EditTextCursorWatcher;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.LineItemImgRS1SS1;
import com.sysalio.widget.base.PopupHeaderImgLS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericError;

import java.util.List;

/**
 * Activity for creating or editing a post template. The template text is
 * edited in a text field; CDS variables can be inserted from a list that is
 * shown on demand.
 *
 */
public class PostTemplateEditActivity extends BaseActivity {

    /** The logger instance */
    private static final Logger sLogger = Logger.getLogger("connected.socialsettings");

    /** The default and maximum number of characters allowed in a message */
    private static final int MAX_TEXT_LENGTH = 140;

    /**
     * Its checked state decides whether toggleVariableListVisibility shows the variable list
     * fragment, or removes it and brings the keyboard back.
     */
    private ToggleButton mButtonVariables;

    /**
     * Save icon in the action bar. enableSaveButton keeps its enabled state and its white or gray
     * tint in step with whether the text has non-blank content.
     */
    private ImageView mSaveActionBarButton;
    /**
     * Read only by setSaveMenuItemMode, which does nothing while this field is null.
     */
    private MenuItem mSaveMenuItem;

    /**
     * Either the template passed in the intent or a new PostTemplate. Its id chooses between
     * insert and update on save, and chooses where back navigation goes.
     */
    private PostTemplate mSelectedPostTemplate;
    private EditTextCursorWatcher mPostTemplateEditText;
    private ListView mCdsVariablesListView;
    private PostTemplateDao mPostTemplateDao;
    private TextView mTextVariableCount;
    private CardFrontFragment mFrontFragment;
    private CdsVariableHelper mCdsVariableHelper;
    private List<CdsVariable> mCdsVariableList;
    /**
     * Ranges of the variable definitions in the current text. Every reader assumes this was
     * recomputed from the latest text, so each text change refreshes it before the counter or the
     * selection logic uses it.
     */
    private List<CdsVariablePositionPair> mExtractedCdsVariablePositions;
    private ArrayAdapter<CdsVariable> mAdapter;
    private SectionDividerS1 variableAddDivider;
    /**
     * Set to true by any text change the watcher sees. If it is true at save time, the template's
     * resource id is cleared so the stored text is used from then on.
     */
    private boolean mIsTextChanged = false;

    /**
     * Builds one row per CDS variable showing its heading and shortcut, plus a detail icon that
     * opens a popup describing that variable.
     */
    class CdsVariableListArrayAdapter extends ArrayAdapter<CdsVariable> {
        private final Context mContext;
        private final List<CdsVariable> mList;

        public CdsVariableListArrayAdapter(Context context, List<CdsVariable> list) {
            super(context, R.layout.lineitem_imgr_s1_ss1, list);
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CdsVariable var = mList.get(position);

            // Each row creates its own click listener that captures var, so the popup always
            // describes the variable of the row that was tapped.
            ImageHolder iHolder = new ImageHolder(R.drawable.main_common_android_icon_details,
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            PopupGenericError popup = new PopupGenericError(
                                    PostTemplateEditActivity.this,
                                    R.string.SID_CE_CA_CONT_LOADING_NOTE,
                                    R.string.app_status_login, R.string.SID_CE_GLOBAL_OK);
                            // The title and icon are replaced only when the popup exposes a header
                            // view; otherwise the popup keeps what its constructor set.
                            PopupHeaderImgLS1 popupHeader = popup.getPopupHeader();
                            if (popupHeader != null) {
                                popupHeader.setTitleSlot(var.getName());
                                popupHeader.setIcon(getResources().getDrawable(
                                        ManagerHolder.getInstance(PostTemplateEditActivity.this)
                                                .getCallerAppIcon()));
                            }
                            TextView popupContent = popup.getPopupContent();
                            if (popupContent != null) {
                                // The content is built as: heading, blank line, the description
                                // label with a colon and line break, the description, blank line,
                                // the preconditions label with a colon and line break, the
                                // prerequisites.
                                String contentString = getApplicationContext().getString(
                                        var.getHeadingId());
                                contentString += "\n\n";
                                contentString += getResources()
                                        .getString(
                                                R.string.SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_DETAILS_DESCRIPTION);
                                contentString += ":\n";
                                contentString += getApplicationContext().getString(
                                        var.getDescriptionId());
                                contentString += "\n\n";
                                contentString += getResources()
                                        .getString(
                                                R.string.SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_DETAILS_PRECONDITIONS);
                                contentString += ":\n";
                                contentString += getApplicationContext().getString(
                                        var.getPrerequisitesId());

                                SpannableString ss = new SpannableString(contentString);
                                popupContent.setText(ss);
                            }
                            popup.show();
                        }
                    });

            // The row shows the localized heading as the main text and the raw shortcut as the
            // secondary text.
            return LineItemImgRS1SS1.createView(mContext, convertView, parent,
                    R.layout.lineitem_fb_imgr_s1_ss1, getApplicationContext().getString(
                            var.getHeadingId()),
                    var.getShortCut(), iHolder);
        }
    }

    /**
     * The variable list. The platform re-creates fragments by class name, so the fragment is a
     * public static class and reaches the activity's fields through getActivity().
     */
    public static class CardFrontFragment extends Fragment {

        /**
         * Each time the view is created, it writes the list view, divider and a new adapter into
         * the activity's fields. The adapter wraps the activity's mCdsVariableList, so that list
         * must be loaded before the fragment is first added, and onCreate does this.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            sLogger.d("onCreateView inside");
            final PostTemplateEditActivity activity = (PostTemplateEditActivity) getActivity();
            View view = inflater.inflate(R.layout.fragment_card_front, container, false);
            // A transparent background lets the activity's own background show through behind the
            // list.
            view.setBackgroundColor(Color.TRANSPARENT);

            activity.variableAddDivider = (SectionDividerS1) view.findViewById(R.id.variableSectionDivider);
            activity.variableAddDivider.setTitleSlot(getResources().getString(
                    R.string.SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_LIST_DIV_VARIABLE));

            activity.mCdsVariablesListView = (ListView) view.findViewById(R.id.var_list);
            activity.mCdsVariablesListView
                    .setOnItemClickListener(activity.new VariableListClickListener());

            activity.mAdapter = activity.new CdsVariableListArrayAdapter(activity,
                    activity.mCdsVariableList);
            activity.mCdsVariablesListView.setAdapter(activity.mAdapter);

            return view;
        }
    }

    /**
     * Inserts the tapped variable's shortcut at the cursor, replacing any selected text.
     */
    private final class VariableListClickListener implements AdapterView.OnItemClickListener {

        /*
         * (non-Javadoc)
         *
         * @see
         * android.widget.AdapterView.OnItemClickListener#onItemClick(android
         * .widget.AdapterView, android.view.View, int, long)
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CdsVariable selected = (CdsVariable) parent.getItemAtPosition(position);
            assert selected != null;

            // Counts each variable at its substituted size, using the positions from the last
            // update.
            int textLength = mCdsVariableHelper
                    .getTextLengthWithVariableSubstitution(mPostTemplateEditText.getText()
                            .toString(), mExtractedCdsVariablePositions);

            /**
             * only allow inserting a variable if there is room for two more
             * characters
             */
            if (textLength + 2 <= MAX_TEXT_LENGTH) {

                // A variable goes in only when at least two characters of room remain. At length
                // 138 the check 140 <= 140 passes; at 139 it fails.
                int cursorPositionStart = mPostTemplateEditText.getSelectionStart();
                int cursorPositionEnd = mPostTemplateEditText.getSelectionEnd();

                // The edit is made on a copy and applied with setText, so the field changes once
                // and the text watcher handles the whole insertion as one change.
                Editable resultString = new SpannableStringBuilder(mPostTemplateEditText.getText());
                // A space is appended after the shortcut, so the inserted text is one longer than
                // the shortcut.
                String varDefinition = selected.getShortCut().concat(" ");
                resultString.replace(cursorPositionStart, cursorPositionEnd, varDefinition);

                mPostTemplateEditText.setText(resultString);
                // The cursor lands just past the inserted text. A 6-character shortcut plus its
                // space, inserted at position 10, leaves the cursor at 17.
                mPostTemplateEditText.setSelection(varDefinition.length() + cursorPositionStart);
            }
        }
    }

    /**
     * Called from onCreate, onResume, the toggle button and a tap on the text field. Each call
     * applies whatever the button's current checked state is.
     */
    private void toggleVariableListVisibility() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mButtonVariables.isChecked()) {
            // commit fragment to visible
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_location, mFrontFragment)
                    .commit();
            // While the list is shown the keyboard is hidden, so the list is not covered.
            inputManager.hideSoftInputFromWindow(mPostTemplateEditText.getWindowToken(),
                    0);
        } else {
            // commit fragment to gone
            getFragmentManager().beginTransaction()
                    .remove(mFrontFragment)
                    .commit();
            // SHOW_FORCED brings the keyboard up even though the field gained no new focus.
            InputMethodManager inputKeyboardManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputKeyboardManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
            // update text edit - field
            boolean textChanged = mIsTextChanged;
            // Re-setting the text runs the watcher, which refreshes positions, counter and save
            // button. It also sets mIsTextChanged, so the flag is saved beforehand and restored
            // afterwards to keep this refresh from counting as a user edit.
            mPostTemplateEditText.setText(mPostTemplateEditText.getEditableText());
            mIsTextChanged = textChanged;
            // Puts the cursor at the end of the text after the reset.
            mPostTemplateEditText.setSelection(mPostTemplateEditText.getEditableText().length());
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity leaves the foreground.
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mPostTemplateEditText.getWindowToken(),
                0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the list and keyboard state each time the activity returns to the foreground.
        toggleVariableListVisibility();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up caret leads to PostTemplateListActivity and shows the caller app's icon.
        ImageHolder iHolderUpCaret = new ImageHolder(PostTemplateListActivity.class,
                ManagerHolder.getInstance(this).getCallerAppIcon(), null);

        // The save icon saves the template, opens the template list and finishes this activity.
        ImageHolder imageHolderRight = new ImageHolder(R.drawable.main_common_android_icon_save
                , new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                /**
                 * Leave the edit activity. Navigation to Post template list
                 * activity. Save or update of post template
                 */
                Intent intent = new Intent(PostTemplateEditActivity.this,
                        PostTemplateListActivity.class);
                // For empty text this stores nothing, but the navigation below still happens.
                saveOrUpdatePostTemplate();
                startActivity(intent);
                finish();
            }
        });

        ActionbarImgLRS1.setAsActionBar(this, iHolderUpCaret, R.string
                .SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_TITLE, imageHolderRight);

        mSaveActionBarButton = (ImageView) findViewById(R.id.image_right);
        // enableSaveButton only changes a state that differs from the current one, so this call
        // grays out a view that is enabled by default.
        enableSaveButton(false);

        setContentView(R.layout.socsettings_post_template_edit);

        mPostTemplateDao = ManagerHolder.getInstance(this).getDaoManager().getPostTemplateDao();
        mTextVariableCount = (TextView) findViewById(R.id.variables_count);
        mPostTemplateEditText = (EditTextCursorWatcher) findViewById(R.id.new_post_template);

        // A null extra means a new template is being created.
        mSelectedPostTemplate = getIntent().getParcelableExtra(
                "com.sysalio.connected.ss.SELECTED_POST_TEMPLATE");

        // A template with a non-null, non-zero text resource id shows the localized resource
        // string; any other template shows its stored text.
        if (mSelectedPostTemplate != null) {
            String postText; // postText = post template text to be shown in
            // edit field
            if (mSelectedPostTemplate.getTextRid() != null
                    && mSelectedPostTemplate.getTextRid() != 0) {
                // retrieve and set text from resources
                postText = getResources().getString(mSelectedPostTemplate.getTextRid());
            } else {
                postText = mSelectedPostTemplate.getText();
            }
            mPostTemplateEditText.setText(postText);
            // The watchers are attached later in this method, so setting the initial text neither
            // marks it as changed nor runs the variable logic.
            mIsTextChanged = false;
            mPostTemplateEditText.setSelection(postText.length());
            // Set save action bar button state.
            enableSaveButton(postText.trim().length() > 0);
        } else {
            // With no extra a new template is created, and save then chooses insert or update from
            // its id.
            mSelectedPostTemplate = new PostTemplate();
            mPostTemplateEditText.setText("");
        }

        // listen on keyboard events
        mPostTemplateEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the Done action with non-empty text, the template is saved and the list is
                // opened. Returning false in every other case leaves the action to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // save if edit finished and has content
                    if (v.getText().length() != 0) {
                        Intent intent = new Intent(PostTemplateEditActivity.this,
                                PostTemplateListActivity.class);
                        saveOrUpdatePostTemplate();
                        startActivity(intent);
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });

        // listen on text change events
        mPostTemplateEditText.addTextChangedListener(new TextWatcher() {

            /** Index of the variable to remove on a delete action */
            private Integer removeVarIndex;
            // Set by onTextChanged when characters were removed with nothing in their place.
            // afterTextChanged expands a delete to the whole variable only while this is set.
            private boolean isDeleteAction = false;

            @Override
            public synchronized void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                // Positions are recomputed from the text before the change, so removeVarIndex
                // refers to ranges in the old text.
                updateCdsVariablePositions(s.toString());
                removeVarIndex = null;
                // Only a change starting strictly inside the text and inside a variable is
                // recorded. The loop then takes the first range whose start and end enclose that
                // position.
                if (isIndexInCdsVariableRange(start)) {
                    int index = 0;
                    for (CdsVariablePositionPair positionPair : mExtractedCdsVariablePositions) {
                        if (start >= positionPair.getStartIndex()
                                && start <= positionPair.getEndIndex()) {
                            // save the index to delete if it is a "delete
                            // variable action"
                            removeVarIndex = Integer.valueOf(index);
                            return;
                        }
                        index++;
                    }
                }
            }

            @Override
            public synchronized void onTextChanged(CharSequence s, int start, int before, int count) {
                // This flag is also set by changes made in code while the watcher is attached,
                // such as a variable insertion.
                mIsTextChanged = true;
                // A delete is a change where one or more characters are replaced by nothing.
                // Typing and pasting clear the flag.
                if (before >= 1 && count == 0) {
                    // "delete action" if characters are replaced by nothing
                    isDeleteAction = true;
                } else {
                    isDeleteAction = false;
                }
            }

            @Override
            public synchronized void afterTextChanged(Editable editable) {
                try {

                    // Works on a copy so the deletions below do not touch the field's own Editable
                    // while this callback is running.
                    Editable result = new SpannableStringBuilder(editable);

                    // The delete branch runs only when a delete started inside a variable recorded
                    // in beforeTextChanged.
                    if (mExtractedCdsVariablePositions != null && removeVarIndex != null
                            && isDeleteAction) {
                        // delete the all chars of a variable
                        int startRemove = mExtractedCdsVariablePositions
                                .get(removeVarIndex.intValue()).getStartIndex();
                        int endRemove = mExtractedCdsVariablePositions
                                .get(removeVarIndex.intValue()).getEndIndex();
                        removeVarIndex = null;
                        // remove listener to avoid recursive method calls
                        mPostTemplateEditText.removeTextChangedListener(this);
                        // Positions come from the text before the change, so for a one-character
                        // delete the rest of the variable ends at endIndex minus one. A variable
                        // at 10 to 16 that loses one character keeps 10 to 15, and that span is
                        // cut.
                        result.delete(startRemove, endRemove - 1);
                        // update varPositions after removal of Cds variable
                        updateCdsVariablePositions(result.toString());
                        isDeleteAction = false;
                        // setText runs while the watcher is detached, so no nested callbacks
                        // happen and the changed flag keeps the value onTextChanged set.
                        mPostTemplateEditText.setText(result);
                        // add listener back
                        mPostTemplateEditText.addTextChangedListener(this);
                    } else {
                        // test character length
                        int textLength = mCdsVariableHelper
                                .getTextLengthWithVariableSubstitution(result.toString());

                        // Over the limit, the excess is cut from the end. With a substituted
                        // length of 145 and a raw length of 150, cutStart is 145 and the last 5
                        // characters are removed.
                        if (textLength > MAX_TEXT_LENGTH) {

                            // avoids recursive method calls
                            mPostTemplateEditText.removeTextChangedListener(this);
                            // remove last characters to not extend the
                            // MAX_TEXT_LENGTH
                            int cutStart = result.length() - (textLength - MAX_TEXT_LENGTH);
                            result.delete(cutStart, result.length());
                            mPostTemplateEditText.setText(result);
                            // activate again the listener
                            mPostTemplateEditText.addTextChangedListener(this);
                        }
                    }

                    // Set save action bar button state.
                    enableSaveButton(result.toString().trim().length() > 0);
                    // The menu item checks raw length, while the save button above ignores
                    // whitespace.
                    setSaveMenuItemMode(result);
                    // Positions are read back from the field after any cut, so the counter works
                    // on the final text.
                    updateCdsVariablePositions();
                    setVariableCount(result.toString());

                } catch (IndexOutOfBoundsException e) {
                    // An index error from stale positions is logged, and the remaining updates for
                    // this change are skipped.
                    sLogger.e(e.getMessage(), e);
                }
            }
        });
        // Listen if something happens with the text cursor for getting the new
        // positions
        mPostTemplateEditText.addOnSelectionChangedListener(new EditTextCursorWatcher.OnSelectionChangedListener() {

            @Override
            public synchronized void onSelectionChanged(int selStart, int selEnd) {
                try {
                    // A selection with either end inside a variable is widened so the whole
                    // variable is covered.
                    if (isIndexInCdsVariableRange(selStart) || isIndexInCdsVariableRange(selEnd)) {
                        // iterate variable positions to get selected Variable
                        for (CdsVariablePositionPair positionPair : mExtractedCdsVariablePositions) {
                            int variableStartPosition = positionPair.getStartIndex();
                            int variableEndPosition = positionPair.getEndIndex();
                            // With a variable at 10 to 16, a cursor at 12 becomes the selection 10
                            // to 16. A selection from 12 to 20 becomes 10 to 20, and one from 5 to
                            // 12 becomes 5 to 16.
                            if (selStart >= variableStartPosition && selEnd < variableEndPosition) {
                                // selection inside variable -> set selection to
                                // whole variable
                                mPostTemplateEditText.setSelection(variableStartPosition,
                                        variableEndPosition);
                            } else if (selStart > variableStartPosition
                                    && selStart < variableEndPosition) {
                                // selection start is in variable but selection
                                // end
                                // is outside of variable
                                mPostTemplateEditText
                                        .setSelection(variableStartPosition, selEnd);
                            } else if (selEnd > variableStartPosition && selEnd < variableEndPosition) {

                                // selection start is outside but selection end
                                // inside
                                // of variable
                                mPostTemplateEditText
                                        .setSelection(selStart, variableEndPosition);
                            }
                        }
                    } else {
                        // A selection end beyond the text length is clamped to a cursor at the end
                        // of the text.
                        if (mPostTemplateEditText.getText().length() < selEnd) {
                            mPostTemplateEditText
                                    .setSelection(mPostTemplateEditText.getText()
                                            .length(),
                                            mPostTemplateEditText.getText()
                                                    .length());
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    sLogger.e("Exception by onSelectionChanged: %s ", e);
                }

            }
        });
        // Tapping the field while the list is shown unchecks the button and hides the list again.
        mPostTemplateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mButtonVariables.isChecked()) {
                    mButtonVariables.setChecked(false);
                    toggleVariableListVisibility();
                }

            }
        });

        mButtonVariables = (ToggleButton) findViewById(R.id.btnVariables);
        mButtonVariables.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toggleVariableListVisibility();
            }
        });

        // Must exist before any text or selection event, since the watcher, the insertion listener
        // and the counter all call it.
        mCdsVariableHelper = new CdsVariableHelper(this);
        // Positions are computed before the counter, because setVariableCount reads them.
        updateCdsVariablePositions();
        // initialize variable count to the current number of remaining
        // characters
        setVariableCount(mPostTemplateEditText.getText().toString());
        // Loaded before the fragment is created, because the fragment's view hands this list to
        // its adapter.
        mCdsVariableList = mCdsVariableHelper.getCdsVariables();
        mFrontFragment = new CardFrontFragment();
        // Applies the initial list and keyboard state; onResume applies it once more right after.
        toggleVariableListVisibility();
    }

    /**
     * Acts only when the requested state differs from the current one. It sets both the enabled
     * flag and a white (enabled) or gray (disabled) tint.
     */
    private void enableSaveButton(boolean enable) {
        if (mSaveActionBarButton.isEnabled() != enable) {
            mSaveActionBarButton.setEnabled(enable);
            mSaveActionBarButton.setColorFilter(enable ?
                    Color.WHITE : Color.GRAY);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        // A template with an id above zero returns to its detail view carrying the template; any
        // other returns to the list. Edits are not saved, super is not called, and the activity
        // stays open until onStop finishes it.
        if (mSelectedPostTemplate.getId() > 0) {
            intent = new Intent(this, PostTemplateDetailActivity.class);
            intent.putExtra("com.sysalio.connected.ss.SELECTED_POST_TEMPLATE",
                    (Parcelable) mSelectedPostTemplate);
        } else {
            intent = new Intent(this, PostTemplateListActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Updates the positions of the CDS variable definitions.
     */
    private synchronized void updateCdsVariablePositions() {
        // Reads the field's current text, for callers that have no string at hand.
        updateCdsVariablePositions(mPostTemplateEditText.getText().toString());
    }

    /**
     * Updates the positions of the CDS variable definitions.
     *
     * @param txt The string containing the CDS variable definition
     */
    private void updateCdsVariablePositions(String txt) {

        // Replaces the shared list entirely rather than adjusting the old ranges.
        mExtractedCdsVariablePositions = mCdsVariableHelper.extractCdsVariablePositionsFromString(txt);
    }
    /**
     * Method for setting the Mode of the Save Menu item to enable
     * Depending on the actual length of text
     * @param txt the current text
     */
    private void setSaveMenuItemMode(Editable txt){
        // Enables the item for any non-empty text, including whitespace only.
        if (mSaveMenuItem != null){
            mSaveMenuItem.setEnabled(0 != txt.length());
        }
    }
    /**
     * Sets the variable character count based on the current number
     * of characters minus any remaining variables that
     * will be substituted on the car display.
     *
     * @param charSequence The edit view character sequence data
     * @see CdsVariableHelper#getTextLengthWithVariableSubstitution(String)
     * @see #MAX_TEXT_LENGTH
     */
    private void setVariableCount(String charSequence) {
        // Without variables the label is the bare number: 30 characters leave 110. With variables
        // the substituted length is subtracted and shown through a format string.
        int remainingVariableCount = MAX_TEXT_LENGTH;

        // test if the entered text contains a variable definition
        // else string length of charsequence
        if (charSequence != null) {
            // Null text leaves the label unchanged.
            if (CdsVariableHelper.isCdsVariableDefinitionIncluded(charSequence) &&
                    !charSequence.isEmpty()) {
                remainingVariableCount -=
                        mCdsVariableHelper.getTextLengthWithVariableSubstitution(charSequence,
                                mExtractedCdsVariablePositions);
                String variableCountText = "";
                // The singular string is used only when exactly one character remains; 0 and
                // negative values use the plural one.
                if (remainingVariableCount != 1) {
                    variableCountText = String.format(getResources()
                            .getString(
                                    R.string.SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_VARIABLES_PLURAL1),
                            String.valueOf(remainingVariableCount));
                } else {
                    variableCountText = String.format(getResources()
                            .getString(
                                    R.string.SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_VARIABLES_SINGULAR),
                            String.valueOf(remainingVariableCount));
                }
                mTextVariableCount.setText(variableCountText);
            } else {
                // common number of remaining characters
                remainingVariableCount -= charSequence.length();
                mTextVariableCount.setText(String.valueOf(remainingVariableCount));
            }
        }
    }

    private void saveOrUpdatePostTemplate() {
        // Empty text stores nothing, while callers still navigate away.
        String text = mPostTemplateEditText.getText().toString();
        if (!text.isEmpty()) {
            mSelectedPostTemplate.setText(text);
            // An edited resource-backed template loses its resource id, so the stored text is
            // shown from then on.
            if (mIsTextChanged) {
                // set this flag to null if changed text , make it a user
                // defined text.
                mSelectedPostTemplate.setTextRid(null);
            }
            // A negative id means the template is new; zero or above updates the existing row.
            if (mSelectedPostTemplate.getId() < 0) {
                mSelectedPostTemplate.setSortOrder(0);
                // new post templates are put at the top of the list, the
                // existing ones are moved down
                List<PostTemplate> templates =
                        mPostTemplateDao.getAllOrdered(getApplicationContext());
                // The other templates are renumbered only when the insert succeeds. A at 0 and B
                // at 1 become 1 and 2, under the new template at 0.
                if (mPostTemplateDao.insert(mSelectedPostTemplate) != -1) {
                    int sortOrder = 1;
                    for (PostTemplate post : templates) {
                        post.setSortOrder(sortOrder);
                        mPostTemplateDao.update(post);
                        sortOrder++;
                    }
                } else {
                    sLogger.e("db error: saveOrUpdatePostTemplate failed");
                }
            } else {
                // An existing template keeps its sort order and only its fields are written back.
                mPostTemplateDao.update(mSelectedPostTemplate);
            }
        }
    }

    /**
     * Check if a index is within a CDS variable range and is allowed to change
     * indexes.
     *
     * @param index the text index to check
     * @return true if between start and end position and not first or last
     *         position, false otherwise.
     */
    private boolean isIndexInCdsVariableRange(int index) {
        // For a variable at 10 to 16, index 10 gives true and 16 gives false. Index 0 and the text
        // length always give false, even inside a range.
        boolean inVarRange = false;
        if (mExtractedCdsVariablePositions == null) {
            return inVarRange;
        }
        if (index == 0 || index == mPostTemplateEditText.getText().length()) {
            return inVarRange;
        }
        // check for all existing positions (is between start/end) and status
        for (CdsVariablePositionPair postionPair : mExtractedCdsVariablePositions) {
            if (index >= postionPair.getStartIndex() && index < postionPair.getEndIndex()) {
                inVarRange = true;
            }
        }
        return inVarRange;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        // Finishing on every stop means this editor is never kept in the back stack, so each
        // return to it creates a new instance through onCreate.
        super.onStop();
        finish();
    }
}
