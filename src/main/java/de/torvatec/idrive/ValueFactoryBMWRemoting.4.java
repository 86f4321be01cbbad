package de.torvatec.idrive;
import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/*
 * Declares the static Field constants for the message fields used by the remoting protocol.
 * initFields creates each Field and attaches the shared result field to the response types.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{

	
	/** Field "major". */
	public static Field _mf_major;
	/** Field "minor". */
	public static Field _mf_minor;
	/** Field "revision". */
	public static Field _mf_revision;
	/** Field "errorId". */
	public static Field _mf_errorId;
	/** Field "errorMsg". */
	public static Field _mf_errorMsg;
	/** Field "component". */
	public static Field _mf_component;
	/** Field "data". */
	public static Field _mf_data;
	/** Field "version". */
	public static Field _mf_version;
	/** Field "token". */
	public static Field _mf_token;
	/** Field "key". */
	public static Field _mf_key;
	/** Field "id". */
	public static Field _mf_id;
	/** Field "name". */
	public static Field _mf_name;
	/** Field "vendor". */
	public static Field _mf_vendor;
	/** Field "DESCRIPTION". */
	public static Field _mf_DESCRIPTION;
	/** Field "TEXTDB". */
	public static Field _mf_TEXTDB;
	/** Field "IMAGEDB". */
	public static Field _mf_IMAGEDB;
	/** Field "TEXTID". */
	public static Field _mf_TEXTID;
	/** Field "IMAGEID". */
	public static Field _mf_IMAGEID;
	/** Field "PREINSTTEXTID". */
	public static Field _mf_PREINSTTEXTID;
	/** Field "PREINSTIMAGEID". */
	public static Field _mf_PREINSTIMAGEID;
	/** Field "IMAGEDATA". */
	public static Field _mf_IMAGEDATA;
	/** Field "IBADB". */
	public static Field _mf_IBADB;
	/** Field "type". */
	public static Field _mf_type;
	/** Field "virtualTableEnable". */
	public static Field _mf_virtualTableEnable;
	/** Field "fromRow". */
	public static Field _mf_fromRow;
	/** Field "numRows". */
	public static Field _mf_numRows;
	/** Field "totalRows". */
	public static Field _mf_totalRows;
	/** Field "fromColumn". */
	public static Field _mf_fromColumn;
	/** Field "numColumns". */
	public static Field _mf_numColumns;
	/** Field "totalColumns". */
	public static Field _mf_totalColumns;
	/** Field "metaData". */
	public static Field _mf_metaData;
	/** Field "handle". */
	public static Field _mf_handle;
	/** Field "size". */
	public static Field _mf_size;
	/** Field "hash". */
	public static Field _mf_hash;
	/** Field "state". */
	public static Field _mf_state;
	/** Field "componentId". */
	public static Field _mf_componentId;
	/** Field "propertyId". */
	public static Field _mf_propertyId;
	/** Field "values". */
	public static Field _mf_values;
	/** Field "modelId". */
	public static Field _mf_modelId;
	/** Field "value". */
	public static Field _mf_value;
	/** Field "actionId". */
	public static Field _mf_actionId;
	/** Field "ident". */
	public static Field _mf_ident;
	/** Field "args". */
	public static Field _mf_args;
	/** Field "confirmId". */
	public static Field _mf_confirmId;
	/** Field "success". */
	public static Field _mf_success;
	/** Field "eventId". */
	public static Field _mf_eventId;
	/** Field "resourceId". */
	public static Field _mf_resourceId;
	/** Field "AM_APP_START". */
	public static Field _mf_AM_APP_START;
	/** Field "deviceId". */
	public static Field _mf_deviceId;
	/** Field "bluetoothAddress". */
	public static Field _mf_bluetoothAddress;
	/** Field "appId". */
	public static Field _mf_appId;
	/** Field "event". */
	public static Field _mf_event;
	/** Field "propertyName". */
	public static Field _mf_propertyName;
	/** Field "propertyValue". */
	public static Field _mf_propertyValue;
	/** Field "intervalLimit". */
	public static Field _mf_intervalLimit;
	/** Field "AV_CONNECTION_TYPE_ENTERTAINMENT". */
	public static Field _mf_AV_CONNECTION_TYPE_ENTERTAINMENT;
	/** Field "AV_CONNECTION_TYPE_INTERRUPT". */
	public static Field _mf_AV_CONNECTION_TYPE_INTERRUPT;
	/** Field "AV_PLAYERSTATE_PLAY". */
	public static Field _mf_AV_PLAYERSTATE_PLAY;
	/** Field "AV_PLAYERSTATE_PAUSE". */
	public static Field _mf_AV_PLAYERSTATE_PAUSE;
	/** Field "AV_PLAYERSTATE_STOP". */
	public static Field _mf_AV_PLAYERSTATE_STOP;
	/** Field "AV_EVENT_SKIP_DOWN". */
	public static Field _mf_AV_EVENT_SKIP_DOWN;
	/** Field "AV_EVENT_SKIP_UP". */
	public static Field _mf_AV_EVENT_SKIP_UP;
	/** Field "AV_EVENT_SKIP_LONG_UP". */
	public static Field _mf_AV_EVENT_SKIP_LONG_UP;
	/** Field "AV_EVENT_SKIP_LONG_DOWN". */
	public static Field _mf_AV_EVENT_SKIP_LONG_DOWN;
	/** Field "AV_EVENT_SKIP_LONG_STOP". */
	public static Field _mf_AV_EVENT_SKIP_LONG_STOP;
	/** Field "instanceID". */
	public static Field _mf_instanceID;
	/** Field "connectionType". */
	public static Field _mf_connectionType;
	/** Field "playerState". */
	public static Field _mf_playerState;
	/** Field "VOICE_SESSION_PRIORITY_LOW". */
	public static Field _mf_VOICE_SESSION_PRIORITY_LOW;
	/** Field "VOICE_SESSION_PRIORITY_HIGH". */
	public static Field _mf_VOICE_SESSION_PRIORITY_HIGH;
	/** Field "VOICE_SESSION_STATE_ESTABLISHED". */
	public static Field _mf_VOICE_SESSION_STATE_ESTABLISHED;
	/** Field "VOICE_SESSION_STATE_TERMINATED". */
	public static Field _mf_VOICE_SESSION_STATE_TERMINATED;
	/** Field "VOICE_SESSION_STATE_REJECTED". */
	public static Field _mf_VOICE_SESSION_STATE_REJECTED;
	/** Field "priority". */
	public static Field _mf_priority;
	/** Field "filterType". */
	public static Field _mf_filterType;
	/** Field "ALL". */
	public static Field _mf_ALL;
	/** Field "ERROR". */
	public static Field _mf_ERROR;
	/** Field "WARN". */
	public static Field _mf_WARN;
	/** Field "INFO". */
	public static Field _mf_INFO;
	/** Field "DEBUG". */
	public static Field _mf_DEBUG;
	/** Field "level". */
	public static Field _mf_level;
	/** Field "message". */
	public static Field _mf_message;
	/** Field "mode". */
	public static Field _mf_mode;
	/** Field "parameter". */
	public static Field _mf_parameter;
	/** Field "PIA_READY". */
	public static Field _mf_PIA_READY;
	/** Field "PIA_IMPORT_REQUEST". */
	public static Field _mf_PIA_IMPORT_REQUEST;
	/** Field "PIA_IMPORT_DONE". */
	public static Field _mf_PIA_IMPORT_DONE;
	/** Field "PIA_IMPORT_FAILED". */
	public static Field _mf_PIA_IMPORT_FAILED;
	/** Field "PIA_REQUEST_RESULT". */
	public static Field _mf_PIA_REQUEST_RESULT;
	/** Field "PIA_EXPORT". */
	public static Field _mf_PIA_EXPORT;
	/** Field "PIA_STOPPED". */
	public static Field _mf_PIA_STOPPED;
	/** Field "MAP_READY". */
	public static Field _mf_MAP_READY;
	/** Field "MAP_IMPORT_READY". */
	public static Field _mf_MAP_IMPORT_READY;
	/** Field "MAP_IMPORT_ABORT". */
	public static Field _mf_MAP_IMPORT_ABORT;
	/** Field "MAP_IMPORT_DONE". */
	public static Field _mf_MAP_IMPORT_DONE;
	/** Field "MAP_DELETE_DONE". */
	public static Field _mf_MAP_DELETE_DONE;
	/** Field "MAP_MODE_ALL_LOCATIONS_WITH_CCP". */
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP;
	/** Field "MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP". */
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
	/** Field "MAP_MODE_HIGHLIGHTED_LOCATION". */
	public static Field _mf_MAP_MODE_HIGHLIGHTED_LOCATION;
	/** Field "filename". */
	public static Field _mf_filename;
	/** Field "overlayId". */
	public static Field _mf_overlayId;
	/** Field "location". */
	public static Field _mf_location;
	/** Field "transferId". */
	public static Field _mf_transferId;
	/** Field "seq". */
	public static Field _mf_seq;
	/** Field "reason". */
	public static Field _mf_reason;
	/** Field "eventId1". */
	public static Field _mf_eventId1;
	/** Field "x1". */
	public static Field _mf_x1;
	/** Field "eventId2". */
	public static Field _mf_eventId2;
	/** Field "x2". */
	public static Field _mf_x2;
	/** Field "time". */
	public static Field _mf_time;

	/**
	 * Creates every _mf_ field from its name string and then names _mf_result as the response
	 * field of each result type. Until this method has run, every _mf_ field declared above is
	 * null, so nothing may read them before it. Because the method only assigns, a second call
	 * would swap in new Field objects and leave callers that kept the earlier ones holding
	 * different instances.
	 */
	private static void initFields()
	{
		// Each Field takes its identity from the string passed here, so the string must match the
		// one used by the peer exactly, including case. "DESCRIPTION" and "description" would be
		// two separate keys. The Java name is always _mf_ followed by that same string, and a new
		// field should keep that pattern so lookups by name stay predictable.
		_mf_major = new Field( "major" );
		_mf_minor = new Field( "minor" );
		_mf_revision = new Field( "revision" );
		_mf_errorId = new Field( "errorId" );
		_mf_errorMsg = new Field( "errorMsg" );
		_mf_component = new Field( "component" );
		_mf_data = new Field( "data" );
		_mf_version = new Field( "version" );
		_mf_token = new Field( "token" );
		_mf_key = new Field( "key" );
		_mf_id = new Field( "id" );
		_mf_name = new Field( "name" );
		_mf_vendor = new Field( "vendor" );
		_mf_DESCRIPTION = new Field( "DESCRIPTION" );
		_mf_TEXTDB = new Field( "TEXTDB" );
		_mf_IMAGEDB = new Field( "IMAGEDB" );
		_mf_TEXTID = new Field( "TEXTID" );
		_mf_IMAGEID = new Field( "IMAGEID" );
		_mf_PREINSTTEXTID = new Field( "PREINSTTEXTID" );
		_mf_PREINSTIMAGEID = new Field( "PREINSTIMAGEID" );
		_mf_IMAGEDATA = new Field( "IMAGEDATA" );
		_mf_IBADB = new Field( "IBADB" );
		// Generic names such as "type", "id", "name" and "value" are created once and reused by
		// every message that carries them. Renaming one of these strings changes the key for all
		// of those messages at the same time, not just for one call.
		_mf_type = new Field( "type" );
		_mf_virtualTableEnable = new Field( "virtualTableEnable" );
		// The row and column fields come in groups of three (from, num, total). They are created
		// together here, but nothing in this method ties their values to each other. Any range
		// rule, such as fromRow + numRows <= totalRows, has to be enforced wherever the values are
		// set.
		_mf_fromRow = new Field( "fromRow" );
		_mf_numRows = new Field( "numRows" );
		_mf_totalRows = new Field( "totalRows" );
		_mf_fromColumn = new Field( "fromColumn" );
		_mf_numColumns = new Field( "numColumns" );
		_mf_totalColumns = new Field( "totalColumns" );
		_mf_metaData = new Field( "metaData" );
		_mf_handle = new Field( "handle" );
		_mf_size = new Field( "size" );
		_mf_hash = new Field( "hash" );
		_mf_state = new Field( "state" );
		_mf_componentId = new Field( "componentId" );
		_mf_propertyId = new Field( "propertyId" );
		_mf_values = new Field( "values" );
		_mf_modelId = new Field( "modelId" );
		_mf_value = new Field( "value" );
		_mf_actionId = new Field( "actionId" );
		_mf_ident = new Field( "ident" );
		_mf_args = new Field( "args" );
		_mf_confirmId = new Field( "confirmId" );
		_mf_success = new Field( "success" );
		_mf_eventId = new Field( "eventId" );
		_mf_resourceId = new Field( "resourceId" );
		// Upper-case strings like this one are created as ordinary Field keys in exactly the same
		// way as the lower-case ones. Here they are names, not numeric constants, and the only
		// thing that matters for them is the exact spelling.
		_mf_AM_APP_START = new Field( "AM_APP_START" );
		_mf_deviceId = new Field( "deviceId" );
		_mf_bluetoothAddress = new Field( "bluetoothAddress" );
		_mf_appId = new Field( "appId" );
		_mf_event = new Field( "event" );
		_mf_propertyName = new Field( "propertyName" );
		_mf_propertyValue = new Field( "propertyValue" );
		_mf_intervalLimit = new Field( "intervalLimit" );
		// The AV, voice, log-level, PIA and MAP groups below each hold a set of related upper-case
		// names. Adding a member to a group means declaring a new static above and creating it
		// here, or the new static stays null.
		_mf_AV_CONNECTION_TYPE_ENTERTAINMENT = new Field( "AV_CONNECTION_TYPE_ENTERTAINMENT" );
		_mf_AV_CONNECTION_TYPE_INTERRUPT = new Field( "AV_CONNECTION_TYPE_INTERRUPT" );
		_mf_AV_PLAYERSTATE_PLAY = new Field( "AV_PLAYERSTATE_PLAY" );
		_mf_AV_PLAYERSTATE_PAUSE = new Field( "AV_PLAYERSTATE_PAUSE" );
		_mf_AV_PLAYERSTATE_STOP = new Field( "AV_PLAYERSTATE_STOP" );
		_mf_AV_EVENT_SKIP_DOWN = new Field( "AV_EVENT_SKIP_DOWN" );
		_mf_AV_EVENT_SKIP_UP = new Field( "AV_EVENT_SKIP_UP" );
		_mf_AV_EVENT_SKIP_LONG_UP = new Field( "AV_EVENT_SKIP_LONG_UP" );
		_mf_AV_EVENT_SKIP_LONG_DOWN = new Field( "AV_EVENT_SKIP_LONG_DOWN" );
		_mf_AV_EVENT_SKIP_LONG_STOP = new Field( "AV_EVENT_SKIP_LONG_STOP" );
		_mf_instanceID = new Field( "instanceID" );
		_mf_connectionType = new Field( "connectionType" );
		_mf_playerState = new Field( "playerState" );
		_mf_VOICE_SESSION_PRIORITY_LOW = new Field( "VOICE_SESSION_PRIORITY_LOW" );
		_mf_VOICE_SESSION_PRIORITY_HIGH = new Field( "VOICE_SESSION_PRIORITY_HIGH" );
		_mf_VOICE_SESSION_STATE_ESTABLISHED = new Field( "VOICE_SESSION_STATE_ESTABLISHED" );
		_mf_VOICE_SESSION_STATE_TERMINATED = new Field( "VOICE_SESSION_STATE_TERMINATED" );
		_mf_VOICE_SESSION_STATE_REJECTED = new Field( "VOICE_SESSION_STATE_REJECTED" );
		_mf_priority = new Field( "priority" );
		_mf_filterType = new Field( "filterType" );
		_mf_ALL = new Field( "ALL" );
		_mf_ERROR = new Field( "ERROR" );
		_mf_WARN = new Field( "WARN" );
		_mf_INFO = new Field( "INFO" );
		_mf_DEBUG = new Field( "DEBUG" );
		_mf_level = new Field( "level" );
		_mf_message = new Field( "message" );
		_mf_mode = new Field( "mode" );
		_mf_parameter = new Field( "parameter" );
		_mf_PIA_READY = new Field( "PIA_READY" );
		_mf_PIA_IMPORT_REQUEST = new Field( "PIA_IMPORT_REQUEST" );
		_mf_PIA_IMPORT_DONE = new Field( "PIA_IMPORT_DONE" );
		_mf_PIA_IMPORT_FAILED = new Field( "PIA_IMPORT_FAILED" );
		_mf_PIA_REQUEST_RESULT = new Field( "PIA_REQUEST_RESULT" );
		_mf_PIA_EXPORT = new Field( "PIA_EXPORT" );
		_mf_PIA_STOPPED = new Field( "PIA_STOPPED" );
		_mf_MAP_READY = new Field( "MAP_READY" );
		_mf_MAP_IMPORT_READY = new Field( "MAP_IMPORT_READY" );
		_mf_MAP_IMPORT_ABORT = new Field( "MAP_IMPORT_ABORT" );
		_mf_MAP_IMPORT_DONE = new Field( "MAP_IMPORT_DONE" );
		_mf_MAP_DELETE_DONE = new Field( "MAP_DELETE_DONE" );
		// The constructor call is split across two lines only because the name is long. The string
		// is still a single literal and has to stay unbroken.
		_mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP = new Field(
				"MAP_MODE_ALL_LOCATIONS_WITH_CCP" );
		_mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP = new Field(
				"MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP" );
		_mf_MAP_MODE_HIGHLIGHTED_LOCATION = new Field(
				"MAP_MODE_HIGHLIGHTED_LOCATION" );
		_mf_filename = new Field( "filename" );
		_mf_overlayId = new Field( "overlayId" );
		_mf_location = new Field( "location" );
		_mf_transferId = new Field( "transferId" );
		_mf_seq = new Field( "seq" );
		_mf_reason = new Field( "reason" );
		// The eventId1 and eventId2 names form two parallel groups, each with its own coordinate
		// fields. Their strings differ only in the trailing digit, so a typo here would quietly
		// merge one group's key into the other.
		_mf_eventId1 = new Field( "eventId1" );
		_mf_x1 = new Field( "x1" );
		_mf_y1 = new Field( "y1" );
		_mf_eventId2 = new Field( "eventId2" );
		_mf_x2 = new Field( "x2" );
		_mf_y2 = new Field( "y2" );
		_mf_time = new Field( "time" );
		// From this point on, every result type gets the same _mf_result object as its response
		// field. A returned value is therefore always read under one shared key, whichever call
		// produced it. _mf_result is not created in this method. Each _mt_ type must already be
		// non-null when this line runs: a null type throws a NullPointerException, and every
		// assignment after it would then be skipped.
		_mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_crl.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_permission.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_logout.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource
				.setResponseField( _mf_result );
		// This type name is used exactly as spelled. It has to match the declared result type, so
		// correcting its spelling in one place alone would break the reference.
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.setResponseField( _mf_result );
		// Each service group (cds, av, voice, log, diag, pia, map, rm, rcs) lists its result types
		// one after another. A new call that returns a value needs its own line here, or its
		// response field is never set.
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.setResponseField( _mf_result );
		// The diag result types get their response field in the same way as the service calls
		// above. The echo and perf replies are read through _mf_result like every other result.
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_highlight.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_remove.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_importData.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport
				.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary.setResponseField( _mf_result );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose.setResponseField( _mf_result );
		// This is the last assignment. Any result type added later should be attached before the
		// method ends, because nothing else here sets response fields.
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.setResponseField( _mf_result );
	}

}
