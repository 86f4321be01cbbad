/*
 * Part of the head-unit stand-in (see HeadUnit): what the car keeps of one car app's remote HMI
 * (one rhmi_create handle) and how it shows the app's screens as text.
 */
package standin.headunit;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceData;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The uploaded UI description (models, actions, events, states and their widgets, looked up by
 * id, element names matched ignoring case), the text and image databases (ZIPs of
 * &lt;locale&gt;.txt properties keyed by text id, and of &lt;imageId&gt;.&lt;ext&gt; files), the
 * values the phone set on models, list rows, component properties, and the state on screen.
 */
final class RhmiApp {

    static final int PROPERTY_ENABLED = 1, PROPERTY_VISIBLE = 3, PROPERTY_VALID = 4;

    private static final List<String> LOCALES = Arrays.asList("en-UK", "en-US", "en");

    final int mHandle;

    final String mName;

    final HeadUnit.Session mSession;

    String mActionIdent;

    String mHmiIdent;

    boolean mInitialized;

    /** The state on screen, or -1. */
    int mState = -1;

    private final Map<Integer, Element> mModels = new HashMap<Integer, Element>();

    private final Map<Integer, Element> mActions = new HashMap<Integer, Element>();

    private final Map<Integer, Element> mEvents = new HashMap<Integer, Element>();

    private final Map<Integer, Element> mStates = new HashMap<Integer, Element>();

    private final Map<Integer, Element> mWidgets = new HashMap<Integer, Element>();

    private final Map<Integer, Object> mValues = new HashMap<Integer, Object>();

    private final Map<Integer, TreeMap<Integer, Object[]>> mRows =
            new HashMap<Integer, TreeMap<Integer, Object[]>>();

    private final Map<Integer, Map<Integer, Object>> mProperties =
            new HashMap<Integer, Map<Integer, Object>>();

    private final Map<String, Properties> mTexts = new LinkedHashMap<String, Properties>();

    private final Set<Integer> mImages = new HashSet<Integer>();

    /** Lists the phone marked not valid, whose rows the car asks for when they are on screen. */
    private final Set<Integer> mInvalidLists = new HashSet<Integer>();

    RhmiApp(int handle, String name, HeadUnit.Session session) {
        mHandle = handle;
        mName = name;
        mSession = session;
    }

    void setDescription(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml))
                .getDocumentElement();
        mModels.clear();
        mActions.clear();
        mEvents.clear();
        mStates.clear();
        mWidgets.clear();
        index(root);
    }

    private void index(Element e) {
        String tag = tag(e);
        int id = number(e, "id");
        if (tag.endsWith("model")) {
            mModels.put(id, e);
        } else if (tag.endsWith("action")) {
            mActions.put(id, e);
        } else if (tag.endsWith("event")) {
            mEvents.put(id, e);
        } else if (tag.endsWith("hmistate") || tag.equals("locationinput")) {
            mStates.put(id, e);
            if (e.hasAttribute("action")) {
                mWidgets.put(id, e); // a screen that is its own widget, such as a month view
            }
        } else if (tag.equals("entrybutton") || tag(e.getParentNode()).endsWith("components")) {
            mWidgets.put(id, e);
            // a widget that the description hides, <properties><property id="3" value="false"/>,
            // starts hidden
            for (Element properties : children(e)) {
                for (Element property : children(properties)) {
                    if (tag(property).equals("property") && number(property, "id") == PROPERTY_VISIBLE) {
                        mProperties.computeIfAbsent(id, k -> new HashMap<Integer, Object>())
                                .put(PROPERTY_VISIBLE, Boolean.valueOf(property.getAttribute("value")));
                    }
                }
            }
        }
        for (Element child : children(e)) {
            index(child);
        }
    }

    void addTexts(byte[] zip) throws IOException {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
            String locale = entry.getName().replaceFirst("\\.txt$", "");
            Properties texts = mTexts.get(locale);
            if (texts == null) {
                texts = new Properties();
                mTexts.put(locale, texts);
            }
            texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /**
     * Unlike a real head unit, which draws the uploaded pictures, this stub keeps only the numeric
     * image ids from the entry names and discards the image bytes, so screens can show only an
     * image's id and whether it is in the database.
     */
    void addImages(byte[] zip) throws IOException {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
            String[] parts = entry.getName().split("\\.");
            if (parts.length == 2 && parts[0].matches("\\d+")) {
                mImages.add(Integer.parseInt(parts[0]));
            }
        }
    }

    int textCount() {
        int n = 0;
        for (Properties texts : mTexts.values()) {
            n = Math.max(n, texts.size());
        }
        return n;
    }

    int imageCount() {
        return mImages.size();
    }

    boolean isState(int id) {
        return mStates.containsKey(id);
    }

    List<Integer> states() {
        return new ArrayList<Integer>(new TreeMap<Integer, Element>(mStates).keySet());
    }

    Element widget(int id) {
        return mWidgets.get(id);
    }

    Element action(int id) {
        return mActions.get(id);
    }

    Element event(int id) {
        return mEvents.get(id);
    }

    /** The screen an hmiAction leads to: the value the phone set on its target model, or its target. */
    int target(Element hmiAction) {
        Object value = mValues.get(number(hmiAction, "targetModel"));
        return value instanceof Number ? ((Number) value).intValue() : number(hmiAction, "target");
    }

    void setData(int model, Object value) {
        if (!(value instanceof RHMIDataTable)) {
            mValues.put(model, value);
            return;
        }
        RHMIDataTable table = (RHMIDataTable) value;
        TreeMap<Integer, Object[]> rows = mRows.get(model);
        if (rows == null) {
            rows = new TreeMap<Integer, Object[]>();
            mRows.put(model, rows);
        }
        if (table.data != null) {
            int from = table.fromRow != null ? table.fromRow : 0;
            for (int i = 0; i < table.data.length; i++) {
                rows.put(from + i, table.data[i]);
            }
        }
        int total = table.totalRows != null ? table.totalRows : rows.size();
        rows.tailMap(total).clear();
        for (Integer list : new ArrayList<Integer>(mInvalidLists)) {
            if (number(mWidgets.get(list), "model") == model) {
                mInvalidLists.remove(list);
            }
        }
    }

    /** @return whether the component is a list on screen that the car must now ask rows for. */
    boolean setProperty(int component, int property, Object value) {
        Map<Integer, Object> properties = mProperties.get(component);
        if (properties == null) {
            properties = new HashMap<Integer, Object>();
            mProperties.put(component, properties);
        }
        properties.put(property, value);
        Element widget = mWidgets.get(component);
        if (property == PROPERTY_VALID && Boolean.FALSE.equals(value) && widget != null
                && tag(widget).equals("list")) {
            mInvalidLists.add(component);
            return stateOf(widget) == mState;
        }
        return false;
    }

    /** The lists of the state that wait for rows. */
    List<Integer> invalidLists(int state) {
        List<Integer> lists = new ArrayList<Integer>();
        for (Integer list : mInvalidLists) {
            if (stateOf(mWidgets.get(list)) == state) {
                lists.add(list);
            }
        }
        return lists;
    }

    private int stateOf(Element widget) {
        for (Node n = widget; n instanceof Element; n = n.getParentNode()) {
            if (mStates.get(number((Element) n, "id")) == n) {
                return number((Element) n, "id");
            }
        }
        return -1;
    }

    /** The state on screen: its title, then each widget with its texts, images, action and rows. */
    String screen() {
        Element state = mStates.get(mState);
        if (state == null) {
            return mName + ": no screen open (screens " + states() + ")";
        }
        StringBuilder out = new StringBuilder(mName + " screen " + mState + " (" + state.getTagName()
                + ")" + texts(state, "text", "textModel"));
        if (mWidgets.get(mState) == state) {
            out.append('\n').append(widget(state));
        }
        for (Element section : children(state)) {
            if (!tag(section).endsWith("components")) {
                continue;
            }
            if (!tag(section).equals("components")) {
                out.append("\n  ").append(section.getTagName()).append(':');
            }
            for (Element widget : children(section)) {
                out.append('\n').append(widget(widget));
            }
        }
        return out.toString();
    }

    private String widget(Element widget) {
        int id = number(widget, "id");
        StringBuilder out = new StringBuilder("  " + widget.getTagName() + " " + id);
        Map<Integer, Object> properties = mProperties.get(id);
        if (properties != null && Boolean.FALSE.equals(properties.get(PROPERTY_VISIBLE))) {
            return out.append(" (hidden)").toString();
        }
        out.append(texts(widget, "text", "textModel", "model", "tooltipModel", "imageModel",
                "dateModel", "resultModel"));
        if (properties != null && Boolean.FALSE.equals(properties.get(PROPERTY_ENABLED))) {
            out.append(" (disabled)");
        }
        if (number(widget, "action") != 0) {
            out.append(" [action ").append(number(widget, "action")).append(']');
        }
        TreeMap<Integer, Object[]> rows = mRows.get(number(widget, "model"));
        if (rows == null) {
            rows = mRows.get(number(widget, tag(widget).equals("input") ? "suggestModel"
                    : "appointmentListModel"));
        }
        if (rows == null) {
            rows = mRows.get(number(widget, "highlightListModel"));
        }
        if (rows != null) {
            for (Map.Entry<Integer, Object[]> row : rows.entrySet()) {
                out.append("\n    row ").append(row.getKey()).append(':').append(cells(row.getValue()));
            }
        } else if (tag(widget).equals("list")) {
            int n = 0;
            for (Element line : children(widget)) {
                if (tag(line).equals("line")) {
                    out.append("\n    row ").append(n++).append(':');
                    for (Element cell : children(line)) {
                        out.append(texts(cell, "text")).append(cell.hasAttribute("textId")
                                ? " \"" + text(number(cell, "textId")) + "\"" : "")
                                .append(cell.hasAttribute("imageId")
                                        ? " [image " + cell.getAttribute("imageId") + "]" : "");
                    }
                }
            }
        }
        return out.toString();
    }

    private String cells(Object[] row) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; row != null && i < row.length; i++) {
            out.append(i == 0 ? " " : " | ").append(show(row[i]));
        }
        return out.toString();
    }

    /** What an event the phone triggered shows: the values of its models and of its link. */
    String eventText(Element event) {
        StringBuilder out = new StringBuilder(texts(event, "textModel", "textModel1",
                "textModel2", "imageIdModel"));
        Element link = mActions.get(number(event, "action"));
        if (link != null) {
            out.append(' ').append(link.getAttribute("actionType")).append(':');
            TreeMap<Integer, Object[]> rows = mRows.get(number(link, "linkModel"));
            if (rows != null) {
                for (Object[] row : rows.values()) {
                    out.append(cells(row));
                }
            } else {
                out.append(texts(link, "linkModel"));
            }
        }
        return out.toString();
    }

    /** The shown values of the element's text attribute and of the models it names. */
    private String texts(Element e, String... attributes) {
        StringBuilder out = new StringBuilder();
        for (String attribute : attributes) {
            if (!e.hasAttribute(attribute)) {
                continue;
            }
            String shown = attribute.equals("text") ? "\"" + e.getAttribute("text") + "\""
                    : show(resolve(number(e, attribute)));
            if (!shown.isEmpty() && !shown.equals("\"\"")) {
                out.append(' ').append(shown);
            }
        }
        return out.toString();
    }

    /** The value of a model: what the phone set, else what the description gives it. */
    private Object resolve(int model) {
        if (mValues.containsKey(model)) {
            return mValues.get(model);
        }
        Element e = mModels.get(model);
        if (e == null) {
            return null;
        }
        String tag = tag(e);
        if (tag.equals("textidmodel")) {
            return new RHMIResourceIdentifier("true".equals(e.getAttribute("preinst"))
                    ? RHMIResourceType.PREINSTTEXTID : RHMIResourceType.TEXTID, number(e, "textId"));
        } else if (tag.equals("imageidmodel")) {
            return new RHMIResourceIdentifier(RHMIResourceType.IMAGEID, number(e, "imageId"));
        } else if (tag.equals("formatdatamodel")) {
            String format = plain(resolve(number(e, "formatStringModel")));
            StringBuilder out = new StringBuilder();
            List<Element> args = children(e);
            int next = 0;
            for (int i = 0; i < format.length(); i++) {
                char c = format.charAt(i);
                if (c == '%' && i + 1 < format.length() && "sd".indexOf(format.charAt(i + 1)) >= 0) {
                    out.append(next < args.size() ? plain(resolve(number(args.get(next++), "id"))) : "");
                    i++;
                } else if (c == '%' && i + 1 < format.length() && Character.isDigit(format.charAt(i + 1))) {
                    int n = format.charAt(++i) - '0';
                    out.append(n < args.size() ? plain(resolve(number(args.get(n), "id"))) : "");
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }
        return e.hasAttribute("value") ? e.getAttribute("value") : null;
    }

    private String plain(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof RHMIResourceIdentifier
                && ((RHMIResourceIdentifier) value).type == RHMIResourceType.TEXTID) {
            return text(((RHMIResourceIdentifier) value).id);
        }
        return show(value);
    }

    private String show(Object value) {
        if (value == null) {
            return "";
        } else if (value instanceof String) {
            return "\"" + value + "\"";
        } else if (value instanceof RHMIResourceIdentifier) {
            RHMIResourceIdentifier id = (RHMIResourceIdentifier) value;
            switch (id.type) {
                case TEXTID:
                    return "\"" + text(id.id) + "\"";
                case IMAGEID:
                    return "[image " + id.id + (mImages.contains(id.id) ? "]" : ", not in the database]");
                case PREINSTTEXTID:
                    return "[car text " + id.id + "]";
                default:
                    return "[" + id.type + " " + id.id + "]";
            }
        } else if (value instanceof RHMIResourceData) {
            byte[] data = ((RHMIResourceData) value).data;
            return "[" + ((RHMIResourceData) value).type + ", " + (data != null ? data.length : 0)
                    + " bytes]";
        } else if (value instanceof byte[]) {
            return "[image, " + ((byte[]) value).length + " bytes]";
        } else if (value instanceof RHMIDataTable) {
            return "";
        }
        return String.valueOf(value);
    }

    /** A text of the text database, in the first of en-UK, en-US, en and the others that has it. */
    String text(int id) {
        List<String> locales = new ArrayList<String>(LOCALES);
        locales.addAll(mTexts.keySet());
        for (String locale : locales) {
            Properties texts = mTexts.get(locale);
            if (texts != null && texts.getProperty(String.valueOf(id)) != null) {
                return texts.getProperty(String.valueOf(id));
            }
        }
        return "<text " + id + ">";
    }

    static String tag(Node n) {
        return n instanceof Element ? ((Element) n).getTagName().toLowerCase(Locale.ROOT) : "";
    }

    static int number(Element e, String attribute) {
        String value = e != null ? e.getAttribute(attribute).trim() : "";
        return value.matches("-?\\d+") ? Integer.parseInt(value) : 0;
    }

    static List<Element> children(Element e) {
        List<Element> children = new ArrayList<Element>();
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) {
                children.add((Element) nodes.item(i));
            }
        }
        return children;
    }
}
