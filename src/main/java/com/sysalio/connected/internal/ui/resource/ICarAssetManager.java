package com.sysalio.connected.internal.ui.resource;

import android.os.Environment;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.CarAssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface ICarAssetManager extends CarAssetManager {

    /**
     * Directory name of the common resources.
     */
    public static final String CAR_COMMON_RESOURCES_DIR = "common_resources";

    /**
     * Directory name of the shared resources of the SDK.
     */
    public static final String CAR_SDK_DIR = "shared";

    /**
     * Directory name of the car application bundle.
     */
    public static final String CAR_APPLICATION_DIR = "carapplications";

    /**
     * Directory name used for third-party applications.
     */
    public static final String THIRDPARTY_APP_ID = "thirdparty";

    /**
     * Directory name of bmwi resources dir.
     */
    public static final String BMWI_RESOURCES_DIR = "bmwi";

    /**
     * Directory name of mini resources dir.
     */
    public static final String MINI_RESOURCES_DIR = "mini";

    /**
     * Directory name of bmw resources dir.
     */
    public static final String BMW_RESOURCES_DIR = "bmw";

    /**
     * Directory name of common resources dir.
     */
    public static final String COMMON_RESOURCES_DIR = "common";

    /**
     * Path of text database file.
     */
    static final String TEXT_DB_FILE = "texts.zip";

    /**
     * Path of image database file.
     */
    static final String IMAGE_DB_FILE = "images.zip";

    /**
     * Pattern for numbered image database file.
     */
    static final String NUMBERED_IMAGE_DB_PATTERN = "images-%d.zip";

    /**
     * Path for resource path (images+text database).
     */
    static final String RHMI_DIR = "rhmi";

    /**
     * Name of mainfest json file.
     */
    static final String MANIFEST_JSON_FILE = "Manifest.json";

    /**
     * Name of app info json file.
     */
    static final String APP_INFO_JSON_FILE = "app.json";

    /**
     * File name of the gui description file.
     */
    static final String GUI_DESCRIPTION_FILE = "ui_description.xml";

    /**
     * Icon file name.
     */
    static final String ICON_FILE = "icon.png";

    /**
     * App Icon file name.
     */
    static final String APP_ICON_FILE = "icon.png";

    /**
     * Stringified sysalio resources dir.
     */
    static final String SYSALIO_RESOURCES_DIR = Environment.getExternalStorageDirectory()
            .getPath()
            + "/sysalio/";

    /**
     * Opens the GUI description file.
     * <p>
     * This function works like the <code>open</code> method of the Android <code>AssetManager</code>
     * class. Note, however, that the <code>InputStream</code> returned from this method should be
     * closed by the caller when no longer needed.
     * </p>
     * 
     * @return An <code>InputStream</code> for reading the contents of the GUI description file.
     * @throws IOException
     *             If the asset file cannot be opened.
     * @see <code>android.content.res.AssetManager</code>
     */
    InputStream openGuiDescriptionFile() throws IOException;

    /**
     * Opens all text database files of the application.
     * <p>
     * This method tries to open all text database files of the application using an
     * <code>AssetManager</code>. Note, however, that the contained input streams must be closed by
     * the caller of this function.
     * </p>
     * <p>
     * Sample:
     * 
     * <pre>
     * List&lt;InputStream&gt; streams = assetManager.openTextDbFiles();
     * try {
     *   // do something
     * } finally {
     *   for(InputStream is : streams) {
     *     IOHelper.closeSilently(is);
     *   }
     * }
     * </pre>
     * 
     * @return A list of opened database files, which must be closed by the caller when no longer
     *         needed.
     * @throws IOException
     *             If the application text db files cannot be opened.
     * @see <code>android.content.res.AssetManager</code>
     */
    List<InputStream> openTextDbFiles() throws IOException;

    /**
     * Opens all image database files of the application.
     * <p>
     * This method tries to open all image database files of the application using an
     * <code>AssetManager</code>. Note, however, that the contained input streams must be closed by
     * the caller of this function.
     * </p>
     * <p>
     * Sample:
     * 
     * <pre>
     * List&lt;InputStream&gt; streams = assetManager.openImageDbFiles();
     * try {
     *   // do something
     * } finally {
     *   for(InputStream is : streams) {
     *     IOHelper.closeSilently(is);
     *   }
     * }
     * </pre>
     * 
     * @return A list of opened database files, which must be closed by the caller when no longer
     *         needed.
     * @throws IOException
     *             If the application image db files cannot be opened.
     * @see <code>android.content.res.AssetManager</code>
     */
    List<InputStream> openImageDbFiles() throws IOException;

    /**
     * Get the list of CarActivities which are contained in the applications manifest.
     * 
     * @return List of contained CarActivity (canonical) class names
     * @throws IOException
     *             If the manifest file (apps bundle package) cannot be opened.
     */
    List<String> getCarActivities() throws IOException;

    /**
     * Get the application class (application entry point) of the CarApplication.
     * 
     * @return The application class, or <code>null</code>
     * @throws ClassNotFoundException
     *             If application class cannot be found
     * @throws IOException
     *             If the manifest file (apps bundle package) cannot be opened.
     */
    Class<? extends CarApplication> getApplicationClass() throws ClassNotFoundException,
            IOException;

    /**
     * Get the content of the application info file (app.json).
     * 
     * @return The content of the application info file as String for parsing it, or null
     */
    String getCarApplicationInfo();

    /**
     * Returns the hash string of the application info.
     * 
     * @return String - the hash string of the application info.
     */
    String getCarApplicationHashString();

    /**
     * Get the icon of the CarApplication.
     * 
     * @return The data of the icon, or <code>null</code>.
     */
    byte[] getCarApplicationIcon();

    /**
     * Return the app icon of the CarApplication.
     * 
     * @return The data of the app icon, or <code>null</code>.
     */
    byte[] getCarApplicationAppIcon();

    /**
     * Get the main action of the CarApplication.
     * 
     * @return The main action, or null
     */
    String getCarApplicationMainAction();

    /**
     * Get the settings action of the CarApplication.
     * 
     * @return The settings action, or null
     */
    String getCarApplicationSettingsAction();

    /**
     * Get the initial status of the CarApplication.
     * 
     * @return The initial status, or null
     */
    String getCarApplicationInitialStatus();

}
