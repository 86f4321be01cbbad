package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.ModelType;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.google.common.base.Preconditions;

import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * The gauge component defines the possible range and step rate of value
 * selection, for example for setting the temperature or the fan speed. It may
 * be represented in different ways on different head units.
 * 
 */
public class CarGauge extends CarWidget {

    /**
     * Builder for creating new CarGauge instances.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Kept as the object, not only its id, because setValue, getMin, getMax and the notify
         * methods read its type and range.
         */
        Model mModel;

        /**
         * Ids that are never set stay 0, the int default, and are passed to the adapter unchanged.
         */
        int mTextModelId;

        int mImageModelId;

        int mOnSelectedActionId;

        int mOnChangingActionId;

        /**
         * Set a data model of {@link ModelType.GAUGE} type.
         * 
         * @param val
         *            model
         * @return this
         */
        public Builder model(Model val) {
            mModel = val;
            return this;
        }

        /**
         * Set a data model of {@link ModelType.TEXT} type.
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
         * Set a data model of {@link ModelType.IMAGE} type.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder imageModel(int val) {
            mImageModelId = val;
            return getThis();
        }

        /**
         * Action id to be called when the user selects a value for this gauge.
         * 
         * @param val
         *            action id
         * @return this
         */
        public Builder action(int val) {
            mOnSelectedActionId = val;
            return this;
        }

        /**
         * Action id to be called when the user opted to change the value for
         * this gauge.
         * 
         * @param val
         *            action id
         * @return this
         */
        public Builder changeAction(int val) {
            mOnChangingActionId = val;
            return this;
        }

        /**
         * Create a CarGauge instance from this builder.
         * 
         * @return the CarGauge instance that has been built
         */
        public CarGauge build() {
            return new CarGauge(this);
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

    private final int mModelId;

    private final Model mModel;

    private final int mTextModelId;

    private final int mImageModelId;

    private final int mOnSelectedActionId;

    private final int mOnChangingActionId;

    private OnValueChangingListener mOnValueChangingListener;

    private OnValueSelectedListener mOnValueSelectedListener;

    /**
     * One listener serves both action ids and is registered by both setters; onAction tells the
     * two apart by actionId.
     */
    private final OnActionListener mOnActionListener =
            new OnActionListener() {

                @Override
                public void onAction(int actionId,
                        Map<Byte, Object> arguments) {
                    Byte selectedValueType =
                            RhmiParameterType.ACTION_PARAM_SELECTEDVALUE.toByte();
                    // If the argument map is null or has no selected-value entry, nothing is
                    // logged and no listener is called.
                    if (arguments != null
                            && arguments.containsKey(selectedValueType)) {

                        // Stays 0 when the argument has any other type, and the listener is still
                        // called with 0.
                        int value = 0;

                        try {
                            Object argument =
                                    arguments.get(selectedValueType);
                            // Byte, Short and Integer are widened to int; any other type is only
                            // logged.
                            if (argument instanceof Byte) {
                                value = (Byte) argument;
                            } else if (argument instanceof Short) {
                                value = (Short) argument;
                            } else if (argument instanceof Integer) {
                                value = (Integer) argument;
                            } else {
                                logger.d("Unknown argument Type");
                            }
                        } catch (ClassCastException e) {
                            logger.d("Unknown argument Type. Exception description: %s",
                                    e.getMessage());
                        }

                        logger.d("Gauge value: %d", value);

                        // The selected id is tested first. If both ids are equal (both default to
                        // 0 when unset), only the value-selected listener fires.
                        if (actionId == mOnSelectedActionId) {
                            notifyOnValueSelected(value);
                        } else if (actionId == mOnChangingActionId) {
                            notifyOnValueChanging(value);
                        }
                    }
                }
            };

    /**
     * Creates a CarGauge from the given builder.
     * 
     * @param builder
     *            builder
     */
    CarGauge(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        // 0 stands for "no model" here. mModel stays null, so checkModel still reports the missing
        // model.
        mModelId = builder.mModel == null ? 0 : builder.mModel.getId();
        mModel = builder.mModel;
        mTextModelId = builder.mTextModelId;
        mImageModelId = builder.mImageModelId;
        mOnSelectedActionId = builder.mOnSelectedActionId;
        mOnChangingActionId = builder.mOnChangingActionId;
    }

    /**
     * Set a listener on value changing.
     * 
     * @param l
     *            OnValueChangingListener
     * 
     * @throws IllegalStateException
     *             if the CarGauge was not added to CarUi or the application has
     *             not yet entered the {@link ApplicationState#FOREGROUND}
     *             state.
     * 
     */
    public void setOnValueChangingListener(OnValueChangingListener l)
            throws IllegalStateException {
        // The lookup and the registration run before the field is set, so if either throws, the
        // previous listener stays. Registration also happens for a null listener;
        // notifyOnValueChanging then skips the call.
        RhmiActionDispatcher dispatcher =
                (RhmiActionDispatcher) Services.getInstance(getAppName(),
                        "RhmiActionDispatcher");

        dispatcher.addActionListener(mOnChangingActionId, mOnActionListener);

        mOnValueChangingListener = l;
    }

    /**
     * Set listener on value selected.
     * 
     * @param l
     *            OnValueSelectedListener
     * @throws IllegalStateException
     *             if the CarGauge was not added to CarUi or the application has
     *             not yet entered the {@link ApplicationState#FOREGROUND}
     *             state.
     */
    public void setOnValueSelectedListener(OnValueSelectedListener l)
            throws IllegalStateException {
        RhmiActionDispatcher dispatcher =
                (RhmiActionDispatcher) Services.getInstance(getAppName(),
                        "RhmiActionDispatcher");
        // Same order as in setOnValueChangingListener: the listener is stored only after
        // registration succeeds.
        dispatcher.addActionListener(mOnSelectedActionId, mOnActionListener);

        mOnValueSelectedListener = l;
    }

    /**
     * Sets the current value of the gauge.
     * 
     * @param value
     *            the value; for date and time models a time in milliseconds
     * 
     * @throws IllegalArgumentException
     *             if value is not between the minimum and maximum
     * @throws CarUiException
     *             if a model different than a {@link ModelType#GAUGE} model was
     *             defined.
     */
    public void setValue(long value) throws IllegalArgumentException
            , CarUiException {

        // DATE and TIME values are millisecond timestamps and skip the range test. The message
        // arguments getMin() and getMax() are evaluated before checkArgument runs. So checkModel
        // runs on every call, and a model that is not a GaugeModel raises CarUiException, date and
        // time included.
        Preconditions
                .checkArgument(mModel.getType() == ModelType.DATE
                        || mModel.getType() == ModelType.TIME
                        || (getMin() <= value && value <= getMax()),
                        "Value=%s is out of range [%s, %s]", value,
                        getMin(), getMax());

        // This cast loses nothing for gauge values, which the check above bounds by the int min
        // and max. Date and time values are replaced below by their packed form.
        int intValue = (int) value;

        if (mModel.getType() == ModelType.DATE) {

            intValue = convertDateBack(value);

        } else if (mModel.getType() == ModelType.TIME) {

            intValue = convertTimeBack(value);
        }

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        // Sent under mModelId, which is 0 when no model was given.
        adapterWrapper.updateGaugeModel(mModelId, intValue);
    }

    /**
     * Set an image to be displayed in the middle of the gauge, for example a
     * bitmap with an icon.
     * 
     * @param image
     *            The bitmap
     * @throws CarUiException
     *             if no model was defined
     */
    public void setImage(InputStream image) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(mImageModelId, image);
    }

    /**
     * Set an image to be displayed in the middle of the gauge, for example a
     * resource with an icon.
     * 
     * @param image
     *            The resource in byte[] format
     * @throws CarUiException
     *             if no model was defined
     */
    public void setImage(byte[] image) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(mImageModelId, image);
    }

    /**
     * Set an image to be displayed in the middle of the gauge, for example a
     * resource with an icon.
     * 
     * @param imageId
     *            The image id
     */
    public void setImage(int imageId) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateImageIdModel(mImageModelId, imageId);
    }

    /**
     * Set a text to be displayed in the middle of the gauge, for example the
     * title.
     * 
     * @param text
     *            the text string
     */
    public void setText(String text) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateDataModel(mTextModelId, text);
    }

    /**
     * Set a text to be displayed in the middle of the gauge, for example the
     * title.
     * 
     * @param textId
     *            the text id
     */
    public void setText(int textId) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateTextIdModel(mTextModelId, textId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDebugString() {
        String debug = super.toDebugString();

        debug += " model = " + mModelId + "\n";
        debug += " textModel = " + mTextModelId + "\n";
        debug += " imageModel = " + mImageModelId + "\n";
        debug += " action = " + mOnSelectedActionId + "\n";
        debug += " changeAction = " + mOnChangingActionId + "\n";

        return debug;
    }

    /**
     * Converts to milliseconds only for DATE and TIME models, and only when a listener is set.
     */
    private void notifyOnValueSelected(int value) {
        long calValue = value;

        if (mOnValueSelectedListener != null) {
            if (mModel.getType() == ModelType.DATE) {

                calValue = convertDate(value);

            } else if (mModel.getType() == ModelType.TIME) {

                calValue = convertTime(value);
            }

            mOnValueSelectedListener.onValueSelected(this, calValue);
        }
    }

    private void notifyOnValueChanging(int value) {
        long calValue = value;

        if (mOnValueChangingListener != null) {

            if (mModel.getType() == ModelType.DATE) {

                calValue = convertDate(value);

            } else if (mModel.getType() == ModelType.TIME) {

                calValue = convertTime(value);
            }

            mOnValueChangingListener.onValueChanging(this, calValue);
        }
    }

    // Packed date: day in bits 0-7, month in bits 8-15, year in bits 16-31
    private long convertDate(int date) {
        byte day = (byte) (date & 0x000000FF);
        byte month = (byte) ((date & 0x0000FF00) >> 8);
        short year = (short) ((date & 0xFFFF0000) >> 16);

        // GregorianCalendar takes the month 0-based, the same base that Calendar.MONTH yields in
        // convertDateBack, so packing and unpacking agree. The result is local midnight in the
        // default time zone.
        Calendar cal = new GregorianCalendar(year, month, day);

        return cal.getTimeInMillis();
    }

    private int convertDateBack(long value) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(value);

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        // Example: year 1, month index 1, day 1 packs to 65536 + 256 + 1 = 65793.
        return (month << 8) | day | (year << 16);
    }

    // Packed time: hours in bits 0-7, minutes in bits 8-15
    private long convertTime(long value) {
        // Only the low 16 bits are read; any higher bits of value are ignored.
        byte hours = (byte) (value & 0x00000000000000FF);
        byte minutes = (byte) ((value & 0x000000000000FF00) >> 8);

        // The calendar date is fixed. Only hour and minute carry meaning, and convertTimeBack
        // reads nothing else. The default time zone applies.
        Calendar cal =
                new GregorianCalendar(1970, 1, 1, hours, minutes, 0);

        return cal.getTimeInMillis();
    }

    private int convertTimeBack(long value) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(value);

        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);

        // HOUR_OF_DAY runs from 0 to 23. Example: 14:30 packs to 14 | (30 << 8) = 7694.
        return hours | (minutes << 8);
    }

    /**
     * Throws CarUiException through checkModel when the model is null or not a GaugeModel.
     */
    private int getMin() {
        checkModel();
        return ((GaugeModel) mModel).getMin();
    }

    private int getMax() {
        checkModel();
        return ((GaugeModel) mModel).getMax();
    }

    /**
     * @throws CarUiException
     *             if no model or a model other than a gauge model is defined
     */
    private void checkModel() throws CarUiException {
        if (mModel == null) {
            throw new CarUiException(
                    "No model defined for the CarGauge component. Component id = "
                            + getId());
        }
        if (!(mModel instanceof GaugeModel)) {
            throw new CarUiException(
                    "Wrong model type defined for a CarGauge component. Component id = "
                            + getId() + " Model id = " + mModelId);
        }
    }

    public interface OnValueChangingListener {

        /**
         * Callback interface invoked while the value is changing.
         * 
         * @param gauge
         *            The gauge that emitted the value
         * @param value
         *            The selected value
         */
        public void onValueChanging(CarGauge gauge, long value);
    }

    public interface OnValueSelectedListener {
        /**
         * Callback interface invoked when value has been selected. Called
         * typically when the user confirms the selection.
         * 
         * @param gauge
         *            The gauge that emitted the value
         * @param value
         *            The selected value
         */
        public void onValueSelected(CarGauge gauge, long value);
    }

}
