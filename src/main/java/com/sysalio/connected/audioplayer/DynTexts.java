/*
 * Holds fixed translations of six audio player texts, each in the same 21 locales, and looks them
 * up by numeric text id and locale code. The static initializer builds one locale-to-text map per
 * id, wraps each in an unmodifiable view, and registers them in an outer map keyed by the id's
 * decimal string. getLocalizedText then reads the outer map and then the chosen inner map. All
 * state is built once when the class loads and never changes afterwards, so lookups need no setup
 * call.
 */
package com.sysalio.connected.audioplayer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides localized audio player texts by text id and locale.
 */
public class DynTexts {

	/**
	 * One map per text id, keyed by locale code such as "en-US" or "de". The field suffix matches
	 * the id key under which the map is registered in maps.
	 */
	private static final Map<String, String> mapForId_25;
	private static final Map<String, String> mapForId_30;
	private static final Map<String, String> mapForId_35;
	private static final Map<String, String> mapForId_39;
	private static final Map<String, String> mapForId_53;
	private static final Map<String, String> mapForId_156;

	/**
	 * Outer lookup table from the id as a decimal string (for example "156") to its locale map. It
	 * has six entries and is fixed once class loading finishes.
	 */
	private static final Map<String, Map<String, String>> maps;

	static {
		// One local is reused for every block. Each block first assigns a fresh HashMap, so later
		// puts never touch a map that was already wrapped and stored.
		Map<String, String> mapForId = null;

		mapForId = new HashMap<String, String>();
		// Locale keys mix language-only codes ("it", "de", "pt") with language-region codes
		// ("en-US", "en-UK", "fr-FR"). Lookups compare the whole string, so callers must pass
		// exactly these forms.
		mapForId.put("zh-TW", "\u6240\u6709\u985e\u578b");
		mapForId.put("sl", "Vse zvrsti");
		mapForId.put("sk", "V\u0161etky \u017e\u00e1nre");
		mapForId.put("it", "Tutti i generi");
		mapForId.put("nl-NL", "Alle genres");
		mapForId.put("tr", "T\u00fcm tarzlar");
		mapForId.put("hu", "\u00d6sszes m\u0171faj");
		mapForId.put("ar", "\u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0646\u0648\u0627\u0639");
		mapForId.put("zh-CN", "\u6240\u6709\u6d41\u6d3e");
		mapForId.put("en-US", "All genres");
		mapForId.put("cs", "V\u0161echny \u017e\u00e1nry");
		mapForId.put("de", "Alle Genres");
		mapForId.put("en-UK", "All genres");
		mapForId.put("el", "\u038c\u03bb\u03b1 \u03c4\u03b1 \u03b5\u03af\u03b4\u03b7 \u03bc\u03bf\u03c5\u03c3\u03b9\u03ba\u03ae\u03c2");
		mapForId.put("fr-FR", "Tous les genres");
		mapForId.put("es-ES", "Todos los g\u00e9neros");
		mapForId.put("pt", "Todos os g\u00e9neros");
		mapForId.put("pl", "Wszystkie gatunki");
		mapForId.put("sv", "Alla genrer");
		mapForId.put("ru", "\u0412\u0441\u0435 \u0436\u0430\u043d\u0440\u044b");
		mapForId.put("ja", "\u5168\u30b8\u30e3\u30f3\u30eb");
		// Only the unmodifiable view is kept. Once mapForId is reassigned, no other reference
		// reaches the backing HashMap, so the stored texts cannot change.
		mapForId_25 = Collections.unmodifiableMap(mapForId);

		mapForId = new HashMap<String, String>();
		mapForId.put("zh-TW", "\u6240\u6709\u6f14\u51fa\u8005");
		mapForId.put("sl", "Vsi izvajalci");
		mapForId.put("sk", "V\u0161etci interpreti");
		mapForId.put("it", "Tutti gli interpreti");
		mapForId.put("nl-NL", "Alle artiesten");
		mapForId.put("tr", "T\u00fcm sanat\u00e7\u0131lar");
		mapForId.put("hu", "\u00d6sszes el\u0151ad\u00f3");
		mapForId.put("ar", "\u062c\u0645\u064a\u0639 \u0627\u0644\u0641\u0646\u0627\u0646\u064a\u0646");
		mapForId.put("zh-CN", "\u6240\u6709\u8868\u6f14\u8005");
		mapForId.put("en-US", "All artists");
		mapForId.put("cs", "V\u0161ichni interpreti");
		mapForId.put("de", "Alle Interpreten");
		mapForId.put("en-UK", "All artists");
		mapForId.put("el", "\u038c\u03bb\u03bf\u03b9 \u03bf\u03b9 \u03b5\u03c1\u03bc\u03b7\u03bd\u03b5\u03c5\u03c4\u03ad\u03c2");
		mapForId.put("fr-FR", "Tous les interpr\u00e8tes");
		mapForId.put("es-ES", "Todos los artistas");
		mapForId.put("pt", "Todos os int\u00e9rpretes");
		mapForId.put("pl", "Wszyscy wykonawcy");
		mapForId.put("sv", "Alla artister");
		mapForId.put("ru", "\u0412\u0441\u0435 \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438");
		mapForId.put("ja", "\u5168\u30a2\u30fc\u30c6\u30a3\u30b9\u30c8");
		mapForId_30 = Collections.unmodifiableMap(mapForId);

		mapForId = new HashMap<String, String>();
		mapForId.put("zh-TW", "\u6240\u6709\u4f5c\u66f2\u8005");
		mapForId.put("sl", "Vsi skladatelji");
		mapForId.put("sk", "V\u0161etci skladatelia");
		mapForId.put("it", "Tutti i compositori");
		mapForId.put("nl-NL", "Alle componisten");
		mapForId.put("tr", "T\u00fcm besteciler");
		mapForId.put("hu", "\u00d6sszes zeneszerz\u0151");
		mapForId.put("ar", "\u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u0644\u062d\u0646\u064a\u0646");
		mapForId.put("zh-CN", "\u6240\u6709\u4f5c\u66f2\u8005");
		mapForId.put("en-US", "All composers");
		mapForId.put("cs", "V\u0161ichni skladatel\u00e9");
		mapForId.put("de", "Alle Komponisten");
		mapForId.put("en-UK", "All composers");
		mapForId.put("el", "\u038c\u03bb\u03bf\u03b9 \u03bf\u03b9 \u03c3\u03c5\u03bd\u03b8\u03ad\u03c4\u03b5\u03c2");
		mapForId.put("fr-FR", "Tous les compositeurs");
		mapForId.put("es-ES", "Todos los compositores");
		mapForId.put("pt", "Todos os compositores");
		mapForId.put("pl", "Wszyscy kompozytorzy");
		mapForId.put("sv", "Alla komposit\u00f6rer");
		mapForId.put("ru", "\u0412\u0441\u0435 \u043a\u043e\u043c\u043f\u043e\u0437\u0438\u0442\u043e\u0440\u044b");
		mapForId.put("ja", "\u5168\u4f5c\u66f2\u8005");
		mapForId_35 = Collections.unmodifiableMap(mapForId);

		mapForId = new HashMap<String, String>();
		mapForId.put("zh-TW", "\u6240\u6709\u5c08\u8f2f");
		mapForId.put("sl", "Vsi albumi");
		mapForId.put("sk", "V\u0161etky albumy");
		mapForId.put("it", "Tutti gli album");
		mapForId.put("nl-NL", "Alle albums");
		mapForId.put("tr", "T\u00fcm alb\u00fcmler");
		mapForId.put("hu", "\u00d6sszes album");
		mapForId.put("ar", "\u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0644\u0628\u0648\u0645\u0627\u062a");
		mapForId.put("zh-CN", "\u6240\u6709\u4e13\u8f91");
		mapForId.put("en-US", "All albums");
		mapForId.put("cs", "V\u0161echna alba");
		mapForId.put("de", "Alle Alben");
		mapForId.put("en-UK", "All albums");
		mapForId.put("el", "\u038c\u03bb\u03b1 \u03c4\u03b1 \u03ac\u03bb\u03bc\u03c0\u03bf\u03c5\u03bc");
		mapForId.put("fr-FR", "Tous les albums");
		mapForId.put("es-ES", "Todos los \u00e1lbumes");
		mapForId.put("pt", "Todos os \u00e1lbuns");
		mapForId.put("pl", "Wszystkie albumy");
		mapForId.put("sv", "Alla album");
		mapForId.put("ru", "\u0412\u0441\u0435 \u0430\u043b\u044c\u0431\u043e\u043c\u044b");
		mapForId.put("ja", "\u5168\u30a2\u30eb\u30d0\u30e0");
		mapForId_39 = Collections.unmodifiableMap(mapForId);

		mapForId = new HashMap<String, String>();
		mapForId.put("zh-TW", "\u91cd\u65b0\u641c\u5c0b");
		mapForId.put("sl", "Ponastavi iskanje");
		mapForId.put("sk", "Vyh\u013ead\u00e1vanie resetova\u0165");
		mapForId.put("it", "Reset ricerca");
		mapForId.put("nl-NL", "Zoeken terugzetten");
		mapForId.put("tr", "Arama kriterini kald\u0131r");
		mapForId.put("hu", "Keres\u00e9s vissza\u00e1ll\u00edt\u00e1sa");
		mapForId.put("ar", "\u0625\u0639\u0627\u062f\u0629 \u0636\u0628\u0637 \u0627\u0644\u0628\u062d\u062b");
		mapForId.put("zh-CN", "\u6e05\u9664\u641c\u7d22\u6761\u4ef6");
		mapForId.put("en-US", "Reset search");
		mapForId.put("cs", "Resetovat vyhled\u00e1v\u00e1n\u00ed");
		mapForId.put("de", "Suche zur\u00fccksetzen");
		mapForId.put("en-UK", "Reset search");
		mapForId.put("el", "\u0395\u03c0\u03b1\u03bd\u03b1\u03c6\u03bf\u03c1\u03ac \u03b1\u03bd\u03b1\u03b6\u03ae\u03c4\u03b7\u03c3\u03b7\u03c2");
		mapForId.put("fr-FR", "R\u00e9initialiser recherche");
		mapForId.put("es-ES", "Restablecer b\u00fasqueda");
		mapForId.put("pt", "Repor pesquisa");
		mapForId.put("pl", "Zresetuj wyszukiwanie");
		mapForId.put("sv", "\u00c5terst\u00e4ll s\u00f6kning");
		mapForId.put("ru", "\u0421\u0431\u0440\u043e\u0441\u0438\u0442\u044c \u043f\u043e\u0438\u0441\u043a");
		mapForId.put("ja", "\u691c\u7d22\u30ea\u30bb\u30c3\u30c8");
		mapForId_53 = Collections.unmodifiableMap(mapForId);

		mapForId = new HashMap<String, String>();
		// These texts are templates in which %0 marks where a number goes. Its position differs by
		// locale: it follows the label for zh-TW and ru and precedes it for most others.
		// getLocalizedText returns the template unchanged, so the caller must replace %0 itself.
		mapForId.put("zh-TW", "\u66f2\u76ee%0");
		mapForId.put("sl", "%0 skladba");
		mapForId.put("sk", "%0 tituly");
		mapForId.put("it", "%0 brani");
		mapForId.put("nl-NL", "%0 titels");
		mapForId.put("tr", "%0 par\u00e7a");
		mapForId.put("hu", "%0 sz\u00e1m");
		mapForId.put("ar", "%0 \u0645\u0644\u0641");
		mapForId.put("zh-CN", "%0 \u66f2\u76ee");
		mapForId.put("en-US", "%0 titles");
		mapForId.put("cs", "%0 skladby");
		mapForId.put("de", "%0 Titel");
		// Only in this map does en-UK hold a different text from en-US. Every other map stores the
		// same English text under both keys.
		mapForId.put("en-UK", "%0 tracks");
		mapForId.put("el", "%0 \u03ba\u03bf\u03bc\u03bc\u03ac\u03c4.");
		mapForId.put("fr-FR", "%0 titres");
		mapForId.put("es-ES", "%0 t\u00edtulos");
		mapForId.put("pt", "%0 faixas");
		mapForId.put("pl", "%0 \u2013 utw\u00f3r");
		mapForId.put("sv", "%0 titel");
		mapForId.put("ru", "\u0422\u0440\u0435\u043a\u043e\u0432: %0");
		mapForId.put("ja", "%0 \u66f2");
		mapForId_156 = Collections.unmodifiableMap(mapForId);

		// Keys here are strings, not integers, which is why getLocalizedText converts its int id
		// with String.valueOf before the lookup.
		Map<String, Map<String,String>> mapForName = new HashMap<String, Map<String,String>>();
		mapForName.put("25", mapForId_25);
		mapForName.put("30", mapForId_30);
		mapForName.put("35", mapForId_35);
		mapForName.put("39", mapForId_39);
		mapForName.put("53", mapForId_53);
		mapForName.put("156", mapForId_156);
		// The outer map is wrapped too, so no id can be added or removed after the static block
		// finishes.
		maps = Collections.unmodifiableMap(mapForName);
	}

	/**
	 * Returns the string for given id and locale.
	 *
	 * @param id
	 *            The text id
	 * @param locale
	 *            The text locale
	 * @return The text or null if the text does not exist.
	 */
	public static final String getLocalizedText(final int id,
			final String locale) {
		// Stays null when the id or the locale is unknown. The method does not throw for such
		// input and does not fall back to another locale.
		String result = null;

		// Example: id 53 becomes "53" and finds the map holding the "Reset search" texts. Id 54 or
		// any negative id finds nothing and yields null.
		Map<String, String> map = maps.get(String.valueOf(id));
		// A missing id gives null, and an empty map is treated the same way. Every map built above
		// has 21 entries, so the size check matters only if an empty map is ever registered.
		if ((map != null) && (map.size() > 0)) {
			// Exact key match: for id 25, "en-US" returns "All genres", while "en", "en-GB" or
			// "de-DE" return null because no such key exists and no other form is tried. A null
			// locale also returns null, since no null key was put.
			result = map.get(locale);
		}
		return result;
	}
}
