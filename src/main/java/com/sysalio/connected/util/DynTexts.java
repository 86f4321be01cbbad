/*
 * Holds fixed translations of three link labels (HTTP link, FTP link and plain link) in 22
 * locales, builds them once in the static initializer into read-only maps, and returns one label
 * by numeric resource id and locale tag. Both lookups are exact matches: some locale tags are
 * language-only ("de", "sv") and others carry a region ("fr-FR", "en-UK"), so a caller must pass
 * the tag exactly as it is stored.
 */
package com.sysalio.connected.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Retrieves the correct translated text from a set of translated locales.
 */
public class DynTexts {

	/**
	 * Each per-id map is keyed by locale tag and becomes read-only once its block in the static
	 * initializer has filled it.
	 */
	private static final Map<String, String> mapForId_59012;
	private static final Map<String, String> mapForId_59013;
	private static final Map<String, String> mapForId_59014;
	/**
	 * Outer table keyed by the resource id written as a decimal string, which is why
	 * getLocalizedText converts its int argument with String.valueOf before looking it up.
	 */
	private static final Map<String, Map<String, String>> maps;

	static {
		// One scratch variable serves all three blocks, but each block assigns a fresh HashMap
		// before its puts, so filling the next map never changes a map that has already been
		// wrapped.
		Map<String, String> mapTemp;

		mapTemp = new HashMap<String, String>();
		mapTemp.put("zh-TW", "HTTP-連結");
		mapTemp.put("sl", "Hiperpovezava HTTP");
		mapTemp.put("sk", "HTTP odkaz");
		mapTemp.put("it", "Link HTTP");
		mapTemp.put("nl-NL", "HTTP-link");
		mapTemp.put("tr", "HTTP bağlantısı");
		mapTemp.put("hu", "HTTP-Link");
		mapTemp.put("ko", "HTTP 링크");
		mapTemp.put("ar", "رابط HTTP");
		mapTemp.put("zh-CN", "HTTP链接");
		mapTemp.put("en-US", "HTTP link");
		mapTemp.put("cs", "HTTP odkaz");
		mapTemp.put("de", "HTTP-Link");
		mapTemp.put("en-UK", "HTTP link");
		mapTemp.put("el", "Σύνδεσμος HTTP");
		mapTemp.put("fr-FR", "Lien HTTP");
		mapTemp.put("es-ES", "Enlace HTTP");
		mapTemp.put("pt", "Link HTTP");
		mapTemp.put("pl", "Łącze HTTP");
		mapTemp.put("sv", "HTTP-länk");
		mapTemp.put("ru", "HTTP-ссылка");
		mapTemp.put("ja", "HTTPリンク");
		mapForId_59012 = Collections.unmodifiableMap(mapTemp);

		mapTemp = new HashMap<String, String>();
		mapTemp.put("zh-TW", "FTP-連結");
		mapTemp.put("sl", "Hiperpovezava FTP");
		mapTemp.put("sk", "FTP odkaz");
		mapTemp.put("it", "Link FTP");
		mapTemp.put("nl-NL", "FTP-link");
		mapTemp.put("tr", "FTP bağlantısı");
		mapTemp.put("hu", "FTP-Link");
		mapTemp.put("ko", "FTP 링크");
		mapTemp.put("ar", "رابط FTP");
		mapTemp.put("zh-CN", "FTP链接");
		mapTemp.put("en-US", "FTP link");
		mapTemp.put("cs", "FTP odkaz");
		mapTemp.put("de", "FTP-Link");
		mapTemp.put("en-UK", "FTP link");
		mapTemp.put("el", "Σύνδεσμος FTP");
		mapTemp.put("fr-FR", "Lien FTP");
		mapTemp.put("es-ES", "Enlace FTP");
		mapTemp.put("pt", "Link FTP");
		mapTemp.put("pl", "Łącze FTP");
		mapTemp.put("sv", "FTP-länk");
		mapTemp.put("ru", "FTP-ссылка");
		mapTemp.put("ja", "FTPリンク");
		mapForId_59013 = Collections.unmodifiableMap(mapTemp);

		mapTemp = new HashMap<String, String>();
		mapTemp.put("zh-TW", "連結");
		mapTemp.put("sl", "Hiperpovezava");
		mapTemp.put("sk", "Odkaz");
		mapTemp.put("it", "Link");
		mapTemp.put("nl-NL", "Link");
		mapTemp.put("tr", "Bağlantı");
		mapTemp.put("hu", "Link");
		mapTemp.put("ko", "링크");
		mapTemp.put("ar", "رابط");
		mapTemp.put("zh-CN", "链接");
		mapTemp.put("en-US", "Link");
		mapTemp.put("cs", "Odkaz");
		mapTemp.put("de", "Link");
		mapTemp.put("en-UK", "Link");
		mapTemp.put("el", "Σύνδεσμος");
		mapTemp.put("fr-FR", "Lien");
		mapTemp.put("es-ES", "Enlace");
		mapTemp.put("pt", "Link");
		mapTemp.put("pl", "Łącze");
		mapTemp.put("sv", "Länk");
		mapTemp.put("ru", "Ссылка");
		mapTemp.put("ja", "リンク");
		mapForId_59014 = Collections.unmodifiableMap(mapTemp);

		// The three ids below are the only keys, so any other resource id finds no map and gets
		// null.
		Map<String, Map<String, String>> mapsTemp = new HashMap<String, Map<String, String>>();
		mapsTemp.put("59012", mapForId_59012);
		mapsTemp.put("59013", mapForId_59013);
		mapsTemp.put("59014", mapForId_59014);
		maps = Collections.unmodifiableMap(mapsTemp);
	}

    /**
     * Getter function for retrieving the correct translated text for a given
     * locale.
     *
     * @param resourceId The resource id of the string that needs to be localized
     * @param locale     The current HMI locale
     * @return Returns the corresponding text for the given locale or null
     */
	public static final String getLocalizedText(final int resourceId,
			final String locale) {
		// Example: getLocalizedText(59013, "fr-FR") finds the map under "59013" and then "Lien
		// FTP" under "fr-FR". The call (59013, "fr") returns null, because there is no fallback
		// from a region tag to a language-only tag or to English.
		Map<String, String> map = maps.get(String.valueOf(resourceId));
		if (map != null && map.size() > 0) {
			return map.get(locale);
		}
		return null;
	}

}
