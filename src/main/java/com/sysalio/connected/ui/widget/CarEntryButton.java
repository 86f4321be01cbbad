package com.sysalio.connected.ui.widget;

/**
 * The CarEntryButton can be used to trigger another app. If the user clicks on the CarEntryButton
 * the app to trigger will be launched.
 * <p/>
 * To set the app which will be triggered by an entry button the function {@link
 * #setCarApplication(String)} must be used. To get an OnClickedEvent
 * {@link CarButton.OnClickListener}.
 * <p/>
 * An entryApp has a text and an icon. To shortly describe the content of the triggered app one or
 * both of this features can be used.
 * <p/>
 * IMPORTANT <br/>
 * EntryButton can only be used for apps. To start a playlist CarEntryPlaylistButton must be used.
 *
 */
public class CarEntryButton extends CarButton {

    /**
     * This stays null until setCarApplication is called.
     */
    private String mAppName;

    /**
     * Allows to define a messages as app to trigger when the user clicks on the CarEntryButton.
     *
     * @param appName the name of the app to set. This app must be installed on the phone.
     */
    public void setCarApplication(String appName) {
        mAppName = appName;
    }

    /**
     * Any inherited code that calls getAppName() gets the target app name instead of the inherited
     * value. It is null before setCarApplication is called.
     */
    @Override
    protected String getAppName() {
        return mAppName;
    }

    /**
     * Class used to create a CarEntryButton from code.
     */
    public static class Builder extends CarButton.Builder {
        @Override
        public CarEntryButton build() {
            return new CarEntryButton(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * The app name is not set by the builder. It must be set with setCarApplication after build().
     */
    private CarEntryButton(Builder builder) {
        super(builder);
    }
}
