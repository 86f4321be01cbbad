package com.sysalio.connected.ui.widget;

/**
 * The CarConfigurableInput is used to provide a widget to receive a text input from the user.
 * <p>
 * A fade out point defines the length of the text input which is displayed by the widget, depending
 * on the current head unit. In case the text is longer than the fade out point, the beginning of
 * the text is cut and appears with fading. By default, the end of the text is therefore displayed.
 * When the user starts the input, he must type on his smartphone the text. He doesn't have to give
 * any confirmation announce, he can type and even delete the input. As soon as the user terminates
 * the input or when he switches to another rotary selection on the CarInput, the state of the
 * CarInput will go back to a non input state showing its default text.
 * <p/>
 * <b>IMPORTANT</b> <br/>
 * The CarConfigurableInput can be used in two different modes: Telephone and Numbers. The
 * CarConfigurableInput is in Telephone mode by default. For instance, this mode can be used if the
 * app needs to enter a phone number. In this case, a single press on an 'alphacharacter' key fills
 * the input with the corresponding number; a second short press uncovers the first letter(s) of the
 * corresponding letters and then the number. By holding it longer, there comes a next window with
 * all letters.
 * <p>
 * In Numbers mode the CarConfigurableInput creates a numeric view to complete a bigger finger touch
 * area for the widget.
 * <p>
 * The CarConfigurableInput can also be displayed in password mode, as CarInput. The characters
 * entered are displayed as asterisks overlaid on the selected CarConfigurableInput. There is also
 * given the possibility to enable the visible mode in password in order to see what is typed. To
 * enable the user to see what is entered in the password field a user can activate the show_pwd
 * button to show the text typed for a few seconds.
 * <p/>
 *
 * @see CarInput
 */
public class CarConfigurableInput extends CarInput {

    /** Defines charset mode. */
    public enum CharsetMode {
        /** Representation mode for numbers only. */
        NUMBERS,

        /** Telephone mode for telephone numbers. */
        TELEPHONE
    }

    /**
     * This holds the raw index from the builder and is never validated.
     */
    private final int mCharsetIndex;
    private final boolean mPasswordMode;

    /**
     * Gets the charset mode.
     *
     * @return the charset mode.
     */
    public CharsetMode getCharsetMode() {
        // Only 1 maps to NUMBERS. Every other value, including the default 0, gives TELEPHONE.
        return (mCharsetIndex == 1) ? CharsetMode.NUMBERS : CharsetMode.TELEPHONE;
    }

    /**
     * Method to verify the password mode.
     *
     * @return true if password mode is enabled, otherwise false.
     */
    public boolean isPasswordMode() {
        return mPasswordMode;
    }

    /** Builder to create a CarConfigurableInput. */
    public static class Builder extends CarInput.Builder {
        /**
         * The default 0 gives TELEPHONE mode.
         */
        private int mCharsetIndex;
        private boolean mPasswordMode;

        /**
         * Defines the charset mode. Supported modes are: Numbers or Telephone.
         *
         * @param val Charset mode type.
         * @return the builder itself.
         */
        public Builder charsetIndex(int val) {
            // Any int is accepted. Values other than 1 behave as TELEPHONE.
            mCharsetIndex = val;
            return this;
        }

        /**
         * Defines if the widget is configured to work with password.
         *
         * @param val - True if the password mode is enabled, otherwise false.
         * @return the builder itself.
         */
        public Builder passwordMode(boolean val) {
            mPasswordMode = val;
            return this;
        }

        @Override
        public CarConfigurableInput build() {
            return new CarConfigurableInput(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * This constructor is private. Instances are created only through Builder.build().
     */
    private CarConfigurableInput(Builder builder) {
        super(builder);
        mCharsetIndex = builder.mCharsetIndex;
        mPasswordMode = builder.mPasswordMode;
    }
}
