/*
 * Finds a car application's assets in the Android asset tree: manifest, app info, UI description,
 * text and image databases, and icons. Lookups go through application, brand, accessory-brand,
 * common and SDK directories. The constructor fixes the path prefixes from the application id and
 * reads the manifest once. Later lookups build full asset paths from those prefixes through
 * getAssetPath, getSdkAssetPath and getApplicationPath. Existence is tested by opening and closing
 * the asset, and the database openers can also serve a path from external storage. The brand is
 * read from the static Connected.sBrand and Connected.sAccessoryBrand on every call.
 */
package com.sysalio.connected.internal.ui.resource;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.util.IOHelper;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CarAssetManagerAndroid implements ICarAssetManager {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private final AssetManager mAssetManager;

    /**
     * Bundle root with a trailing separator, for example "carapplications/foo/"; app.json,
     * Manifest.json, the app icon and files passed to open() are resolved directly under it.
     */
    private final String mApplicationPath;

    /**
     * mApplicationPath plus the rhmi directory; the common and brand subdirectories sit below it.
     */
    private final String mResourcePath;

    /**
     * Resource root shared by every application: it is built only from constants, never from the
     * application id.
     */
    private final String mSdkResourcePath;

    private final String mCarApplicationId;

    private final String mGuiDescriptionFile;

    /**
     * Null when Manifest.json could not be opened; each manifest-backed getter checks this and
     * falls back to a default.
     */
    private ManifestJsonParser mManifestJsonParser;

    /**
     * The constructor of the asset manager.
     * 
     * @param context
     *            The context to get handle to the asset manager from.
     * @param carApplicationId
     *            The car application id to get access to.
     */
    public CarAssetManagerAndroid(final Context context, String carApplicationId) {
        // If this external-storage directory exists, the bundle root switches to the shared
        // third-party directory. For id "foo" the root is "carapplications/thirdparty/" in that
        // case, and "carapplications/foo/" otherwise.
        final File thirdPartyAppDir = new File(SYSALIO_RESOURCES_DIR + carApplicationId);

        mAssetManager = context.getAssets();

        mCarApplicationId = carApplicationId;

        if (thirdPartyAppDir.exists()) {
            mApplicationPath = CAR_APPLICATION_DIR + File.separator + THIRDPARTY_APP_ID
                    + File.separator;
        } else {
            mApplicationPath = CAR_APPLICATION_DIR + File.separator + carApplicationId
                    + File.separator;
        }

        mResourcePath = mApplicationPath + RHMI_DIR + File.separator;

        mSdkResourcePath = CAR_COMMON_RESOURCES_DIR + File.separator + CAR_SDK_DIR
                + File.separator + RHMI_DIR + File.separator;

        mGuiDescriptionFile = mResourcePath + GUI_DESCRIPTION_FILE;

        // The manifest is parsed once here. A missing manifest is only logged and is not fatal to
        // construction.
        try {
            mManifestJsonParser = new ManifestJsonParser(mAssetManager.open(mApplicationPath
                    + MANIFEST_JSON_FILE));
        } catch (IOException e) {
            sLogger.e("No Manifest.json file found (%s)", mApplicationPath + MANIFEST_JSON_FILE);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.ui.CarAssetManager#open(java.lang.String)
     */
    @Override
    public InputStream open(String fileName) throws IOException {
        // Candidates are tried in priority order: the bundle root, the current brand directory,
        // the accessory-brand directory (only when Connected.sAccessoryBrand matches it
        // case-insensitively) and then the common directory. Each probe opens and closes the asset
        // before the winner is opened again. If none exists the method returns null rather than
        // throwing.
        InputStream is = null;
        String appSpecificPath = getApplicationPath(fileName);
        String brandUnspecificPath = getResourcePath(fileName);
        // brandToResourceDir maps a null Connected.sBrand to the common directory and throws
        // AssertionError for a CarBrand value it does not map.
        String brandSpecificPath = getAssetPath(fileName, Connected.sBrand);
        String bmwiSpecificPath = getAssetPath(fileName, CarBrand.BMWi);

        sLogger.d("open() attempting to open %s", appSpecificPath);

        if (assetFileExists(appSpecificPath)) {
            is = getAssetFile(appSpecificPath);
        } else if (assetFileExists(brandSpecificPath)) {
            is = getAssetFile(brandSpecificPath);
        } else if (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)
                && assetFileExists(bmwiSpecificPath)) {
            is = getAssetFile(bmwiSpecificPath);
        } else if (assetFileExists(brandUnspecificPath)) {
            is = getAssetFile(brandUnspecificPath);
        } else {
            sLogger.d(
                    "Could not find file %s, neither under brand specific path %s nor under brand "
                            + "unspecific path %s nor bmw path %s", fileName, brandSpecificPath,
                    brandUnspecificPath, bmwiSpecificPath);
        }
        return is;
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.internal.ui.resource.ICarAssetManager#openGuiDescriptionFile()
     */
    @Override
    public InputStream openGuiDescriptionFile() throws IOException {
        // There is no existence check; a missing file surfaces as the IOException from
        // AssetManager.open.
        return getAssetFile(mGuiDescriptionFile);
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.internal.ui.resource.ICarAssetManager#openTextDbFiles()
     */
    @Override
    public List<InputStream> openTextDbFiles() throws IOException {

        // Paths run from most general to most specific: SDK common, SDK brand, app common, app
        // brand, accessory brand when active, and finally the external-storage override for this
        // application id. The returned streams keep this order.
        String brandUnspecificPath = getResourcePath(TEXT_DB_FILE);
        String brandSpecificPath = getAssetPath(TEXT_DB_FILE, Connected.sBrand);
        String brandUnspecificSdkPath = getSdkAssetPath(TEXT_DB_FILE, null);
        String brandSpecificSdkPath = getSdkAssetPath(TEXT_DB_FILE, Connected.sBrand);
        final String thirdPartyOverridePath = SYSALIO_RESOURCES_DIR + mCarApplicationId
                + File.separator + TEXT_DB_FILE;

        List<String> fileNames;

        if (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)) {
            String bmwiSpecificPath = getAssetPath(TEXT_DB_FILE, CarBrand.BMWi);
            fileNames = Arrays.asList(brandUnspecificSdkPath, brandSpecificSdkPath,
                    brandUnspecificPath, brandSpecificPath, bmwiSpecificPath, thirdPartyOverridePath);

        } else {
            fileNames = Arrays.asList(brandUnspecificSdkPath, brandSpecificSdkPath,
                    brandUnspecificPath, brandSpecificPath, thirdPartyOverridePath);
        }
        // Names that exist neither as an asset nor as a file are dropped, so the list can be
        // empty.
        return this.openAssetFiles(fileNames);

    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.internal.ui.resource.ICarAssetManager#openImageDbFiles()
     */
    @Override
    public List<InputStream> openImageDbFiles() throws IOException {

        String brandUnspecificPath = getResourcePath(IMAGE_DB_FILE);
        String brandSpecificPath = getAssetPath(IMAGE_DB_FILE, Connected.sBrand);
        String brandUnspecificSdkPath = getSdkAssetPath(IMAGE_DB_FILE, null);
        String brandSpecificSdkPath = getSdkAssetPath(IMAGE_DB_FILE, Connected.sBrand);
        final String thirdPartyOverridePath = SYSALIO_RESOURCES_DIR + mCarApplicationId
                + File.separator + IMAGE_DB_FILE;

        List<String> fileNames;

        if (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)) {
            String bmwiSpecificPath = getAssetPath(IMAGE_DB_FILE, CarBrand.BMWi);
            fileNames = Arrays.asList(brandUnspecificSdkPath, brandSpecificSdkPath,
                    brandUnspecificPath, brandSpecificPath, bmwiSpecificPath, thirdPartyOverridePath);

        } else {
            fileNames = Arrays.asList(brandUnspecificSdkPath, brandSpecificSdkPath,
                    brandUnspecificPath, brandSpecificPath, thirdPartyOverridePath);
        }

        // The list is copied because Arrays.asList gives a fixed-size list that cannot take the
        // numbered files. Those are appended after the override path.
        List<String> allFileNames = new ArrayList<String>(fileNames);
        Iterables.addAll(allFileNames, numberedImageDbFiles());
        return this.openAssetFiles(allFileNames);
    }

    /**
     * Patterns follow a fixed directory order: app common, app brand, accessory brand when active,
     * SDK common, SDK brand. Each pattern is expanded to the numbered files that exist in
     * sequence.
     */
    private Iterable<String> numberedImageDbFiles() throws IOException {
        List<String> patterns;
        if (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)) {
            patterns = Lists.newArrayList(
                    getAssetPath(NUMBERED_IMAGE_DB_PATTERN, null),
                    getAssetPath(NUMBERED_IMAGE_DB_PATTERN, Connected.sBrand),
                    getAssetPath(NUMBERED_IMAGE_DB_PATTERN, CarBrand.BMWi),
                    getSdkAssetPath(NUMBERED_IMAGE_DB_PATTERN, null),
                    getSdkAssetPath(NUMBERED_IMAGE_DB_PATTERN, Connected.sBrand));
        } else {
            patterns = Lists.newArrayList(
                    getAssetPath(NUMBERED_IMAGE_DB_PATTERN, null),
                    getAssetPath(NUMBERED_IMAGE_DB_PATTERN, Connected.sBrand),
                    getSdkAssetPath(NUMBERED_IMAGE_DB_PATTERN, null),
                    getSdkAssetPath(NUMBERED_IMAGE_DB_PATTERN, Connected.sBrand));
        }
        // transform and concat are lazy, so the probing in existingFiles runs only when the result
        // is iterated, here inside Iterables.addAll.
        return Iterables.concat(Iterables.transform(patterns, existingFiles()));
    }

    private Function<String, List<String>> existingFiles() {
        return new Function<String, List<String>>() {
            @Override
            public List<String> apply(String pattern) {
                List<String> res = Lists.<String> newArrayList();
                // Counting starts at 1 and stops at the first gap. With images-1.zip and
                // images-2.zip present but images-3.zip missing, images-4.zip is never checked.
                for (int i = 1; ; i++) {
                    final String fileName = String.format(pattern, i);
                    if (assetFileExists(fileName)) {
                        sLogger.d("adding " + fileName + " as imagedb");
                        res.add(fileName);
                    } else {
                        break;
                    }
                }
                return res;
            }
        };
    }

    /**
     * Each name is first tried as an asset and, failing that, as a filesystem path, which is how
     * the absolute override paths get opened. Streams are opened eagerly in input order, and an
     * IOException from any open propagates to the caller.
     */
    private List<InputStream> openAssetFiles(Iterable<String> fileNames) throws IOException {
        List<InputStream> resources = new ArrayList<InputStream>();
        for (final String fileName : fileNames) {
            sLogger.d("assetFileExists(%s) -> exists?", fileName);
            if (assetFileExists(fileName)) {
                sLogger.d("openAssetFile(%s) -> exists", fileName);

                resources.add(getAssetFile(fileName));
            } else {

                final File thirdPartyOverrideFile = new File(fileName);
                if (thirdPartyOverrideFile.exists()) {

                    InputStream is = new FileInputStream(thirdPartyOverrideFile);
                    resources.add(is);
                }

            }
        }
        return resources;
    }

    private InputStream getAssetFile(String path) throws IOException {
        return mAssetManager.open(path);
    }

    /**
     * Probes by opening the asset: any IOException, including a missing file, counts as absent.
     * The probe stream is closed at once, so callers must reopen the file to read it.
     */
    private boolean assetFileExists(String path) {
        InputStream is = null;
        try {
            is = mAssetManager.open(path);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * For example, "texts.zip" with a null brand under "carapplications/foo/rhmi/" gives
     * "carapplications/foo/rhmi/common/texts.zip".
     */
    private String getAssetPath(String fileName, CarBrand brand) {
        StringBuilder builder = new StringBuilder(mResourcePath);
        builder.append(brandToResourceDir(brand));
        builder.append(File.separator);
        builder.append(fileName);
        return builder.toString();
    }

    /**
     * Null selects the common directory, and each of the three handled brands has its own
     * directory. Any other CarBrand value throws AssertionError, which is unchecked and escapes
     * every path builder.
     */
    private String brandToResourceDir(CarBrand brand) throws AssertionError {
        String resourceDir;
        if (brand == null) {
            resourceDir = COMMON_RESOURCES_DIR;
        } else {
            switch (brand) {
                case BMW:
                    resourceDir = BMW_RESOURCES_DIR;
                    break;
                case MINI:
                    resourceDir = MINI_RESOURCES_DIR;
                    break;
                case BMWi:
                    resourceDir = BMWI_RESOURCES_DIR;
                    break;
                default:
                    throw new AssertionError("Unknown brand.");
            }
        }
        return resourceDir;
    }

    /**
     * Same layout as getAssetPath but rooted at the SDK path, for example
     * "common_resources/shared/rhmi/common/texts.zip" for a null brand.
     */
    private String getSdkAssetPath(String fileName, CarBrand brand) {
        StringBuilder builder = new StringBuilder(mSdkResourcePath);
        builder.append(brandToResourceDir(brand));
        builder.append(File.separator);
        builder.append(fileName);
        return builder.toString();
    }

    private String getResourcePath(String fileName) {
        return getAssetPath(fileName, null);
    }

    /**
     * No rhmi or brand segment is added here: the file is resolved directly in the bundle root.
     */
    private String getApplicationPath(String filename) {
        return mApplicationPath + filename;
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.internal.ui.resource.ICarAssetManager#getCarActivities()
     */
    @Override
    public List<String> getCarActivities() {
        List<String> activities = new ArrayList<String>();
        if (mManifestJsonParser != null) {
            activities = mManifestJsonParser.getActivities();
        }
        // Rewrites the parser's list in place so that names starting with '.' become fully
        // qualified. Without a manifest the loop runs over an empty list.
        for (int i = 0; i < activities.size(); i++) {
            activities.set(i, getFullyQualifiedClassName(activities.get(i)));
        }
        sLogger.d("%s CarAcivity(s) found in the manifest file", "" + activities.size());
        return activities;
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.internal.ui.resource.ICarAssetManager#getApplicationClass()
     */
    @Override
    public Class<? extends CarApplication> getApplicationClass() throws ClassNotFoundException {
        Class<? extends CarApplication> applicationClazz = null;
        String applicationClassName = "";
        if (mManifestJsonParser != null) {
            applicationClassName = mManifestJsonParser.getApplicationClass();
        }
        // Without a manifest the empty default name reaches Class.forName, which fails with
        // ClassNotFoundException; only a null name from the parser yields null. asSubclass throws
        // ClassCastException if the loaded class does not extend CarApplication.
        if (applicationClassName != null) {
            applicationClazz = Class
                    .forName(getFullyQualifiedClassName(applicationClassName)).asSubclass(
                            CarApplication.class);
        }
        return applicationClazz;
    }

    // class names starting with '.' are prefixed with the manifest's package name
    private String getFullyQualifiedClassName(String className) {
        assert className != null;
        // Package "com.example.app" with ".MainActivity" gives "com.example.app.MainActivity".
        // Without a manifest the package is empty and ".MainActivity" comes back unchanged.
        if (className.startsWith(".")) {
            String packageName = "";
            if (mManifestJsonParser != null) {
                packageName = mManifestJsonParser.getPackage();
            }
            className = packageName + className;
        }
        return className;
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.internal.ui.resource.ICarAssetManager#getCarApplicationInfo()
     */
    @Override
    public String getCarApplicationInfo() {
        // app.json is read from the bundle root, not the rhmi directory. The result is null when
        // it cannot be opened, which also makes the hash null.
        String appInfo = null;

        try {
            appInfo = IOHelper.readString(mAssetManager
                    .open(mApplicationPath + APP_INFO_JSON_FILE));
        } catch (IOException e) {
            sLogger.e(e, "cannot read app.json of applicationId %s", mCarApplicationId);
        }

        return appInfo;
    }

    public boolean uiDescriptionExists() {
        return assetFileExists(mGuiDescriptionFile);
    }

    /**
     * Looks the text id up in one database at a time and stops at the first one that yields
     * entries. The order is current brand, accessory brand when active, app common, then SDK
     * common. Unlike openTextDbFiles, nothing is merged, and the SDK brand directory and the
     * external override are never consulted.
     */
    public Bundle getLocalizedApplicationText(int textId) {

        Map<String, String> parsedTexts = Maps.newHashMap();

        try {
            InputStream is;

            String brandSpecificPath = getAssetPath(ICarAssetManager.TEXT_DB_FILE,
                    Connected.sBrand);

            if (assetFileExists(brandSpecificPath)) {
                is = getAssetFile(brandSpecificPath);
                TextDbParser parser = new TextDbParser(is);
                parsedTexts = parser.parse(textId);
            }

            if (parsedTexts.isEmpty()
                    && CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)) {

                String bmwiSpecificPath = getAssetPath(ICarAssetManager.TEXT_DB_FILE,
                        CarBrand.BMWi);

                if (assetFileExists(bmwiSpecificPath)) {
                    is = getAssetFile(bmwiSpecificPath);
                    TextDbParser parser = new TextDbParser(is);
                    parsedTexts = parser.parse(textId);
                }
            }

            if (parsedTexts.isEmpty()) {

                String brandUnspecificPath = getResourcePath(ICarAssetManager.TEXT_DB_FILE);

                if (assetFileExists(brandUnspecificPath)) {
                    is = getAssetFile(brandUnspecificPath);
                    TextDbParser parser = new TextDbParser(is);
                    parsedTexts = parser.parse(textId);
                }
            }

            if (parsedTexts.isEmpty()) {
                String sdkPath = getSdkAssetPath(TEXT_DB_FILE, null);
                if (assetFileExists(sdkPath)) {
                    is = getAssetFile(sdkPath);
                    TextDbParser parser = new TextDbParser(is);
                    parsedTexts = parser.parse(textId);
                }
            }

            if (parsedTexts.isEmpty()) {
                sLogger.w(
                        "Unable to find localized application text with id = %d for CarApplication"
                                + " with id %s.", textId, mCarApplicationId);
            }

        } catch (IOException e) {
            // An IOException ends the search; whatever was parsed before it, possibly nothing, is
            // still converted and returned.
            sLogger.w(e, "Error parsing text db file.");
        }

        return toBundle(parsedTexts);
    }

    /**
     * Each entry becomes a string extra under its map key, so an empty map gives an empty Bundle.
     */
    private Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    @Override
    public byte[] getCarApplicationIcon() {
        byte[] icon = null;
        try {
            // Both icon constants name the same file, but this icon lives in the rhmi directory
            // and the app icon lives in the bundle root. A missing file surfaces as IOException
            // and yields null.
            InputStream is = getAssetFile(mResourcePath + ICON_FILE);
            if (is != null) {
                try {
                    icon = ByteStreams.toByteArray(is);
                } finally {
                    is.close();
                }
            }
        } catch (IOException e) {
            // Icon not found
        }
        return icon;
    }

    @Override
    public byte[] getCarApplicationAppIcon() {
        sLogger.d("getCarApplicationAppIcon()");
        byte[] appIcon = null;
        try {
            InputStream is = getAssetFile(mApplicationPath + APP_ICON_FILE);
            if (is != null) {
                try {
                    appIcon = ByteStreams.toByteArray(is);
                } finally {
                    is.close();
                }
            }
        } catch (IOException e) {
            // Icon not found
        }
        return appIcon;
    }

    @Override
    public String getCarApplicationMainAction() {
        String result = null;
        if (mManifestJsonParser != null) {
            result = mManifestJsonParser.getMainAction();
        }
        return result;
    }

    @Override
    public String getCarApplicationSettingsAction() {
        String result = null;
        if (mManifestJsonParser != null) {
            result = mManifestJsonParser.getSettingsAction();
        }
        return result;
    }

    @Override
    public String getCarApplicationInitialStatus() {
        String result = null;
        if (mManifestJsonParser != null) {
            result = mManifestJsonParser.getInitialStatus();
        }
        return result;
    }

    @Override
    public String getCarApplicationHashString() {
        // The hash covers the raw app.json text, so any byte change to that file changes it.
        return calculateMD5Hash(getCarApplicationInfo());
    }

    /**
     * Returns null for null input or when the platform provides no MD5 implementation.
     */
    public String calculateMD5Hash(String info) {
        String hash = null;

        if (info != null) {
            MessageDigest digest;
            try {
                digest = java.security.MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                return hash;
            }
            // getBytes uses the platform default charset, so for non-ASCII text the hash depends
            // on that setting.
            digest.update(info.getBytes());
            byte[] md5sum = digest.digest();
            // Signum 1 keeps the value non-negative, and toString(16) drops leading zeros, which
            // the padding restores to 32 hex digits. For example, a digest whose first byte is
            // 0x0A gives a 31-digit string starting with "a", padded to start with "0a".
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            hash = String.format("%32s", output).replace(' ', '0');
        }

        return hash;
    }
}
