package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.ui.CarActivity;

import java.util.Map;

/**
 * Abstract class for Widget creation.
 */
public abstract class CarWidget {
    /**
     * setAlignment sends the ordinal, so the declaration order is the value the car receives.
     * Reordering or inserting entries changes that value.
     */
    public enum Alignment {
        LEFT_TOP, CENTER_TOP, RIGHT_TOP, LEFT_CENTER, CENTER_CENTER, RIGHT_CENTER, LEFT_BOTTOM, CENTER_BOTTOM, RIGHT_BOTTOM
    }

    /**
     * setCuttingStyle sends the ordinal, so the declaration order must stay as it is.
     */
    public enum CuttingStyle {
        DOTS, NO_CUTTING, WORDS_DOTS, BACKWARDS_DOTS, WORDS_AUTO_STATIC_TEXT, WORDS_AUTO_DYNAMIC_TEXT
    }

    /**
     * Parent activity of the widget.
     */
    protected CarActivity mParent;

    /**
     * Widgets id.
     */
    private final int mId;

    /**
     * Widget text.
     */
    protected String mText;


    /**
     * List of child widgets.
     */
    private final RhmiObjects<CarWidget> mChildren;
    /**
     * Property bag for the widget. Its listener updates the known states of the widget once the
     * properties are complete.
     */
    private PropertyBag mPropertyBag;
    /**
     * Current alignment of the widget.
     */
    private Alignment mAlignment;
    /**
     * Is widget bookmarkable.
     */

    private boolean mIsBookmarkable;
    /**
     * Cursor width of the widget.
     */

    private int mCursorWidth;
    /**
     * Widget's cutting style.
     */

    private CuttingStyle mCuttingStyle;

    /**
     * true if widget is enabled, false - otherwise.
     */

    private boolean mIsEnabled;
    /**
     * Widgets height.
     */
    private int mHeight;
    /**
     * Widget has a background.
     */

    private boolean mHasBackground;
    /**
     * Widget's position on x axis.
     */

    private int mPositionX;
    /**
     * Widget's position on y axis.
     */
    private int mPositionY;
    /**
     * Widget's speakable level.
     */
    private Speakable mSpeakable;
    /**
     * Is widget selectable.
     */
    private boolean mIsSelectable;
    /**
     * Is widget speed lockable.
     */
    private boolean mIsSpeedLockable;
    /**
     * Widget's tab stop offset.
     */
    private int mTabStopOffset;

    /**
     * Widget visibility.
     */
    private boolean mIsVisible;
    /**
     * Widget's width.
     */

    private int mWidth;

    /**
     * Creates a widget.
     *
     * @param id          Widgets id.
     * @param text        Widgets text.
     * @param propertyBag Widgets properties, may be null.
     */
    protected CarWidget(final int id, final String text,
                        final PropertyBag propertyBag) {
        // Id and text are assigned before setProperties, which only attaches a listener and reads
        // nothing yet.
        mId = id;
        mText = text;
        mChildren = new RhmiObjects<CarWidget>();
        // With a null bag, the cached flags stay false and the speakable level stays null until a
        // setter is called.
        setProperties(propertyBag);
    }

    /**
     * Getting Widget's id.
     *
     * @return Widgets id.
     */
    public int getId() {
        return mId;

    }

    /**
     * See description of {@link #setEnabled(boolean)}.
     *
     * @return is enabled.
     */
    public boolean isEnabled() {
        return mIsEnabled;
    }

    /**
     * Method to disable/enable CarWidget.
     *
     * @param isEnabled true for button is enabled, false - otherwise.
     */
    public void setEnabled(boolean isEnabled) {
        // Every setter in this class stores the value locally first and then pushes it to the car.
        // A missing parent throws after the field has already changed.
        mIsEnabled = isEnabled;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.ENABLED, mIsEnabled);
    }

    /**
     * Returns Selectable property of this CarWidget.
     *
     * @return true if widget is selectable, false - otherwise.
     */
    public boolean isSelectable() {
        return mIsSelectable;
    }

    /**
     * Set Selectable property of this CarWidget.
     *
     * @param isSelectable new Selectable state of this button.
     */
    public void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.SELECTABLE, mIsSelectable);
    }

    /**
     * See description of {@link #setVisible(boolean)}.
     *
     * @return is visible.
     */

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Method to change widget's visibility.
     *
     * @param visible is visible.
     */

    public void setVisible(boolean visible) {
        mIsVisible = visible;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.VISIBLE, mIsVisible);
    }

    /**
     * Get widget's alignment.
     *
     * @return Alignment.
     */
    Alignment getAlignment() {
        return mAlignment;
    }

    /**
     * Set's widget's alignment.
     *
     * @param alignment Alignment.
     */

    public void setAlignment(Alignment alignment) {
        // A null alignment throws on ordinal() after the field has already been set to null.
        mAlignment = alignment;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.ALIGNMENT, mAlignment.ordinal());
    }

    /**
     * See description of {@link #setBookmarkable(boolean)} .
     *
     * @return isBookmarkable.
     */

    boolean isBookmarkable() {
        return mIsBookmarkable;
    }

    /**
     * Set's state of bookmarkable.
     *
     * @param bookmarkable New state of Bookmarkable.
     */

    void setBookmarkable(boolean bookmarkable) {
        mIsBookmarkable = bookmarkable;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.BOOKMARKABLE, mIsBookmarkable);
    }

    /**
     * Gets cursor width.
     *
     * @return Cursor width.
     */

    int getCursorWidth() {
        return mCursorWidth;
    }

    /**
     * Sets cursor width.
     *
     * @param width Cursor.
     */

    void setCursorWidth(int width) {
        mCursorWidth = width;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.CURSOR_WIDTH, mCursorWidth);
    }

    /**
     * Getting CuttingStyle of this widget.
     *
     * @return CuttingStyle
     */

    CuttingStyle getCuttingStyle() {
        return mCuttingStyle;
    }

    /**
     * Setting CuttingStyle of this widget.
     *
     * @param cuttingStyle CuttingStyle
     */

    public void setCuttingStyle(CuttingStyle cuttingStyle) {
        // A null cutting style throws on ordinal() after the field has already been assigned.
        mCuttingStyle = cuttingStyle;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.CUTTYPE, mCuttingStyle.ordinal());
    }

    /**
     * Getting height of this widget.
     *
     * @return height.
     */

    int getHeight() {
        return mHeight;
    }

    /**
     * Set's height of this widget.
     *
     * @param heigth height.
     */

    public void setHeight(int heigth) {
        mHeight = heigth;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.HEIGHT, mHeight);
    }

    /**
     * Method to set the background visibility.
     *
     * @param show {@code true} would show the background of the button. {@code false} means
     *             transparent.
     */
    void showBackground(boolean show) {
        mHasBackground = show;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.BACKGROUND, mHasBackground);
    }

    /**
     * Gets the background visibility.
     *
     * @return {@code true} if the background is visible , {@code false} means transparent.
     */
    boolean hasBackground() {
        return mHasBackground;
    }

    /**
     * Gets Position X.
     *
     * @return position on X.
     */
    int getPositionX() {
        return mPositionX;
    }

    /**
     * Set's Position x of this widget.
     *
     * @param pos new position on x.
     */

    public void setPositionX(int pos) {
        mPositionX = pos;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.POSITION_X, mPositionX);
    }

    /**
     * Gets Position Y.
     *
     * @return position on y.
     */
    int getPositionY() {
        return mPositionY;
    }

    /**
     * Set's Position Y of this widget.
     *
     * @param pos position on y.
     */

    public void setPositionY(int pos) {
        mPositionY = pos;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.POSITION_Y, mPositionY);
    }

    /**
     * Returns Speakable level of the Widget.
     *
     * @return Speakable level.
     */

    Speakable isSpeakable() {
        return mSpeakable;
    }

    /**
     * Sets Speakable level for the Widget.
     *
     * @param speakable new Speakable level.
     */

    void setSpeakable(Speakable speakable) {
        // A null speakable level throws on ordinal(). The wire value depends on the enum's
        // declaration order.
        mSpeakable = speakable;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.SPEAKABLE, mSpeakable.ordinal());
    }

    /**
     * Gets width.
     *
     * @return width
     */
    int getWidth() {
        return mWidth;
    }

    /**
     * Set's width of this widget.
     *
     * @param width new width.
     */

    public void setWidth(int width) {
        // Sends the parameter itself, which is the same value just stored in mWidth.
        mWidth = width;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.WIDTH, width);
    }

    /**
     * Gets speed lock property state.
     *
     * @return speed lockable property of this widget.
     */

    boolean getSpeedLockable() {
        return mIsSpeedLockable;
    }

    /**
     * Set's speed lockable property state.
     *
     * @param lockable speed lockable property of this widget.
     */

    void setSpeedLockable(boolean lockable) {
        mIsSpeedLockable = lockable;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.SPEEDLOCK, mIsSpeedLockable);
    }

    /**
     * Gets tab stop offset.
     *
     * @return offset of this widget.
     */

    int getTabstopOffset() {
        return mTabStopOffset;
    }

    /**
     * Set's Tabstop offset.
     *
     * @param offset offset of this widget.
     */
    void setTabstopOffset(int offset) {
        mTabStopOffset = offset;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.TABSTOPOFFSET, mTabStopOffset);
    }

    /**
     * Getting Widgets text.
     *
     * @return Widget text.
     */
    public String getText() {
        return mText;
    }

    /**
     * Debug String.
     *
     * @return String.
     */

    public String toDebugString() {
        // Subclasses append their own lines to this base text, which holds the simple class name,
        // id and text, each field ending in a newline.
        String debug = " " + this.getClass().getSimpleName();
        debug += " id = " + getId() + "\n";
        debug += " text = " + getText() + "\n";
        return debug;
    }

    /**
     * Returns true if this Widget has children(in RHMI).
     *
     * @return true if has children, false otherwise.
     */
    public boolean hasChildren() {
        // True only when addChild has been called at least once.
        return mChildren.size() > 0;
    }

    /**
     * Adds child to this Widget.
     *
     * @param child child to add.
     */
    public void addChild(CarWidget child) {
        mChildren.addObject(child);
    }

    /**
     * Gets children from this Widget.
     *
     * @return children.
     */
    public Map<Integer, CarWidget> getChildren() {
        return mChildren.getAll();

    }

    /**
     * Sets parent for this Widget.
     *
     * @param parent Parent of this widget.
     */
    public void setParent(CarActivity parent) {
        // Must be called before any setter or setText, because they all resolve the adapter
        // through getAppName.
        mParent = parent;
    }

    /**
     * Get the application name to which this app is valid.
     *
     * @return application name
     */
    protected String getAppName() {
        // Throws NullPointerException if setParent has not been called yet.
        return mParent.getCarApplication().getApplicationName();
    }

    /**
     * Set property bag for listening RHMI values.
     *
     * @param propertyBag property bag, ignored if null.
     */

    private void setProperties(PropertyBag propertyBag) {
        // A null bag leaves mPropertyBag null and attaches no listener.
        if (propertyBag == null) {
            return;
        }
        mPropertyBag = propertyBag;
        mPropertyBag.setOnPropertyBagListener(new PropertyBag.OnPropertyBagListener() {

            @Override
            public void onCompete() {
                // Only visibility, enabled, selectable, bookmarkable, speed lock and speakable are
                // refreshed from the car. Alignment, sizes, positions and cutting style keep their
                // local values.
                mIsVisible = mPropertyBag
                        .getBooleanValue(RhmiPropertyType.VISIBLE);

                mIsEnabled = mPropertyBag
                        .getBooleanValue(RhmiPropertyType.ENABLED);
                mIsSelectable = mPropertyBag
                        .getBooleanValue(RhmiPropertyType.SELECTABLE);

                mIsBookmarkable = mPropertyBag
                        .getBooleanValue(RhmiPropertyType.BOOKMARKABLE);
                mIsSpeedLockable = mPropertyBag
                        .getBooleanValue(RhmiPropertyType.SPEEDLOCK);

                // An unknown int from the bag turns the cached speakable level into null.
                mSpeakable = Speakable.readFromInt(mPropertyBag
                        .getIntValue(RhmiPropertyType.SPEAKABLE));

            }
        });

    }

    /**
     * Speakable enumeration.
     * <p/>
     */
    public enum Speakable {
        /**
         * the sentence will not be read in case the view was activated by TTS.
         */
        NOT_SPEAKABLE,
        /**
         * declares that the text will be read in case the view was activated by TTS.
         */
        LOCALLY_SPEAKABLE,
        /**
         * declares that the text will be read in any case (even if other active views declare NONE
         * or LOCAL).
         */
        GLOBALLY_SPEAKABLE;

        /**
         * Read speakable.
         *
         * @param id Speakable id.
         * @return Speakable, or null for an unknown id.
         */
        static Speakable readFromInt(int id) {
            Speakable speakable = null;
            // The mapping matches the declaration order, so 0 gives NOT_SPEAKABLE, 1 gives
            // LOCALLY_SPEAKABLE and 2 gives GLOBALLY_SPEAKABLE. This keeps it consistent with the
            // ordinal sent by setSpeakable.
            switch (id) {
                case 0:
                    speakable = Speakable.NOT_SPEAKABLE;
                    break;
                case 1:
                    speakable = Speakable.LOCALLY_SPEAKABLE;
                    break;

                case 2:
                    speakable = Speakable.GLOBALLY_SPEAKABLE;
                    break;
            }
            // Any id outside 0 to 2, including negative ids, returns null instead of throwing.
            return speakable;
        }
    }
}
