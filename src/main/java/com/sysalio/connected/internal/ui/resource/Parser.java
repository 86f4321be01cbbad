/*
 * Reads the vehicle GUI description XML with a SAX parser and turns its elements into actions,
 * models, views, widgets and events registered with a WidgetManager. parseResource stores the
 * vehicle's Asia flag and the target manager in outer fields, then streams the file through the
 * inner CarUiHandler, whose startElement and endElement dispatch by element name to small handler
 * methods. Those handlers share scratch fields for the object being built, plus a single state
 * value saying whether child elements belong to a combined action, a format data model, a view's
 * components or a toolbar. Gauges, checkboxes and radio buttons look their model up by id while
 * they are built, so that model must appear earlier in the file. List rows are collected in
 * TmpCarListAdapter, whose column types come from the first row's cells.
 */
package com.sysalio.connected.internal.ui.resource;

import static com.sysalio.connected.internal.ui.resource.ParserHelper.getActionTypeValue;
import static com.sysalio.connected.internal.ui.resource.ParserHelper.getBooleanValue;
import static com.sysalio.connected.internal.ui.resource.ParserHelper.getIntValue;
import static com.sysalio.connected.internal.ui.resource.ParserHelper.getModelTypeValue;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.Action;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.action.LinkAction;
import com.sysalio.connected.internal.ui.action.RaAction;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.Event;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.PopupEvent;
import com.sysalio.connected.internal.ui.event.PromptEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.BoolModel;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.DataRequestModel;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.ImageIdModel;
import com.sysalio.connected.internal.ui.model.ImageModel;
import com.sysalio.connected.internal.ui.model.IntModel;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.SidDataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.property.Property;
import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarCalendar;
import com.sysalio.connected.ui.widget.CarCalendarDay;
import com.sysalio.connected.ui.widget.CarCalendarMonthView;
import com.sysalio.connected.ui.widget.CarCheckbox;
import com.sysalio.connected.ui.widget.CarConfigurableInput;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarInputAsia;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;
import com.sysalio.connected.ui.widget.CarRadioButton;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarToolbarGauge;
import com.sysalio.connected.ui.widget.CarToolbarView;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.CarWidget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Each parseResource call overwrites the fields below, and the inner handler reads them directly
 * as an inner class, so one call should finish before the next one starts on the same instance.
 */
public class Parser {

    /**
     * Receives every action, model, view, widget and event the handler creates; parseResource sets
     * it just before parsing, and every handler callback depends on it.
     */
    private WidgetManager mWidgetManager;

    /**
     * Decides between CarInputAsia and CarInput when an input element is parsed; filled by
     * checkVehicleCountry.
     */
    private boolean mIsAsiaVehicle;

    private boolean isAsiaVehicle() {

        return mIsAsiaVehicle;
    }

    /**
     * Fetches the capability service from the application by name and caches its Asia flag; the
     * cast assumes that service is a CapabilityManager.
     */
    private void checkVehicleCountry(CarApplication carApplication) {

        CapabilityManager capabilityManager = (CapabilityManager) carApplication
                .getService("CAR_CAPABILITIES_SERVICE");

        mIsAsiaVehicle = capabilityManager.isAsiaVehicle();
    }

    /**
     * Parse resource and load it to WidgetManager.
     * 
     * @param carApplication
     *            CarApplication
     * @param widgetManager
     *            WidgetManager
     * @throws ParserException
     *             ParserException
     */
    public void parseResource(CarApplication carApplication,
            WidgetManager widgetManager) throws ParserException {

        SAXParserFactory aFactory = SAXParserFactory.newInstance();

        try {
            SAXParser aParser = aFactory.newSAXParser();
            XMLReader xmlreader = aParser.getXMLReader();
            // A new handler is created on every call, so its scratch fields start null and its
            // state starts at STATE_UNDEF for each parse.
            CarUiHandler handler = new CarUiHandler();
            xmlreader.setContentHandler(handler);

            // Must run before xmlreader.parse, because input elements read mIsAsiaVehicle while
            // the document is being streamed.
            checkVehicleCountry(carApplication);

            // Declared outside the inner try so the finally block can reach the stream; it stays
            // null if opening the description file fails, and closing is then skipped.
            InputSource iSource = null;
            try {
                // Assigned before parse because the handler's callbacks register everything into
                // this manager during the parse call.
                mWidgetManager = widgetManager;

                // The cast assumes the application's asset manager implements ICarAssetManager;
                // another type fails with ClassCastException before any parsing.
                ICarAssetManager cam = (ICarAssetManager) carApplication.getCarAssetManager();

                iSource = new InputSource(cam.openGuiDescriptionFile());

                // The parse is synchronous: all startElement and endElement callbacks, and so all
                // registrations into the manager, happen inside this call.
                xmlreader.parse(iSource);
            } catch (IOException e) {
                // Read errors become a ParserException carrying the message and the IOException's
                // own cause, not the IOException itself.
                throw new ParserException(e.getMessage(), e.getCause());
            } finally {
                // Closing is attempted whether parsing finished or threw; an InputSource without a
                // byte stream is skipped.
                if (iSource != null && iSource.getByteStream() != null) {
                    try {
                        iSource.getByteStream().close();
                    } catch (IOException e) {
                        // Nothing more can be done if closing fails.
                    }
                }
            }
        } catch (ParserConfigurationException e) {

            // Parser setup failures and SAX errors are mapped the same way as the IOException
            // case, keeping the message and the underlying cause.
            throw new ParserException(e.getMessage(), e.getCause());
        } catch (SAXException e) {
            throw new ParserException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Internal handler class for handling the XML parsing process.
     */
    private class CarUiHandler extends DefaultHandler {

        /**
         * The handler keeps one state value, not a stack: UNDEF outside any grouping,
         * FORMAT_DATA_MODEL inside a formatDataModel, COMBINED_ACTION inside a combinedAction,
         * HMISTATE after a components block closes, WIDGET inside components or optionComponents,
         * and TOOLBAR_WIDGET inside toolbarComponents. Entering a nested grouping overwrites the
         * outer state.
         */
        private static final int STATE_UNDEF = 0;

        private static final int STATE_FORMAT_DATA_MODEL = 1;

        private static final int STATE_COMBINED_ACTION = 2;

        private static final int STATE_HMISTATE = 3;

        private static final int STATE_WIDGET = 4;

        private static final int STATE_TOOLBAR_WIDGET = 5;

        /**
         * Action built by the last hmiAction, raAction or linkAction start tag; startElement
         * clears it at every start tag, and the action end handler stores it in the manager or in
         * the combined action's child list.
         */
        private Action mTmpAction;

        /**
         * Model built by handleModelStartNode; handleModelEndNode consumes it and then clears it.
         */
        private Model mTmpModel;

        /**
         * Combined action whose children are collected in mTmpChildActions until its end tag.
         */
        private CombinedAction mTmpCombinedAction;

        /**
         * Scratch holder for the last event; events are registered as soon as their start tag is
         * read.
         */
        private Event mTmpEvent;

        /**
         * View that widgets are attached to at their end tags; null outside a view, in which case
         * widget end tags attach nothing.
         */
        private CarWidget mTmpCarView;

        /**
         * Widget being built; replaced at each widget start and attached to mTmpCarView at its
         * end. For a list it stays the CarList while line and cell tags are read, which
         * handleLineEndNode and handleListEndNode rely on.
         */
        private CarWidget mTmpCarWidget;

        /**
         * Format data model opened by a formatDataModel tag; registered with the manager when that
         * tag closes.
         */
        private FormatDataModel mTmpDataFormatModel;

        /**
         * Property bag created at each list start and handed to the CarList; property tags add to
         * it until the properties tag closes and clears it.
         */
        private PropertyBag mTmpPropertyBag;

        /**
         * Adapter collecting the rows of the list currently being parsed; a new one is made for
         * each list.
         */
        private TmpCarListAdapter mTmpAdapter;

        /**
         * Cells of the current line, turned into one Object array row at the line's end.
         */
        private List<Object> mTmpCarListItem;

        /**
         * Children of the open combined action, kept in document order.
         */
        private RhmiObjects<Action> mTmpChildActions;

        /**
         * Models nested in a formatDataModel; the same list instance is passed to the
         * FormatDataModel constructor and is filled afterwards by handleModelEndNode.
         */
        private List<Model> mTmpModelList;

        /**
         * parseResource creates a new handler per call, so every parse begins in the undefined
         * state.
         */
        private int mState = STATE_UNDEF;

        /**
         * Attribute names are looked up exactly through Attributes.getValue, while element names
         * in startElement and endElement are mostly compared ignoring case.
         */
        private static final String ATTR_ID = "id";

        private static final String ATTR_MODEL_TYPE = "modelType";

        private static final String ATTR_TARGET_MODEL = "targetModel";

        private static final String ATTR_ACTION_TYPE = "actionType";

        private static final String ATTR_TARGET = "target";

        private static final String ATTR_PREINST = "preinst";

        private static final String ATTR_IMAGE_ID = "imageId";

        private static final String ATTR_VALUE = "value";

        private static final String ATTR_SID = "sid";

        private static final String ATTR_TEXTID = "textId";

        private static final String ATTR_SPEECH_TEXTID = "speechTextId";

        private static final String ATTR_FORMAT_STRING = "formatString";

        private static final String ATTR_FORMAT_STRING_MODEL = "formatStringModel";

        private static final String ATTR_TEXT = "text";

        private static final String ATTR_ACTION = "action";

        private static final String ATTR_TEXT_MODEL = "textModel";

        private static final String ATTR_MODEL = "model";

        private static final String ATTR_IMAGE_MODEL = "imageModel";

        private static final String ATTR_SELECT_ACTION = "selectAction";

        private static final String ATTR_DATE_MODEL = "dateModel";

        private static final String ATTR_APPOINTMENT_LIST_MODEL = "appointmentListModel";

        private static final String ATTR_HIGHLITED_LIST_MODEL = "highlightListModel";

        private static final String ATTR_CHANGE_ACTION = "changeAction";

        private static final String ATTR_MINVALUE = "min";

        private static final String ATTR_MAXVALUE = "max";

        private static final String ATTR_INCREMENT = "increment";

        private static final String ATTR_RESULT_MODEL = "resultModel";

        private static final String ATTR_RESULT_ACTION = "resultAction";

        private static final String ATTR_SUGGEST_ACTION = "suggestAction";

        private static final String ATTR_SUGGEST_MODEL = "suggestModel";

        private static final String ATTR_CHARSET_INDEX = "charsetIndex";

        private static final String ATTR_PASSWORD_MODE = "passwordMode";

        private static final String ATTR_IMAGE_ID_MODEL = "imageIdModel";

        private static final String ATTR_TEXT_MODEL2 = "textModel2";

        private static final String ATTR_TOOLTIP_MODEL = "tooltipModel";

        private static final String ATTR_TOOLTIP_TEXT = "tooltipText";

        private static final String ATTR_TEXT_MODEL1 = "textModel1";

        private static final String ATTR_SYNC = "sync";

        private static final String ATTR_LINK_MODEL = "linkModel";

        private static final String ATTR_END_DIALOG = "endDialog";

        //Ar Model Nodes

        private static final String NODE_MODEL = "Model";

        /**
         * Every model element name contains "Model", which is how startElement routes them; that
         * contains test is case-sensitive, unlike the equalsIgnoreCase tests used for the other
         * elements.
         */
        private static final String NODE_RA_IMAGE_MODEL = "raImageModel";

        private static final String NODE_RA_BOOL_MODEL = "raBoolModel";

        private static final String NODE_RA_DATA_MODEL = "raDataModel";

        private static final String NODE_RA_GAUGE_MODEL = "raGaugeModel";

        private static final String NODE_RA_INT_MODEL = "raIntModel";

        private static final String NODE_RA_DATAREQUEST_MODEL = "raDataRequestModel";

        private static final String NODE_RA_LIST_MODEL = "raListModel";

        private static final String NODE_SIDDATA_MODEL = "sidDataModel";

        private static final String NODE_TEXTID_MODEL = "textIdModel";

        private static final String NODE_IMAGEID_MODEL = "imageIdModel";

        private static final String NODE_FORMAT_DATA_MODEL = "formatDataModel";

        // Gui Model Nodes

        private static final String NODE_HMISTATE = "hmiState";

        /**
         * components and optionComponents both switch to the widget state and toolbarComponents to
         * the toolbar state; that state decides whether button and gauge tags build plain or
         * toolbar variants.
         */
        private static final String NODE_COMPONENTS = "components";

        private static final String NODE_TOOLBAR_COMPONENTS = "toolbarComponents";

        private static final String NODE_MAP_HMI_STATE = "mapHmiState";

        private static final String NODE_TOOLBAR_HMISTATE = "toolbarHmiState";

        private static final String NODE_POPUP_HMISTATE = "popupHmiState";

        private static final String NODE_MODAL_POPUP_HMISTATE = "modalPopupHmiState";

        private static final String NODE_CALENDAR_HMISTATE = "calendarHmiState";

        private static final String NODE_CALENDAR_MONTH_HMISTATE = "calendarMonthHmiState";

        private static final String NODE_LOCATION_INPUT = "locationInput";

        private static final String NODE_BUTTON = "button";

        private static final String NODE_ENTRY_BUTTON = "entryButton";

        private static final String NODE_CALENDAR_DAY = "calendarDay";

        private static final String NODE_LABEL = "label";

        private static final String NODE_IMAGE = "image";

        private static final String NODE_GAUGE = "gauge";

        private static final String NODE_INPUT = "input";

        private static final String NODE_CONFIGURABLE_INPUT = "configurableInput";

        private static final String NODE_CHECKBOX = "checkbox";

        private static final String NODE_RADIOBUTTON = "radiobutton";

        private static final String NODE_SEPARATOR = "separator";

        private static final String NODE_OPTION_COMPONENTS = "optionComponents";

        private static final String NODE_LIST = "list";

        private static final String NODE_LIST_LINE = "line";

        private static final String NODE_LIST_CELL = "cell";

        // Event Nodes

        private static final String NODE_STATUSBAR_EVENT = "statusbarEvent";

        /**
         * Each event element is complete in its attributes and is registered on its start tag;
         * endElement has no branch for events.
         */
        private static final String NODE_PROMPT_EVENT = "promptEvent";

        private static final String NODE_NOTIFICATION_ICON_EVENT = "notificationIconEvent";

        private static final String NODE_ACTION_EVENT = "actionEvent";

        private static final String NODE_POPUP_EVENT = "popupEvent";

        private static final String NODE_FOCUS_EVENT = "focusEvent";

        private static final String NODE_MULTIMEDIA_INFO_EVENT = "multimediaInfoEvent";

        // Property Node

        private static final String NODE_PROPERTIES = "properties";

        /**
         * property tags only take effect while a list's property bag is open; outside one they are
         * ignored.
         */
        private static final String NODE_PROPERTY = "property";

        // Action Nodes

        private static final String NODE_HMI_ACTION = "hmiAction";

        /**
         * Action tags nested inside a combinedAction become its children instead of top-level
         * actions.
         */
        private static final String NODE_LINK_ACTION = "linkAction";

        private static final String NODE_RA_ACTION = "raAction";

        private static final String NODE_COMBINED_ACTION = "combinedAction";

        /**
         * No document-level setup is needed, because all parse state lives in fields that start
         * with the handler.
         */
        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void endDocument() throws SAXException {
        }

        /**
         * Dispatches on the qualified name only; namespaceURI and localName are unused. Every
         * start tag first clears mTmpAction, and unrecognised names do nothing else. Test order
         * matters: a name containing "Model" is taken as a model before any later test runs.
         */
        @Override
        public void startElement(String namespaceURI, String localName,
                String qName, Attributes att) throws SAXException {

            // Action
            mTmpAction = null;

            if (qName.equalsIgnoreCase(NODE_HMI_ACTION)) {
                handleHmiActionStartNode(att);
            } else if (qName.equalsIgnoreCase(NODE_RA_ACTION)) {
                handleRaActionStartNode(att);
            } else if (qName.equalsIgnoreCase(NODE_LINK_ACTION)) {
                handleLinkActionStartNode(att);
            } else if (qName.equalsIgnoreCase(NODE_COMBINED_ACTION)) {

                // The combined action is created first, then the state switches so that the end
                // tags of the following child actions go to mTmpChildActions; each combinedAction
                // gets a fresh child list.
                handleCombinedActionStartNode(att);

                setState(STATE_COMBINED_ACTION);
                mTmpChildActions = new RhmiObjects<Action>();
            } else if (qName.contains(NODE_MODEL)) {
                // Example: raIntModel, textIdModel and formatDataModel all take this branch, while
                // hmiState does not because it lacks "Model".
                handleModelStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_HMISTATE) || qName.equalsIgnoreCase(NODE_MAP_HMI_STATE)) {
                // Plain, map, popup and modal popup views share one path and so all produce a
                // CarView with id, text and text model.
                handleHmiStateStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_POPUP_HMISTATE)
                    || qName.equalsIgnoreCase(NODE_MODAL_POPUP_HMISTATE)) {
                handleHmiStateStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_TOOLBAR_HMISTATE)) {
                handleToolbarHmiStateStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_HMISTATE)) {
                handleCalendarHmiStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_MONTH_HMISTATE)) {
                handleCalendarMonthHmiStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_LOCATION_INPUT)) {
                handleLocationInputStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_COMPONENTS) ||  qName.equalsIgnoreCase(NODE_OPTION_COMPONENTS)) {

                // Only the state changes here; the widgets inside are built by their own start
                // tags.
                setState(STATE_WIDGET);

            } else if (qName.equalsIgnoreCase(NODE_TOOLBAR_COMPONENTS)) {

                // Button and gauge check this state to build their toolbar variants.
                setState(STATE_TOOLBAR_WIDGET);

            } else if (qName.equalsIgnoreCase(NODE_BUTTON)) {
                // Widget tags work as a pair: the start tag builds mTmpCarWidget and the end tag,
                // through handleWidgetEndNode, attaches it to the open view.
                handleButtonStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_DAY)) {
                handleCalendarDayNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_LABEL)) {

                handleLabelStartNode(qName, att);

            } else if (qName.equalsIgnoreCase(NODE_IMAGE)) {

                handleImageStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_GAUGE)) {

                handleGaugeStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_CHECKBOX)) {

                handleCheckboxStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_INPUT)) {

                handleInputStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_CONFIGURABLE_INPUT)) {

                handleConfigurableInputStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_RADIOBUTTON)) {

                handleRadioButtonStartNode(qName, att);

            } else if (qName.equalsIgnoreCase(NODE_SEPARATOR)) {

                handleSeparatorStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_LIST)) {

                handleListStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_LIST_LINE)) {

                // line and cell tags belong between a list's start and end; the line end handler
                // throws if the current widget is not a list.
                handleLineStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_LIST_CELL)) {

                handleCellStartNode(qName, att);

            } else if (qName.equalsIgnoreCase(NODE_ENTRY_BUTTON)) {
                // Entry buttons are registered with the manager directly at their start tag and
                // are never attached to a view.
                handleEntryButtonStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_STATUSBAR_EVENT)) {

                handleStatusbarEventStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_NOTIFICATION_ICON_EVENT)) {

                handleNotificationIconEventStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_ACTION_EVENT)) {

                handleActionEventStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_POPUP_EVENT)) {

                handlePopupEventStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_FOCUS_EVENT)) {

                handleFocusEventStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_MULTIMEDIA_INFO_EVENT)) {

                handleMultimediaInfoEventStartNode(qName, att);

            } else if (qName.equalsIgnoreCase(NODE_PROMPT_EVENT)) {

                handlePromptEventStartNode(qName, att);
            } else if (qName.equalsIgnoreCase(NODE_PROPERTIES)) {

                // The bag filled by the properties block is the one created at list start, so the
                // start tag needs no work.
                handlePropertiesStartNode();
            } else if (qName.equalsIgnoreCase(NODE_PROPERTY)) {

                handlePropertyStartNode(qName, att);
            }

        }

        /**
         * Mirrors startElement and ends whatever the matching start handler began. Tags that only
         * matter at start, such as events, entryButton, cell, property, optionComponents and
         * toolbarComponents, have no branch here and end with no effect.
         */
        @Override
        public void endElement(String namespaceURI, String localName,
                String qName) throws SAXException {

            if (qName.equalsIgnoreCase(NODE_HMI_ACTION)) {
                handleActionEndNode();
            } else if (qName.equalsIgnoreCase(NODE_RA_ACTION)) {
                handleRaActionEndNode();
            } else if (qName.equalsIgnoreCase(NODE_LINK_ACTION)) {
                handleLinkActionEndNode();
            } else if (qName.equalsIgnoreCase(NODE_COMBINED_ACTION)) {
                // The child list is attached before the state returns to UNDEF; each child was
                // already added by its own end tag.
                handleCombinedActionEndNode();

                setState(STATE_UNDEF);
            } else if (qName.contains(NODE_MODEL)) {
                // Uses the same case-sensitive "Model" test as startElement, so each model start
                // and end reach the model handlers together.
                handleModelEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_HMISTATE) || qName.equalsIgnoreCase(NODE_MAP_HMI_STATE)) {
                // Every view variant ends the same way: it is registered and the open view is
                // cleared.
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_POPUP_HMISTATE)
                    || qName.equalsIgnoreCase(NODE_MODAL_POPUP_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_TOOLBAR_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_MONTH_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LOCATION_INPUT)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_COMPONENTS)) {

                // Closing components moves to the HMISTATE state, in which button and gauge start
                // tags build no new widget until the next components or toolbarComponents start.
                setState(STATE_HMISTATE);

            } else if (qName.equalsIgnoreCase(NODE_BUTTON)) {
                // All simple widgets end the same way through handleWidgetEndNode.
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_DAY)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LABEL)) {

                handleWidgetEndNode(qName);

            } else if (qName.equalsIgnoreCase(NODE_IMAGE)) {

                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_GAUGE)) {

                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CHECKBOX)) {

                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_INPUT)) {

                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CONFIGURABLE_INPUT)) {

                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_RADIOBUTTON)) {

                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_SEPARATOR)) {

                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LIST)) {

                // Lists need their own end handling to attach the adapter built from their lines.
                handleListEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LIST_LINE)) {

                handleLineEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_PROPERTIES)) {

                // Completes the property bag of the current list.
                handlePropertiesEndNode();
            }

        }

        /**
         * Handles start Element "hmiAction".
         * 
         * @param att
         *            Attributes
         */
        private void handleHmiActionStartNode(Attributes att) {

            // Attributes map in order to id, target model, action type and target.
            mTmpAction = new HmiAction(getIntValue(att, ATTR_ID),
                    getIntValue(att, ATTR_TARGET_MODEL),
                    getActionTypeValue(att, ATTR_ACTION_TYPE),
                    getIntValue(att, ATTR_TARGET));

        }

        /**
         * Handles end Element "hmiAction".
         * 
         */
        private void handleActionEndNode() {

            // Shared by the hmiAction, raAction and linkAction end tags: inside a combinedAction
            // the action becomes a child, elsewhere it is added to the manager as a top-level
            // action.
            if (getState() != STATE_COMBINED_ACTION) {

                mWidgetManager.addAction(mTmpAction);

            } else {
                mTmpChildActions.addObject(mTmpAction);
            }

            // Cleared so the action cannot be stored twice; startElement also clears it at every
            // start tag.
            mTmpAction = null;
        }

        /**
         * Handles start Element "raAction".
         * 
         * @param att
         *            Attributes
         */
        private void handleRaActionStartNode(Attributes att) {

            // An RaAction takes only an id and an action type.
            mTmpAction = new RaAction(getIntValue(att, ATTR_ID),
                    getActionTypeValue(att, ATTR_ACTION_TYPE));

        }

        /**
         * Handles end Element "raAction".
         */
        private void handleRaActionEndNode() {

            handleActionEndNode();

        }

        /**
         * Handles start Element "linkAction".
         * 
         * @param att
         *            Attributes
         */
        private void handleLinkActionStartNode(Attributes att) {

            // The link model and result action ids come from their own attributes, alongside id
            // and action type.
            mTmpAction = new LinkAction(getIntValue(att, ATTR_ID),
                    getIntValue(att, ATTR_LINK_MODEL),
                    getActionTypeValue(att, ATTR_ACTION_TYPE),
                    getIntValue(att, ATTR_RESULT_ACTION));

        }

        /**
         * Handles end Element "linkAction".
         */
        private void handleLinkActionEndNode() {

            handleActionEndNode();
        }

        /**
         * Handles start Element "combinedAction".
         * 
         * @param att
         *            Attributes
         */
        private void handleCombinedActionStartNode(Attributes att) {

            // Children are not known yet, so null is passed here and setActions supplies them at
            // the end tag.
            mTmpCombinedAction = new CombinedAction(getIntValue(
                    att, ATTR_ID), getActionTypeValue(att, ATTR_ACTION_TYPE),
                    null,
                    getBooleanValue(att, ATTR_SYNC)
                    );

        }

        /**
         * Handles end Element "combinedAction".
         */
        private void handleCombinedActionEndNode() {
            // Attaches the children collected since the start tag, in document order, then
            // registers the combined action.
            mTmpCombinedAction.setActions(mTmpChildActions);

            mWidgetManager.addAction(mTmpCombinedAction);
        }

        /**
         * Builds one model per recognised element name. A name that passed the "Model" test but
         * matches none of these leaves mTmpModel as it was, which is null unless another model
         * start is still open.
         */
        private void handleModelStartNode(String qName, Attributes att) {

            if (qName.equalsIgnoreCase(NODE_IMAGEID_MODEL)) {

                mTmpModel = new ImageIdModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE),
                        getIntValue(att, ATTR_IMAGE_ID),
                        getBooleanValue(att, ATTR_PREINST)
                        );

            } else if (qName.equalsIgnoreCase(NODE_RA_BOOL_MODEL)) {

                mTmpModel = new BoolModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE),
                        getBooleanValue(att, ATTR_VALUE));

            } else if (qName.equalsIgnoreCase(NODE_RA_DATA_MODEL)) {

                mTmpModel = new DataModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE)
                        );

            } else if (qName.equalsIgnoreCase(NODE_RA_DATAREQUEST_MODEL)) {

                mTmpModel = new DataRequestModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE)
                        );

            } else if (qName.equalsIgnoreCase(NODE_RA_GAUGE_MODEL)) {

                // Gauge models take increment, minimum, maximum and current value from their
                // attributes through a builder.
                mTmpModel = new GaugeModel
                        .Builder(getIntValue(att, ATTR_ID))
                        .modelType(getModelTypeValue(att, ATTR_MODEL_TYPE))
                        .increment(getIntValue(att, ATTR_INCREMENT))
                        .minValue(getIntValue(att, ATTR_MINVALUE))
                        .maxValue(getIntValue(att, ATTR_MAXVALUE))
                        .currentValue(getIntValue(att, ATTR_VALUE))
                        .build();

            } else if (qName.equalsIgnoreCase(NODE_RA_INT_MODEL)) {

                mTmpModel = new IntModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE),
                        getIntValue(att, ATTR_VALUE)
                        );

            } else if (qName.equalsIgnoreCase(NODE_RA_IMAGE_MODEL)) {

                // No attribute supplies the third constructor argument, so null is passed.
                mTmpModel = new ImageModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE),
                        null);

            } else if (qName.equalsIgnoreCase(NODE_RA_LIST_MODEL)) {

                mTmpModel = new ListModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE)
                        );

            } else if (qName.equalsIgnoreCase(NODE_SIDDATA_MODEL)) {

                mTmpModel = new SidDataModel(getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE),
                        getIntValue(att, ATTR_SID));

            } else if (qName.equalsIgnoreCase(NODE_TEXTID_MODEL)) {

                mTmpModel = new TextIdModel
                        .Builder(getIntValue(att, ATTR_ID))
                        .modelType(getModelTypeValue(att, ATTR_MODEL_TYPE))
                        .isPreinstalled(getBooleanValue(att, ATTR_PREINST))
                        .textId(getIntValue(att, ATTR_TEXTID))
                        .speechTextId(getIntValue(att, ATTR_SPEECH_TEXTID))
                        .build();

            } else if (qName.equalsIgnoreCase(NODE_FORMAT_DATA_MODEL)) {

                // Switching state makes the end tags of nested models append to mTmpModelList
                // instead of registering directly with the manager.
                setState(STATE_FORMAT_DATA_MODEL);

                // A new list per format model, so nested models from one format model never reach
                // another.
                mTmpModelList = new ArrayList<Model>();

                // The format string is read as raw attribute text, while the format string model
                // is read as an id.
                mTmpDataFormatModel = new FormatDataModel(
                        getIntValue(att, ATTR_ID),
                        getModelTypeValue(att, ATTR_MODEL_TYPE),
                        att.getValue(ATTR_FORMAT_STRING),
                        getIntValue(att, ATTR_FORMAT_STRING_MODEL),
                        mTmpModelList);

            }

        }

        private void handleModelEndNode(String qName) {

            // Example: for formatDataModel containing raDataModel then raIntModel, the raDataModel
            // end appends the DataModel, the raIntModel end appends the IntModel, and the
            // formatDataModel end registers the format model and returns to UNDEF.
            if (getState() == STATE_FORMAT_DATA_MODEL) {

                if (qName.equalsIgnoreCase(NODE_FORMAT_DATA_MODEL)) {

                    mWidgetManager.addModel(mTmpDataFormatModel);

                    setState(STATE_UNDEF);

                } else {

                    // A nested model that produced nothing is not appended.
                    if (mTmpModel != null) {
                        mTmpModelList.add(mTmpModel);
                    }

                }

            } else {

                if (mTmpModel != null) {
                    mWidgetManager.addModel(mTmpModel);
                }

            }

            // Cleared after every model end so the next model start begins empty.
            mTmpModel = null;

        }

        /**
         * qName is unused; all four view kinds routed here get a CarView.
         */
        private void handleHmiStateStartNode(String qName, Attributes att) {

            mTmpCarView = new CarView.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                    .build();

        }

        /**
         * Toolbar views get a CarToolbarView; their buttons and gauges are built in the toolbar
         * state set by toolbarComponents.
         */
        private void handleToolbarHmiStateStartNode(String qName, Attributes att) {

            mTmpCarView = new CarToolbarView.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                    .build();

        }

        private void handleCalendarHmiStartNode(String qName, Attributes att) {

            mTmpCarView = new CarCalendar
                    .Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                    .build();

        }

        private void handleCalendarMonthHmiStartNode(String qName, Attributes att) {


            // Month views add date, highlight list, action and change action ids to the id, text
            // and text model every view carries.
            mTmpCarView = new CarCalendarMonthView.Builder()
                    .dateModel(getIntValue(att, ATTR_DATE_MODEL))
                    .highlightListModel(getIntValue(att, ATTR_HIGHLITED_LIST_MODEL))
                    .action(getIntValue(att, ATTR_ACTION))
                    .changeAction(getIntValue(att, ATTR_CHANGE_ACTION))
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                    .build();


        }

        /**
         * A location input is a view with only an id and an action; it ends through
         * handleHmiStateEndNode like the other views.
         */
        private void handleLocationInputStartNode(String qName, Attributes att) {

            mTmpCarView = new CarLocationInputView.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .action(getIntValue(att, ATTR_ACTION))
                    .build();
        }

        /**
         * After this mTmpCarView is null, so a widget that ends before the next view starts is not
         * attached anywhere.
         */
        private void handleHmiStateEndNode(String qName) {
            mWidgetManager.addWidget(mTmpCarView);
            mTmpCarView = null;
        }

        private void handleButtonStartNode(String qName, Attributes att) {

            // Example: a button inside components gives a CarButton, and one inside
            // toolbarComponents gives a CarToolbarButton with tooltip fields; in any other state
            // no new widget is built here.
            if (STATE_WIDGET == getState()) {

                mTmpCarWidget = new CarButton.
                        Builder()
                        .id(getIntValue(att, ATTR_ID))
                        .text(att.getValue(ATTR_TEXT))
                        .model(getIntValue(att, ATTR_MODEL))
                        .imageModel(getIntValue(att, ATTR_IMAGE_MODEL))
                        .action(getIntValue(att, ATTR_ACTION))
                        .selectAction(getIntValue(att, ATTR_SELECT_ACTION))
                        .build();

            } else if (STATE_TOOLBAR_WIDGET == getState()) {

                mTmpCarWidget = new CarToolbarButton.
                        Builder()
                        .toolTipModel(getIntValue(att, ATTR_TOOLTIP_MODEL))
                        .toolTipText(att.getValue(ATTR_TOOLTIP_TEXT))
                        .id(getIntValue(att, ATTR_ID))
                        .text(att.getValue(ATTR_TEXT))
                        .model(getIntValue(att, ATTR_MODEL))
                        .imageModel(getIntValue(att, ATTR_IMAGE_MODEL))
                        .action(getIntValue(att, ATTR_ACTION))
                        .selectAction(getIntValue(att, ATTR_SELECT_ACTION))
                        .build();

            }
        }

        /**
         * The builder's result is cast to CarEntryButton, and the button is registered straight
         * away instead of being added to a view.
         */
        private void handleEntryButtonStartNode(String qName, Attributes att) {

            CarEntryButton carButton = (CarEntryButton) new CarEntryButton.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .model(getIntValue(att, ATTR_MODEL))
                    .imageModel(getIntValue(att, ATTR_IMAGE_MODEL))
                    .action(getIntValue(att, ATTR_ACTION))
                    .selectAction(getIntValue(att, ATTR_SELECT_ACTION))
                    .build();

            mWidgetManager.addWidget(carButton);
        }

        /**
         * Labels carry text, image model and model ids.
         */
        private void handleLabelStartNode(String qName, Attributes att) {

            mTmpCarWidget = new CarLabel.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .imageModel(getIntValue(att, ATTR_IMAGE_MODEL))
                    .model(getIntValue(att, ATTR_MODEL))
                    .build();

        }

        /**
         * Calendar days carry date and appointment list model ids plus an action.
         */
        private void handleCalendarDayNode(String qName, Attributes att) {

            mTmpCarWidget = new CarCalendarDay
                    .Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .dateModel(getIntValue(att, ATTR_DATE_MODEL))
                    .appointmentListModel(getIntValue(att, ATTR_APPOINTMENT_LIST_MODEL))
                    .action(getIntValue(att, ATTR_ACTION))
                    .build();

        }

        /**
         * Images carry only an id, text and a model id.
         */
        private void handleImageStartNode(String qName, Attributes att) {

            mTmpCarWidget = new CarImage.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .model(getIntValue(att, ATTR_MODEL))
                    .build();

        }

        /**
         * Unlike most widgets, a gauge receives the model object rather than its id, resolved from
         * what the manager already holds, so the model must be declared by an earlier element.
         */
        private void handleGaugeStartNode(String qName, Attributes att) {

            int nModelId = getIntValue(att, ATTR_MODEL);

            Model model = mWidgetManager.findModelById(nModelId);


            // Same state split as buttons: a plain gauge inside components, a toolbar gauge inside
            // toolbarComponents.
            if (STATE_WIDGET == getState()) {

                mTmpCarWidget = new CarGauge.
                        Builder()
                        .id(getIntValue(att, ATTR_ID))
                        .text(att.getValue(ATTR_TEXT))
                        .imageModel(getIntValue(att, ATTR_IMAGE_MODEL))
                        .model(model)
                        .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                        .action(getIntValue(att, ATTR_ACTION))
                        .changeAction(getIntValue(att, ATTR_CHANGE_ACTION))
                        .build();

            } else if (STATE_TOOLBAR_WIDGET == getState()) {

                mTmpCarWidget = new CarToolbarGauge.
                        Builder()
                        .toolTipModel(getIntValue(att, ATTR_TOOLTIP_MODEL))
                        .toolTipText(att.getValue(ATTR_TOOLTIP_TEXT))
                        .id(getIntValue(att, ATTR_ID))
                        .text(att.getValue(ATTR_TEXT))
                        .imageModel(getIntValue(att, ATTR_IMAGE_MODEL))
                        .model(model)
                        .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                        .action(getIntValue(att, ATTR_ACTION))
                        .changeAction(getIntValue(att, ATTR_CHANGE_ACTION))
                        .build();

            }

        }

        /**
         * The initial checked state is copied from the referenced model's current value, so that
         * model must already be registered and must be a BoolModel; the widget itself keeps only
         * the model id.
         */
        private void handleCheckboxStartNode(String qName, Attributes att) {

            int nModelId = getIntValue(att, ATTR_MODEL);


            BoolModel runtimeModel = (BoolModel) mWidgetManager.findModelById(nModelId);
            boolean isChecked = runtimeModel.getValue();

            mTmpCarWidget = new CarCheckbox.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .action(getIntValue(att, ATTR_ACTION))
                    .model(nModelId)
                    .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                    .isChecked(isChecked)
                    .build();

        }

        /**
         * The flag from checkVehicleCountry picks the Asian input variant; both variants receive
         * the same attributes.
         */
        private void handleInputStartNode(String qName, Attributes att) {

            if (isAsiaVehicle()) {

                mTmpCarWidget = new CarInputAsia.
                        Builder()
                        .id(getIntValue(att, ATTR_ID))
                        .action(getIntValue(att, ATTR_ACTION))
                        .text(att.getValue(ATTR_TEXT))
                        .resultAction(getIntValue(att, ATTR_RESULT_ACTION))
                        .suggestAction(getIntValue(att, ATTR_SUGGEST_ACTION))
                        .model(getIntValue(att, ATTR_MODEL))
                        .resultModel(getIntValue(att, ATTR_RESULT_MODEL))
                        .suggestModel(getIntValue(att, ATTR_SUGGEST_MODEL))
                        .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                        .build();

            } else {

                mTmpCarWidget = new CarInput.
                        Builder()
                        .id(getIntValue(att, ATTR_ID))
                        .action(getIntValue(att, ATTR_ACTION))
                        .text(att.getValue(ATTR_TEXT))
                        .resultAction(getIntValue(att, ATTR_RESULT_ACTION))
                        .suggestAction(getIntValue(att, ATTR_SUGGEST_ACTION))
                        .model(getIntValue(att, ATTR_MODEL))
                        .resultModel(getIntValue(att, ATTR_RESULT_MODEL))
                        .suggestModel(getIntValue(att, ATTR_SUGGEST_MODEL))
                        .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                        .build();
            }
        }


        /**
         * Configurable inputs add a charset index and a password mode flag to the usual input
         * fields.
         */
        private void handleConfigurableInputStartNode(String qName, Attributes att) {

            mTmpCarWidget = new CarConfigurableInput.
                    Builder()
                    .charsetIndex(getIntValue(att, ATTR_CHARSET_INDEX))
                    .passwordMode(getBooleanValue(att, ATTR_PASSWORD_MODE))
                    .id(getIntValue(att, ATTR_ID))
                    .action(getIntValue(att, ATTR_ACTION))
                    .text(att.getValue(ATTR_TEXT))
                    .resultAction(getIntValue(att, ATTR_RESULT_ACTION))
                    .suggestAction(getIntValue(att, ATTR_SUGGEST_ACTION))
                    .model(getIntValue(att, ATTR_MODEL))
                    .resultModel(getIntValue(att, ATTR_RESULT_MODEL))
                    .suggestModel(getIntValue(att, ATTR_SUGGEST_MODEL))
                    .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                    .build();

        }

        /**
         * Works like the checkbox, except that a model id of 0 skips the lookup and leaves the
         * button unchecked. Example: model="12" reads BoolModel 12's value, while model="0" gives
         * isChecked false.
         */
        private void handleRadioButtonStartNode(String qName, Attributes att) {

            int nModelId = getIntValue(att, ATTR_MODEL);

            boolean isChecked = false;

            if (nModelId != 0) {
                BoolModel runtimeModel = (BoolModel) mWidgetManager.findModelById(nModelId);
                isChecked = runtimeModel.getValue();
            }

            mTmpCarWidget = new CarRadioButton.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .action(getIntValue(att, ATTR_ACTION))
                    .model(getIntValue(att, ATTR_MODEL))
                    .textModel(getIntValue(att, ATTR_TEXT_MODEL))
                    .isChecked(isChecked)
                    .build();

        }

        /**
         * The property bag is created before the CarList so the same bag given to the builder
         * receives the property tags that follow; a new adapter then starts collecting this list's
         * lines.
         */
        private void handleListStartNode(String qName, Attributes att) {

            mTmpPropertyBag = new PropertyBag();

            mTmpCarWidget = new CarList
                    .Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .text(att.getValue(ATTR_TEXT))
                    .model(getIntValue(att, ATTR_MODEL))
                    .action(getIntValue(att, ATTR_ACTION))
                    .selectAction(getIntValue(att, ATTR_SELECT_ACTION))
                    .properties(mTmpPropertyBag)
                    .build();


            mTmpAdapter = new TmpCarListAdapter();
        }

        /**
         * Separators need only an id and are attached through handleWidgetEndNode like other
         * widgets.
         */
        private void handleSeparatorStartNode(String qName, Attributes att) {

            mTmpCarWidget = new CarSeparator.
                    Builder()
                    .id(getIntValue(att, ATTR_ID))
                    .build();
        }

        /**
         * Each line starts with an empty cell list that its cell tags append to.
         */
        private void handleLineStartNode(String qName, Attributes att) {

            mTmpCarListItem = new ArrayList<Object>();

        }

        /**
         * Builds at most one cell per tag, by priority: a nonzero imageId first, then a nonzero
         * textId, then a text attribute. Example: imageId="5" textId="7" gives an image-id cell of
         * 5; imageId="0" textId="7" gives a text-id cell of 7; with both 0 and no text, no cell is
         * added.
         */
        private void handleCellStartNode(String qName, Attributes att) {

            CarListItemCell carListItemCell = null;


            int nImageId = getIntValue(att, ATTR_IMAGE_ID);
            int nTextId = getIntValue(att, ATTR_TEXTID);
            String text = att.getValue(ATTR_TEXT);

            if (nImageId != 0) {

                carListItemCell = new CarListItemCell(nImageId,
                        ItemCellType.CELLTYPE_IMAGE_ID);

                // The column type is offered for every cell, but the adapter keeps it only while
                // no row has been added yet (see addItemType).
                mTmpAdapter.addItemType(ItemCellType.CELLTYPE_IMAGE_ID);

            } else if (nTextId != 0) {

                carListItemCell = new CarListItemCell(nTextId,
                        ItemCellType.CELLTYPE_TEXT_ID);

                mTmpAdapter.addItemType(ItemCellType.CELLTYPE_TEXT_ID);
            } else if (text != null) {

                carListItemCell = new CarListItemCell(text);

                mTmpAdapter.addItemType(ItemCellType.CELLTYPE_TEXT_STRING);
            }

            if (carListItemCell != null) {

                mTmpCarListItem.add(carListItemCell);
            }

        }

        /**
         * Turns the collected cells into one row of the current list; if the current widget is not
         * a CarList, an IllegalStateException is thrown instead.
         */
        private void handleLineEndNode(String qName) {

            if (mTmpCarWidget instanceof CarList) {

                mTmpAdapter.addItem(mTmpCarListItem.toArray());

            } else {

                throw new IllegalStateException("not in a CarList context");

            }
        }

        /**
         * When a view is open, the list is attached to it first and the adapter is set only if at
         * least one line was read, so an empty list gets no adapter here. The cast relies on
         * mTmpCarWidget still being the CarList built at list start.
         */
        private void handleListEndNode(String qName) {

            if (mTmpCarView != null) {

                mTmpCarView.addChild(mTmpCarWidget);

                if (mTmpAdapter != null && mTmpAdapter.size() > 0) {
                    ((CarList) mTmpCarWidget).setAdapter(mTmpAdapter);
                }
            }
        }

        /**
         * Widgets that end while no view is open are neither attached nor registered.
         */
        private void handleWidgetEndNode(String qName) {

            if (mTmpCarView != null) {
                mTmpCarView.addChild(mTmpCarWidget);
            }

        }

        /**
         * Status bar events take a text model id.
         */
        private void handleStatusbarEventStartNode(String qName, Attributes att) {

            mTmpEvent = new StatusbarEvent(getIntValue(att, ATTR_ID),
                    getIntValue(att, ATTR_TEXT_MODEL));
            mWidgetManager.addEvent(mTmpEvent);

        }

        /**
         * Notification icon events take their model id from the imageIdModel attribute.
         */
        private void handleNotificationIconEventStartNode(String qName, Attributes att) {

            mTmpEvent = new NotificationIconEvent(getIntValue(att, ATTR_ID),
                    getIntValue(att, ATTR_IMAGE_ID_MODEL));
            mWidgetManager.addEvent(mTmpEvent);

        }

        private void handleActionEventStartNode(String qName, Attributes att) {

            mTmpEvent = new ActionEvent(getIntValue(att, ATTR_ID),
                    getIntValue(att, ATTR_ACTION));
            mWidgetManager.addEvent(mTmpEvent);

        }

        /**
         * Multimedia info events take two text model ids, from textModel1 and textModel2.
         */
        private void handleMultimediaInfoEventStartNode(String qName, Attributes att) {

            mTmpEvent = new MultimediaInfoEvent(getIntValue(att, ATTR_ID),
                    getIntValue(att, ATTR_TEXT_MODEL1), getIntValue(att, ATTR_TEXT_MODEL2));

            mWidgetManager.addEvent(mTmpEvent);

        }

        private void handlePopupEventStartNode(String qName, Attributes att) {

            // Popup and focus events carry only an id.
            mTmpEvent = new PopupEvent(getIntValue(att, ATTR_ID));
            mWidgetManager.addEvent(mTmpEvent);

        }

        private void handleFocusEventStartNode(String qName, Attributes att) {

            mTmpEvent = new FocusEvent(getIntValue(att, ATTR_ID));
            mWidgetManager.addEvent(mTmpEvent);

        }

        private void handlePromptEventStartNode(String qName, Attributes att) {

            // Prompt events take a text id and an endDialog flag.
            mTmpEvent = new PromptEvent(getIntValue(att, ATTR_ID),
                    getIntValue(att, ATTR_TEXTID),
                    getBooleanValue(att, ATTR_END_DIALOG));

            mWidgetManager.addEvent(mTmpEvent);

        }

        private void handlePropertiesStartNode() {

        }

        /**
         * Calls onComplete once and drops the reference, so property tags after this point are
         * ignored until the next list creates a bag.
         */
        private void handlePropertiesEndNode() {

            if (mTmpPropertyBag != null) {
                mTmpPropertyBag.onComplete();
                mTmpPropertyBag = null;
            }
        }

        /**
         * Property values are kept as raw strings keyed by an integer id.
         */
        private void handlePropertyStartNode(String qName, Attributes att) {

            if (mTmpPropertyBag != null) {

                Property property = new Property(getIntValue(att, ATTR_ID),
                        att.getValue(ATTR_VALUE));

                mTmpPropertyBag.addProperty(property);
            }

        }

        /**
         * @param state
         *            the state to set
         */
        private void setState(int state) {
            this.mState = state;
        }

        /**
         * @return the state
         */
        private int getState() {
            return mState;
        }

    }

    /**
     * Adapter for lists whose rows are written in the file: each row is the Object array of one
     * line's cells, and the column types come from the cells of the first line.
     */
    private final class TmpCarListAdapter extends CarListAdapter<Object[]> {

        /**
         * Created on the first addItemType call; null means no cell has been seen yet.
         */
        private List<ItemCellType> mItemTypes;

        @Override
        public ItemCellType[] getItemCellTypes() {

            // Copies the recorded types into a new array; with none recorded it returns an empty
            // array, not null.
            ItemCellType[] types = new ItemCellType[mItemTypes == null ? 0 : mItemTypes.size()];

            if (mItemTypes != null) {

                int index = 0;
                for (ItemCellType type : mItemTypes) {
                    types[index++] = type;
                }
            }
            return types;
        }

        @Override
        public Object[] itemToArray(int row) {
            // Rows are stored as the arrays given to addItem, so a row is returned as it was
            // added.
            return getAll().get(row);
        }

        /**
         * Example: a first line with an image cell and a text cell records IMAGE_ID and
         * TEXT_STRING; once that line's row is added, size() is no longer zero and later cells add
         * nothing, so the column count stays 2 even if a later line has three cells.
         */
        void addItemType(ItemCellType type) {

            if (mItemTypes == null) {
                mItemTypes = new ArrayList<ItemCellType>();
            }

            if (size() == 0) {
                mItemTypes.add(type);
            }

        }

        /**
         * The column count is the number of recorded types, 0 before any cell.
         */
        @Override
        public int getColumnCount() {
            return mItemTypes == null ? 0 : mItemTypes.size();
        }
    }

}
