/*
 * Defines the message vocabulary an Etch DefaultValueFactory uses to encode and decode the
 * BMWRemoting calls. It declares one static Field per field name and one static Type per struct,
 * enum, exception, call and reply. A static initializer fills these handles in a fixed order: it
 * looks up the types, pairs each two-way call with its reply type, creates the fields and attaches
 * validators. It then registers import and export helpers that turn the remoting structs, enums
 * and exceptions into StructValues and back, and locks everything. Every instance made by the
 * constructor shares these locked static maps.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.Class2TypeMap;
import org.apache.etch.bindings.java.support.DefaultValueFactory;
import org.apache.etch.bindings.java.support.Validator_RuntimeException;
import org.apache.etch.bindings.java.support.Validator_boolean;
import org.apache.etch.bindings.java.support.Validator_byte;
import org.apache.etch.bindings.java.support.Validator_custom;
import org.apache.etch.bindings.java.support.Validator_int;
import org.apache.etch.bindings.java.support.Validator_long;
import org.apache.etch.bindings.java.support.Validator_object;
import org.apache.etch.bindings.java.support.Validator_short;
import org.apache.etch.bindings.java.support.Validator_string;
import org.apache.etch.bindings.java.support.Validator_void;

import de.torvatec.idrive.BMWRemoting.AMEvent;
import de.torvatec.idrive.BMWRemoting.AVButtonEvent;
import de.torvatec.idrive.BMWRemoting.AVConnectionType;
import de.torvatec.idrive.BMWRemoting.AVPlayerState;
import de.torvatec.idrive.BMWRemoting.IllegalArgumentException;
import de.torvatec.idrive.BMWRemoting.IllegalStateException;
import de.torvatec.idrive.BMWRemoting.LogLevel;
import de.torvatec.idrive.BMWRemoting.MapEvent;
import de.torvatec.idrive.BMWRemoting.MapMode;
import de.torvatec.idrive.BMWRemoting.PIAEvent;
import de.torvatec.idrive.BMWRemoting.PersistentResourceType;
import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIMetaData;
import de.torvatec.idrive.BMWRemoting.RHMIResourceData;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;
import de.torvatec.idrive.BMWRemoting.SecurityException;
import de.torvatec.idrive.BMWRemoting.ServiceException;
import de.torvatec.idrive.BMWRemoting.VersionInfo;
import de.torvatec.idrive.BMWRemoting.VoicePriorityType;
import de.torvatec.idrive.BMWRemoting.VoiceSessionStateType;

/**
 * Implements the ValueFactory for de.torvatec.idrive.
 * Value factory for the BMW remoting service, holding its message fields and types.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{
	
	/**
	 * The static initializer below runs once at class initialization, before any constructor can
	 * execute, so each new factory receives maps that are already complete and locked. Only the
	 * uri differs between instances.
	 */
	public ValueFactoryBMWRemoting( final String uri )
	{
		// Passes the uri together with the two shared static maps to DefaultValueFactory. Because
		// the maps are static, the types, validators and helpers are identical whatever uri a
		// factory is built for. Adding a message therefore means changing the static setup, not
		// this call.
		super( uri, types, class2type );
	}
	
	/** Field "ALL". */
	public static Field _mf_ALL;
	/** Field "AM_APP_START". */
	public static Field _mf_AM_APP_START;
	/** Field "AV_CONNECTION_TYPE_ENTERTAINMENT". */
	public static Field _mf_AV_CONNECTION_TYPE_ENTERTAINMENT;
	/** Field "AV_CONNECTION_TYPE_INTERRUPT". */
	public static Field _mf_AV_CONNECTION_TYPE_INTERRUPT;
	/** Field "AV_EVENT_SKIP_DOWN". */
	public static Field _mf_AV_EVENT_SKIP_DOWN;
	/** Field "AV_EVENT_SKIP_LONG_DOWN". */
	public static Field _mf_AV_EVENT_SKIP_LONG_DOWN;
	/** Field "AV_EVENT_SKIP_LONG_STOP". */
	public static Field _mf_AV_EVENT_SKIP_LONG_STOP;
	/** Field "AV_EVENT_SKIP_LONG_UP". */
	public static Field _mf_AV_EVENT_SKIP_LONG_UP;
	/** Field "AV_EVENT_SKIP_UP". */
	public static Field _mf_AV_EVENT_SKIP_UP;
	/** Field "AV_PLAYERSTATE_PAUSE". */
	public static Field _mf_AV_PLAYERSTATE_PAUSE;
	/** Field "AV_PLAYERSTATE_PLAY". */
	public static Field _mf_AV_PLAYERSTATE_PLAY;
	/** Field "AV_PLAYERSTATE_STOP". */
	public static Field _mf_AV_PLAYERSTATE_STOP;
	/** Field "DEBUG". */
	public static Field _mf_DEBUG;
	/** Field "DESCRIPTION". */
	public static Field _mf_DESCRIPTION;
	/** Field "ERROR". */
	public static Field _mf_ERROR;
	/** Field "IBADB". */
	public static Field _mf_IBADB;
	/** Field "IMAGEDATA". */
	public static Field _mf_IMAGEDATA;
	/** Field "IMAGEDB". */
	public static Field _mf_IMAGEDB;
	/** Field "IMAGEID". */
	public static Field _mf_IMAGEID;
	/** Field "INFO". */
	public static Field _mf_INFO;
	/** Field "MAP_DELETE_DONE". */
	public static Field _mf_MAP_DELETE_DONE;
	/** Field "MAP_IMPORT_ABORT". */
	public static Field _mf_MAP_IMPORT_ABORT;
	/** Field "MAP_IMPORT_DONE". */
	public static Field _mf_MAP_IMPORT_DONE;
	/** Field "MAP_IMPORT_READY". */
	public static Field _mf_MAP_IMPORT_READY;
	/** Field "MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP". */
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
	/** Field "MAP_MODE_ALL_LOCATIONS_WITH_CCP". */
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP;
	/** Field "MAP_MODE_HIGHLIGHTED_LOCATION". */
	public static Field _mf_MAP_MODE_HIGHLIGHTED_LOCATION;
	/** Field "MAP_READY". */
	public static Field _mf_MAP_READY;
	/** Field "PIA_EXPORT". */
	public static Field _mf_PIA_EXPORT;
	/** Field "PIA_IMPORT_DONE". */
	public static Field _mf_PIA_IMPORT_DONE;
	/** Field "PIA_IMPORT_FAILED". */
	public static Field _mf_PIA_IMPORT_FAILED;
	/** Field "PIA_IMPORT_REQUEST". */
	public static Field _mf_PIA_IMPORT_REQUEST;
	/** Field "PIA_READY". */
	public static Field _mf_PIA_READY;
	/** Field "PIA_REQUEST_RESULT". */
	public static Field _mf_PIA_REQUEST_RESULT;
	/** Field "PIA_STOPPED". */
	public static Field _mf_PIA_STOPPED;
	/** Field "PREINSTIMAGEID". */
	public static Field _mf_PREINSTIMAGEID;
	/** Field "PREINSTTEXTID". */
	public static Field _mf_PREINSTTEXTID;
	/** Field "TEXTDB". */
	public static Field _mf_TEXTDB;
	/** Field "TEXTID". */
	public static Field _mf_TEXTID;
	/** Field "VOICE_SESSION_PRIORITY_HIGH". */
	public static Field _mf_VOICE_SESSION_PRIORITY_HIGH;
	/** Field "VOICE_SESSION_PRIORITY_LOW". */
	public static Field _mf_VOICE_SESSION_PRIORITY_LOW;
	/** Field "VOICE_SESSION_STATE_ESTABLISHED". */
	public static Field _mf_VOICE_SESSION_STATE_ESTABLISHED;
	/** Field "VOICE_SESSION_STATE_REJECTED". */
	public static Field _mf_VOICE_SESSION_STATE_REJECTED;
	/** Field "VOICE_SESSION_STATE_TERMINATED". */
	public static Field _mf_VOICE_SESSION_STATE_TERMINATED;
	/** Field "WARN". */
	public static Field _mf_WARN;

	// fields

	/** Field "connectionType". */
	public static Field _mf_connectionType;
	/** Field "deviceId". */
	public static Field _mf_deviceId;
	/** Field "success". */
	public static Field _mf_success;
	/** Field "reason". */
	public static Field _mf_reason;
	/** Field "playerState". */
	public static Field _mf_playerState;
	/** Field "event". */
	public static Field _mf_event;
	/** Field "major". */
	public static Field _mf_major;
	/** Field "minor". */
	public static Field _mf_minor;
	/** Field "revision". */
	public static Field _mf_revision;
	/** Field "component". */
	public static Field _mf_component;
	/** Field "ident". */
	public static Field _mf_ident;
	/** Field "vendor". */
	public static Field _mf_vendor;
	/** Field "version". */
	public static Field _mf_version;
	/** Field "name". */
	public static Field _mf_name;
	/** Field "errorId". */
	public static Field _mf_errorId;
	/** Field "errorMsg". */
	public static Field _mf_errorMsg;
	/** Field "appId". */
	public static Field _mf_appId;
	/** Field "eventId". */
	public static Field _mf_eventId;
	/** Field "eventId1". */
	public static Field _mf_eventId1;
	/** Field "eventId2". */
	public static Field _mf_eventId2;
	/** Field "key". */
	public static Field _mf_key;
	/** Field "location". */
	public static Field _mf_location;
	/** Field "state". */
	public static Field _mf_state;
	/** Field "actionId". */
	public static Field _mf_actionId;
	/** Field "mode". */
	public static Field _mf_mode;
	/** Field "size". */
	public static Field _mf_size;
	/** Field "filename". */
	public static Field _mf_filename;
	/** Field "time". */
	public static Field _mf_time;
	/** Field "transferId". */
	public static Field _mf_transferId;
	/** Field "parameter". */
	public static Field _mf_parameter;
	/** Field "id". */
	public static Field _mf_id;
	/** Field "confirmId". */
	public static Field _mf_confirmId;
	/** Field "resourceId". */
	public static Field _mf_resourceId;
	/** Field "args". */
	public static Field _mf_args;
	/** Field "token". */
	public static Field _mf_token;
	/** Field "level". */
	public static Field _mf_level;
	/** Field "message". */
	public static Field _mf_message;
	/** Field "propertyId". */
	public static Field _mf_propertyId;
	/** Field "propertyName". */
	public static Field _mf_propertyName;
	/** Field "propertyValue". */
	public static Field _mf_propertyValue;
	/** Field "modelId". */
	public static Field _mf_modelId;
	/** Field "componentId". */
	public static Field _mf_componentId;
	/** Field "values". */
	public static Field _mf_values;
	/** Field "x1". */
	public static Field _mf_x1;
	/**
	 * Used only by rcs_coords, where it is validated as a scalar int next to x1 and eventId1.
	 * initFields creates it right after x1.
	 */
	public static Field _mf_y1;
	/** Field "x2". */
	public static Field _mf_x2;
	/**
	 * Used only by rcs_coords, where it is validated as a scalar int next to x2 and eventId2.
	 * initFields creates it right after x2.
	 */
	public static Field _mf_y2;
	/** Field "filterType". */
	public static Field _mf_filterType;
	/** Field "intervalLimit". */
	public static Field _mf_intervalLimit;
	/** Field "type". */
	public static Field _mf_type;
	/** Field "data". */
	public static Field _mf_data;
	/** Field "fromRow". */
	public static Field _mf_fromRow;
	/** Field "fromColumn". */
	public static Field _mf_fromColumn;
	/** Field "totalRows". */
	public static Field _mf_totalRows;
	/** Field "totalColumns". */
	public static Field _mf_totalColumns;
	/** Field "value". */
	public static Field _mf_value;
	/** Field "priority". */
	public static Field _mf_priority;
	/** Field "bluetoothAddress". */
	public static Field _mf_bluetoothAddress;
	/** Field "numColumns". */
	public static Field _mf_numColumns;
	/** Field "seq". */
	public static Field _mf_seq;
	/** Field "overlayId". */
	public static Field _mf_overlayId;
	/** Field "instanceID". */
	public static Field _mf_instanceID;
	/** Field "virtualTableEnable". */
	public static Field _mf_virtualTableEnable;
	/** Field "hash". */
	public static Field _mf_hash;
	/** Field "numRows". */
	public static Field _mf_numRows;
	/** Field "handle". */
	public static Field _mf_handle;
	/** Field "metaData". */
	public static Field _mf_metaData;

	// mt's and _mt's

	public static Type _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType;
	/**
	 * Like every handle in this list, this is null until initTypes assigns it inside the static
	 * initializer. AVPlayerState travels in the playerState field of av_requestPlayerState and
	 * av_playerStateChanged.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState;
	/**
	 * Enum type with the single constant AM_APP_START. It travels in the event field of
	 * am_onAppEvent, encoded as a struct holding one boolean field.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_AMEvent;
	/**
	 * Carried in the event field of av_multimediaButtonEvent. Its five constants each map to their
	 * own boolean field in the helper registered below.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent;
	/**
	 * Carried in the event field of map_onEvent, next to handle and transferId.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_MapEvent;
	/**
	 * Validated on the mode field of map_setMode. Its three constants each have a matching boolean
	 * Field.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_MapMode;
	/**
	 * Carried by pia_onEvent together with a byte array in data. It has seven constants, each
	 * encoded as a one-field struct.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_PIAEvent;
	/**
	 * Struct of three ints: major, minor and revision. It appears as the version argument of
	 * sas_login, nested inside RHMIMetaData, and as the reply of ver_getVersion and
	 * cds_getVersion.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_VersionInfo;
	/**
	 * The four exception types carry the same two fields, errorId as an int and errorMsg as a
	 * string. They differ only in the Java class their helper rebuilds on import.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_SecurityException;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_ServiceException;
	/**
	 * Validated on the level field of log_log. Its five constants run from ALL to DEBUG, each with
	 * its own boolean Field.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_LogLevel;
	/**
	 * Struct whose data field is a two-dimensional Object array, alongside a boolean and six int
	 * counters.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable;
	/**
	 * Argument of rhmi_create, carried in its metaData field. Its version field holds a nested
	 * VersionInfo.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData;
	/**
	 * Pairs an RHMIResourceType in type with a byte array in data.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData;
	/**
	 * Pairs an RHMIResourceType with an id. Here id is validated as an int, while RHMIMetaData and
	 * av_create validate the same id Field as a string. Validators are kept per Type, so one Field
	 * can hold different kinds of value in different messages.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier;
	/**
	 * Nine-constant enum, passed in the type field of rhmi_checkResource and rhmi_setResource and
	 * nested in RHMIResourceData and RHMIResourceIdentifier.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType;
	/**
	 * Two-constant enum that reuses the TEXTDB and IMAGEDB Field objects of RHMIResourceType.
	 * Validators belong to each Type, so each enum lists its own, and the struct's Type tells the
	 * two enums apart.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType;
	/**
	 * Carried in the state field of voice_sessionStateChanged. rhmi_setState uses the same state
	 * Field but validates it as an int.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType;
	/**
	 * Validated on the priority field of voice_requestSession, which also takes a Map in
	 * filterType.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType;
	/**
	 * am_create replies with an int, and every later am_ request shown below takes an int in its
	 * handle field.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_registerApp;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint;
	/**
	 * A callback from the peer: initResults gives it no reply type, so no answer is awaited. It
	 * carries handle, ident, appId and an AMEvent.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent;
	/**
	 * pia_create takes token and deviceId strings and replies with an int. The other pia_ requests
	 * take an int handle.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_request;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_exportResult;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_import;
	/**
	 * One-way callback carrying handle, a PIAEvent and a byte array. initResults links no reply
	 * type to it.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_onEvent;
	/**
	 * The request validators for av_create are attached in initParams, while those of its reply
	 * type are attached in initParams100.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_dispose;
	/**
	 * Unlike the av_ notifications below, this one has a reply type, so a caller waits for a void
	 * result or an exception.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_requestConnection;
	/**
	 * One-way: no result type is set for this handle. The same holds for av_connectionGranted,
	 * av_connectionDenied, av_connectionDeactivated and av_multimediaButtonEvent.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_closeConnection;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent;
	/**
	 * Like am_create, voice_create takes a deviceId string and a byte-array bluetoothAddress, and
	 * it replies with an int.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_requestSession;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_stopSession;
	/**
	 * One-way notification carrying handle and a VoiceSessionStateType. It has no reply partner.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged;
	/**
	 * log_create takes token and name strings and replies with an int handle value.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_log_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_log_dispose;
	/**
	 * Two-way even though it only logs: its reply type is void, so the caller still waits for
	 * either an empty result or an exception.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_log_log;
	/**
	 * map_create takes no argument besides the library's message id and replies with an int.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_setMode;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_remove;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_highlight;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_showOverlay;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_abortImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_initializeImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_importData;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport;
	/**
	 * One-way callback carrying handle, transferId and a MapEvent.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_onEvent;
	/**
	 * The map_ reply types admit ServiceException and IllegalArgumentException as alternatives in
	 * result. The exception is map_create, which admits ServiceException and SecurityException.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_setMode;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_remove;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_highlight;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_importData;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport;
	/**
	 * rhmi_create takes a token string and an RHMIMetaData struct and replies with an int.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_initialize;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_setData;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_getState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_setState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource;
	/**
	 * One-way callback. Its args field is a Map, validated with subclassOk true so any Map
	 * implementation passes.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent;
	/**
	 * One-way callback carrying handle, ident, actionId and a Map of args.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent;
	/**
	 * Two-way call with seven int arguments and a void reply.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rcs_coords;
	/**
	 * Takes a PersistentResourceType, an int resourceId and a byte array, and replies void.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_persist_setResource;
	/**
	 * The handle keeps the spelling Presistent. Its key string in initTypes must match the peer
	 * character for character.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources;
	/**
	 * rm_create takes no argument besides the message id and replies with an int.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rm_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rm_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rm_getSummary;
	/**
	 * sas_permission takes token and key strings and replies with a string.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_permission;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_login;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_logout;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_certificate;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_crl;
	/**
	 * cds_create takes a token string and replies with an int.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_getVersion;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync;
	/**
	 * One-way callback carrying handle, ident, propertyName and propertyValue, all but handle as
	 * strings.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent;
	/**
	 * Both the data argument and the result accept any object, because Validator_object is used at
	 * dimension zero.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_echo;
	/**
	 * The only diag message without a reply type.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_start;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_end;
	/**
	 * Takes no arguments. Its reply admits a VersionInfo or a runtime exception, and none of the
	 * remoting exception classes.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_ver_getVersion;
	/**
	 * Takes a component string. Its reply admits a Map or one of three remoting exceptions.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo;
	/**
	 * Voice replies admit only a runtime exception besides their normal value, unlike most other
	 * services.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession;
	/**
	 * Every rhmi_ reply admits IllegalArgumentException, ServiceException and SecurityException,
	 * plus a runtime exception.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource;
	/**
	 * Reply to rcs_coords. It admits void or any of the three remoting exceptions.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rm_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary;
	/**
	 * The persist_ replies admit the same three remoting exceptions as rhmi_.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources;
	/**
	 * sas_ replies leave out ServiceException, and only sas_login additionally admits
	 * IllegalStateException.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_permission;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_login;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_logout;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_crl;
	/**
	 * cds_ replies admit the three remoting exceptions. The reply to cds_getVersion carries a
	 * VersionInfo.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync;
	/**
	 * The reply to diag_perf_twoway admits only void or a runtime exception. The other diag
	 * replies also admit the three remoting exceptions.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_echo;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end;
	/**
	 * Reply type for ver_getVersion.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion;
	/**
	 * Reply type whose result may be a Map.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo;
	/**
	 * am_ replies admit the three remoting exceptions plus a runtime exception.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint;
	/**
	 * pia_ replies admit the three remoting exceptions, except the reply to pia_exportResult,
	 * which admits only a runtime exception.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_request;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_import;
	/**
	 * The reply to av_dispose admits only a runtime exception. The other av_ replies also admit
	 * the three remoting exceptions.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection;
	/**
	 * log_ replies admit the three remoting exceptions plus a runtime exception.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_log;


	
	/**
	 * Name-to-Type registry shared by all instances. It must be declared above the static block,
	 * because Java runs static initializers in text order and it would otherwise still be null
	 * when DefaultValueFactory.init receives it.
	 */
	private final static TypeMap types = new TypeMap();
	/**
	 * Maps the Java classes of the remoting structs, enums and exceptions to their Types.
	 * DefaultValueFactory uses it to find the helper for an outgoing object. It is filled in the
	 * static block and locked at its end.
	 */
	private final static Class2TypeMap class2type = new Class2TypeMap();
	/**
	 * Runs exactly once, when the class is initialized. Each step depends on the one before it:
	 * built-in types, then remoting types, reply links, fields, validators, helpers, and finally
	 * the locks.
	 */
	static
	{
		// Registers the library's built-in types, among them those for runtime exceptions and
		// maps, before any remoting type is added.
		DefaultValueFactory.init( types, class2type );
		// Must come first among these steps. initResults, initFields and initParams all call
		// methods on the Type handles, which are null until this assigns them.
		initTypes();
		// Needs every request and reply handle to be assigned already. It may run before
		// initFields because setResult touches only types.
		initResults();
		// Creates the Field objects. Both initParams below and the helpers registered later use
		// them, so running this afterwards would hand null fields to every putValidator call.
		initFields();
		// Attaches the validators. It has to finish before the locks at the end of this block.
		initParams();

		// begin [class2type] RHMIMetaData
	
		
		class2type.put( RHMIMetaData.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData );
	    // Records the Java class behind this Type. Etch uses it as the element class when it
	    // builds an array of these values on import.
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.setComponentType( RHMIMetaData.class );
		// DefaultValueFactory calls exportValue when it writes an RHMIMetaData object and
		// importValue when it reads a struct of this Type back.
		_mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.setImportExportHelper( new ImportExportHelper()
	    {
	    	// Copies the four public members into a new struct. The nested VersionInfo in version
	    	// is later exported through its own helper, because that class is registered in
	    	// class2type too.
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				// The factory passed in, not a static one, goes to the struct, so put can check
				// each value against the validators initParams attached to this Type.
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData, vf );
	    		final RHMIMetaData v = (RHMIMetaData) value;
	    			// id is a String here, while RHMIResourceIdentifier validates the same id
	    			// Field as an int. Each struct checks only against its own Type's validators.
	    			struct.put( _mf_id, v.id );
	    	
	    		
	    			struct.put( _mf_version, v.version );
	    	
	    		
	    			struct.put( _mf_name, v.name );
	    	
	    		
	    			struct.put( _mf_vendor, v.vendor );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	// Rebuilds an RHMIMetaData from a decoded struct. A field missing from the struct
	    	// reads as null, so the matching member is left null.
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIMetaData v = new RHMIMetaData();
	    			// The casts rely on the validators having admitted only a String, a
	    			// VersionInfo and two more Strings for these fields. A value of another class
	    			// would throw ClassCastException here.
	    			v.id = (String) struct.get( _mf_id );
	    	
	    		
	    			// By the time this runs, the nested struct has already been turned into a
	    			// VersionInfo by that Type's own helper, so a plain cast is enough.
	    			v.version = (VersionInfo) struct.get( _mf_version );
	    	
	    		
	    			v.name = (String) struct.get( _mf_name );
	    	
	    		
	    			v.vendor = (String) struct.get( _mf_vendor );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIResourceType
	
		
		class2type.put( RHMIResourceType.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType );
	    // Registers RHMIResourceType as the component class for its Type, in the same way as for
	    // the structs.
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.setComponentType( RHMIResourceType.class );
		// Enums cross the wire as structs whose single key names the constant, with the value
		// true.
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.setImportExportHelper( new ImportExportHelper()
	    {
	    	// Worked example: IMAGEDB becomes a RHMIResourceType struct holding {IMAGEDB: true}.
	    	// The Boolean is never read back; only the Field key matters on import.
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType, vf );
	    		// A null value makes the switch throw NullPointerException, as any Java switch
	    		// over an enum does.
	    		final RHMIResourceType v = (RHMIResourceType) value;
	    		// an enum constant is sent as a struct holding a single field named after it
	    		switch ( v )
	    		{
	    			// There is no default branch, so a constant without a case leaves the struct
	    			// empty. importValue then turns that empty struct into null.
	    			case DESCRIPTION:
	    				struct.put( _mf_DESCRIPTION, true );
				    	break;
	    			case TEXTDB:
	    				struct.put( _mf_TEXTDB, true );
				    	break;
	    			case IMAGEDB:
	    				struct.put( _mf_IMAGEDB, true );
				    	break;
	    			case TEXTID:
	    				struct.put( _mf_TEXTID, true );
				    	break;
	    			case IMAGEID:
	    				struct.put( _mf_IMAGEID, true );
				    	break;
	    			case PREINSTTEXTID:
	    				struct.put( _mf_PREINSTTEXTID, true );
				    	break;
	    			case PREINSTIMAGEID:
	    				struct.put( _mf_PREINSTIMAGEID, true );
				    	break;
	    			case IMAGEDATA:
	    				struct.put( _mf_IMAGEDATA, true );
				    	break;
	    			case IBADB:
	    				struct.put( _mf_IBADB, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	// Recovers the constant from whichever Field key the struct holds.
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Stays null when the struct is empty or when its key matches none of the nine
	    		// fields.
	    		RHMIResourceType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			// Only the first key is examined. A struct built by exportValue holds at most
	    			// one key, since each case puts a single field.
	    			Field f = struct.keySet().iterator().next();
	    			// Compared with == rather than equals, so the match succeeds only when
	    			// decoding yields the very Field objects created in initFields.
	    			if ( f == _mf_DESCRIPTION )
	    				v = RHMIResourceType.DESCRIPTION;
	    			else
	    			if ( f == _mf_TEXTDB )
	    				v = RHMIResourceType.TEXTDB;
	    			else
	    			if ( f == _mf_IMAGEDB )
	    				v = RHMIResourceType.IMAGEDB;
	    			else
	    			if ( f == _mf_TEXTID )
	    				v = RHMIResourceType.TEXTID;
	    			else
	    			if ( f == _mf_IMAGEID )
	    				v = RHMIResourceType.IMAGEID;
	    			else
	    			if ( f == _mf_PREINSTTEXTID )
	    				v = RHMIResourceType.PREINSTTEXTID;
	    			else
	    			if ( f == _mf_PREINSTIMAGEID )
	    				v = RHMIResourceType.PREINSTIMAGEID;
	    			else
	    			if ( f == _mf_IMAGEDATA )
	    				v = RHMIResourceType.IMAGEDATA;
	    			else
	    			if ( f == _mf_IBADB )
	    				v = RHMIResourceType.IBADB;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIResourceData
	
		
		class2type.put( RHMIResourceData.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData );
	    // Same component-class registration as the other structs.
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData.setComponentType( RHMIResourceData.class );
		// Helper for the type-and-bytes pair. Its export nests an RHMIResourceType struct inside
		// this one.
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData, vf );
	    		final RHMIResourceData v = (RHMIResourceData) value;
	    			// type goes in as the enum itself. When the struct is written, that enum is
	    			// exported through RHMIResourceType's helper into its own one-field struct.
	    			struct.put( _mf_type, v.type );
	    	
	    		
	    			// data must be a byte[] to satisfy the one-dimensional Validator_byte attached
	    			// to this field in initParams.
	    			struct.put( _mf_data, v.data );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIResourceData v = new RHMIResourceData();
	    			// Receives the enum already rebuilt by RHMIResourceType's importValue. Because
	    			// that method can return null, type can end up null here.
	    			v.type = (RHMIResourceType) struct.get( _mf_type );
	    	
	    		
	    			// The byte array is taken as decoded, with no length check in this helper.
	    			v.data = (byte[]) struct.get( _mf_data );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIResourceIdentifier
	
		
		class2type.put( RHMIResourceIdentifier.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier );
	    // Registers RHMIResourceIdentifier as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier.setComponentType( RHMIResourceIdentifier.class );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier, vf );
	    		final RHMIResourceIdentifier v = (RHMIResourceIdentifier) value;
	    			// The enum goes in as is, and id is boxed if the member is a primitive.
	    			struct.put( _mf_type, v.type );
	    	
	    		
	    			struct.put( _mf_id, v.id );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIResourceIdentifier v = new RHMIResourceIdentifier();
	    			v.type = (RHMIResourceType) struct.get( _mf_type );
	    	
	    		
	    			// Cast to Integer. If id is absent from the struct, the cast yields null.
	    			v.id = (Integer) struct.get( _mf_id );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIDataTable
	
		
		class2type.put( RHMIDataTable.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable );
	    // Same component-class registration as the other structs.
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.setComponentType( RHMIDataTable.class );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable, vf );
	    		final RHMIDataTable v = (RHMIDataTable) value;
	    			// data is a two-dimensional Object array, which is why initParams validates it
	    			// with Validator_object.get( 2 ). A one-dimensional Object[] would not match
	    			// that validator.
	    			struct.put( _mf_data, v.data );
	    	
	    		
	    			// After the boolean come the six int counters, each validated as a scalar int.
	    			struct.put( _mf_virtualTableEnable, v.virtualTableEnable );
	    	
	    		
	    			struct.put( _mf_fromRow, v.fromRow );
	    	
	    		
	    			struct.put( _mf_numRows, v.numRows );
	    	
	    		
	    			struct.put( _mf_totalRows, v.totalRows );
	    	
	    		
	    			struct.put( _mf_fromColumn, v.fromColumn );
	    	
	    		
	    			struct.put( _mf_numColumns, v.numColumns );
	    	
	    		
	    			struct.put( _mf_totalColumns, v.totalColumns );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIDataTable v = new RHMIDataTable();
	    			// Worked example: a table of three rows and two columns arrives as an
	    			// Object[3][2], with numRows and numColumns carried separately as ints. This
	    			// helper does not compare the counters with the array's size.
	    			v.data = (Object[][]) struct.get( _mf_data );
	    	
	    		
	    			// Cast to Boolean. A missing virtualTableEnable yields null.
	    			v.virtualTableEnable = (Boolean) struct.get( _mf_virtualTableEnable );
	    	
	    		
	    			v.fromRow = (Integer) struct.get( _mf_fromRow );
	    	
	    		
	    			v.numRows = (Integer) struct.get( _mf_numRows );
	    	
	    		
	    			v.totalRows = (Integer) struct.get( _mf_totalRows );
	    	
	    		
	    			v.fromColumn = (Integer) struct.get( _mf_fromColumn );
	    	
	    		
	    			v.numColumns = (Integer) struct.get( _mf_numColumns );
	    	
	    		
	    			v.totalColumns = (Integer) struct.get( _mf_totalColumns );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] PersistentResourceType
	
		
		class2type.put( PersistentResourceType.class, _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType );
	    // Registers PersistentResourceType as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType.setComponentType( PersistentResourceType.class );
		_mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType, vf );
	    		final PersistentResourceType v = (PersistentResourceType) value;
	    		// Only two cases. The keys reuse RHMIResourceType's TEXTDB and IMAGEDB Field
	    		// objects, and on import the struct's Type decides which enum helper runs.
	    		switch ( v )
	    		{
	    			case TEXTDB:
	    				struct.put( _mf_TEXTDB, true );
				    	break;
	    			case IMAGEDB:
	    				struct.put( _mf_IMAGEDB, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Null is returned for an empty struct or for an unknown key, as in the other enum
	    		// helpers.
	    		PersistentResourceType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			// Worked example: {IMAGEDB: true} under this Type yields
	    			// PersistentResourceType.IMAGEDB, while the same key under RHMIResourceType
	    			// yields RHMIResourceType.IMAGEDB.
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_TEXTDB )
	    				v = PersistentResourceType.TEXTDB;
	    			else
	    			if ( f == _mf_IMAGEDB )
	    				v = PersistentResourceType.IMAGEDB;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AMEvent
	
		
		class2type.put( AMEvent.class, _mt_de_torvatec_idrive_BMWRemoting_AMEvent );
	    // Registers AMEvent as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_AMEvent.setComponentType( AMEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_AMEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AMEvent, vf );
	    		final AMEvent v = (AMEvent) value;
	    		// With one case, AM_APP_START exports as {AM_APP_START: true}. Any constant
	    		// without a case exports as an empty struct.
	    		switch ( v )
	    		{
	    			case AM_APP_START:
	    				struct.put( _mf_AM_APP_START, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Null unless the struct's first key is the AM_APP_START Field.
	    		AMEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			// Identity test against the Field created in initFields.
	    			if ( f == _mf_AM_APP_START )
	    				v = AMEvent.AM_APP_START;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AVConnectionType
	
		
		class2type.put( AVConnectionType.class, _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType );
	    // Registers AVConnectionType as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType.setComponentType( AVConnectionType.class );
		_mt_de_torvatec_idrive_BMWRemoting_AVConnectionType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType, vf );
	    		final AVConnectionType v = (AVConnectionType) value;
	    		// ENTERTAINMENT and INTERRUPT each get their own boolean key. The av_ calls
	    		// validate connectionType against this exact enum class, with subclassOk false.
	    		switch ( v )
	    		{
	    			case AV_CONNECTION_TYPE_ENTERTAINMENT:
	    				struct.put( _mf_AV_CONNECTION_TYPE_ENTERTAINMENT, true );
				    	break;
	    			case AV_CONNECTION_TYPE_INTERRUPT:
	    				struct.put( _mf_AV_CONNECTION_TYPE_INTERRUPT, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Returns null for an empty struct or an unrecognised key. The av_ handlers
	    		// therefore need to expect a possible null connectionType.
	    		AVConnectionType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_AV_CONNECTION_TYPE_ENTERTAINMENT )
	    				v = AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT;
	    			else
	    			if ( f == _mf_AV_CONNECTION_TYPE_INTERRUPT )
	    				v = AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AVPlayerState
	
		
		class2type.put( AVPlayerState.class, _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState );
	    // Registers AVPlayerState as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState.setComponentType( AVPlayerState.class );
		_mt_de_torvatec_idrive_BMWRemoting_AVPlayerState.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState, vf );
	    		final AVPlayerState v = (AVPlayerState) value;
	    		// PLAY, PAUSE and STOP map to three distinct boolean keys.
	    		switch ( v )
	    		{
	    			case AV_PLAYERSTATE_PLAY:
	    				struct.put( _mf_AV_PLAYERSTATE_PLAY, true );
				    	break;
	    			case AV_PLAYERSTATE_PAUSE:
	    				struct.put( _mf_AV_PLAYERSTATE_PAUSE, true );
				    	break;
	    			case AV_PLAYERSTATE_STOP:
	    				struct.put( _mf_AV_PLAYERSTATE_STOP, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Worked example: {AV_PLAYERSTATE_PAUSE: true} fails the first test, matches the
	    		// second and yields AV_PLAYERSTATE_PAUSE. An empty struct yields null.
	    		AVPlayerState v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_AV_PLAYERSTATE_PLAY )
	    				v = AVPlayerState.AV_PLAYERSTATE_PLAY;
	    			else
	    			if ( f == _mf_AV_PLAYERSTATE_PAUSE )
	    				v = AVPlayerState.AV_PLAYERSTATE_PAUSE;
	    			else
	    			if ( f == _mf_AV_PLAYERSTATE_STOP )
	    				v = AVPlayerState.AV_PLAYERSTATE_STOP;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AVButtonEvent
	
		
		class2type.put( AVButtonEvent.class, _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent );
	    // Registers AVButtonEvent as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.setComponentType( AVButtonEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent, vf );
	    		final AVButtonEvent v = (AVButtonEvent) value;
	    		// Five button constants, each with its own boolean key, written in the same order
	    		// as the Field declarations.
	    		switch ( v )
	    		{
	    			case AV_EVENT_SKIP_DOWN:
	    				struct.put( _mf_AV_EVENT_SKIP_DOWN, true );
				    	break;
	    			case AV_EVENT_SKIP_UP:
	    				struct.put( _mf_AV_EVENT_SKIP_UP, true );
				    	break;
	    			case AV_EVENT_SKIP_LONG_UP:
	    				struct.put( _mf_AV_EVENT_SKIP_LONG_UP, true );
				    	break;
	    			case AV_EVENT_SKIP_LONG_DOWN:
	    				struct.put( _mf_AV_EVENT_SKIP_LONG_DOWN, true );
				    	break;
	    			case AV_EVENT_SKIP_LONG_STOP:
	    				struct.put( _mf_AV_EVENT_SKIP_LONG_STOP, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Tests the keys in a chain of else-ifs. Since a struct holds one key, at most one
	    		// branch can match.
	    		AVButtonEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_AV_EVENT_SKIP_DOWN )
	    				v = AVButtonEvent.AV_EVENT_SKIP_DOWN;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_UP )
	    				v = AVButtonEvent.AV_EVENT_SKIP_UP;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_LONG_UP )
	    				v = AVButtonEvent.AV_EVENT_SKIP_LONG_UP;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_LONG_DOWN )
	    				v = AVButtonEvent.AV_EVENT_SKIP_LONG_DOWN;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_LONG_STOP )
	    				v = AVButtonEvent.AV_EVENT_SKIP_LONG_STOP;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] VoicePriorityType
	
		
		class2type.put( VoicePriorityType.class, _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType );
	    // Registers VoicePriorityType as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.setComponentType( VoicePriorityType.class );
		_mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType, vf );
	    		final VoicePriorityType v = (VoicePriorityType) value;
	    		// LOW and HIGH each map to their own boolean key.
	    		switch ( v )
	    		{
	    			case VOICE_SESSION_PRIORITY_LOW:
	    				struct.put( _mf_VOICE_SESSION_PRIORITY_LOW, true );
				    	break;
	    			case VOICE_SESSION_PRIORITY_HIGH:
	    				struct.put( _mf_VOICE_SESSION_PRIORITY_HIGH, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Null for an empty struct or an unknown key.
	    		VoicePriorityType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_VOICE_SESSION_PRIORITY_LOW )
	    				v = VoicePriorityType.VOICE_SESSION_PRIORITY_LOW;
	    			else
	    			if ( f == _mf_VOICE_SESSION_PRIORITY_HIGH )
	    				v = VoicePriorityType.VOICE_SESSION_PRIORITY_HIGH;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] VoiceSessionStateType
	
		
		class2type.put( VoiceSessionStateType.class, _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType );
	    // Registers VoiceSessionStateType as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.setComponentType( VoiceSessionStateType.class );
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType, vf );
	    		final VoiceSessionStateType v = (VoiceSessionStateType) value;
	    		// ESTABLISHED, TERMINATED and REJECTED map to three boolean keys.
	    		switch ( v )
	    		{
	    			case VOICE_SESSION_STATE_ESTABLISHED:
	    				struct.put( _mf_VOICE_SESSION_STATE_ESTABLISHED, true );
				    	break;
	    			case VOICE_SESSION_STATE_TERMINATED:
	    				struct.put( _mf_VOICE_SESSION_STATE_TERMINATED, true );
				    	break;
	    			case VOICE_SESSION_STATE_REJECTED:
	    				struct.put( _mf_VOICE_SESSION_STATE_REJECTED, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// The returned value reaches voice_sessionStateChanged's state field. It can be
	    		// null if the struct carried no known key.
	    		VoiceSessionStateType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_VOICE_SESSION_STATE_ESTABLISHED )
	    				v = VoiceSessionStateType.VOICE_SESSION_STATE_ESTABLISHED;
	    			else
	    			if ( f == _mf_VOICE_SESSION_STATE_TERMINATED )
	    				v = VoiceSessionStateType.VOICE_SESSION_STATE_TERMINATED;
	    			else
	    			if ( f == _mf_VOICE_SESSION_STATE_REJECTED )
	    				v = VoiceSessionStateType.VOICE_SESSION_STATE_REJECTED;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] LogLevel
	
		
		class2type.put( LogLevel.class, _mt_de_torvatec_idrive_BMWRemoting_LogLevel );
	    // Registers LogLevel as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_LogLevel.setComponentType( LogLevel.class );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_LogLevel, vf );
	    		final LogLevel v = (LogLevel) value;
	    		// ALL, ERROR, WARN, INFO and DEBUG each map to a boolean key whose name equals the
	    		// constant.
	    		switch ( v )
	    		{
	    			case ALL:
	    				struct.put( _mf_ALL, true );
				    	break;
	    			case ERROR:
	    				struct.put( _mf_ERROR, true );
				    	break;
	    			case WARN:
	    				struct.put( _mf_WARN, true );
				    	break;
	    			case INFO:
	    				struct.put( _mf_INFO, true );
				    	break;
	    			case DEBUG:
	    				struct.put( _mf_DEBUG, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Worked example: {WARN: true} skips ALL and ERROR, matches WARN and returns
	    		// LogLevel.WARN.
	    		LogLevel v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_ALL )
	    				v = LogLevel.ALL;
	    			else
	    			if ( f == _mf_ERROR )
	    				v = LogLevel.ERROR;
	    			else
	    			if ( f == _mf_WARN )
	    				v = LogLevel.WARN;
	    			else
	    			if ( f == _mf_INFO )
	    				v = LogLevel.INFO;
	    			else
	    			if ( f == _mf_DEBUG )
	    				v = LogLevel.DEBUG;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] PIAEvent
	
		
		class2type.put( PIAEvent.class, _mt_de_torvatec_idrive_BMWRemoting_PIAEvent );
	    // Registers PIAEvent as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_PIAEvent.setComponentType( PIAEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_PIAEvent, vf );
	    		final PIAEvent v = (PIAEvent) value;
	    		// Seven constants, each written as its own boolean key.
	    		switch ( v )
	    		{
	    			case PIA_READY:
	    				struct.put( _mf_PIA_READY, true );
				    	break;
	    			case PIA_IMPORT_REQUEST:
	    				struct.put( _mf_PIA_IMPORT_REQUEST, true );
				    	break;
	    			case PIA_IMPORT_DONE:
	    				struct.put( _mf_PIA_IMPORT_DONE, true );
				    	break;
	    			case PIA_IMPORT_FAILED:
	    				struct.put( _mf_PIA_IMPORT_FAILED, true );
				    	break;
	    			case PIA_REQUEST_RESULT:
	    				struct.put( _mf_PIA_REQUEST_RESULT, true );
				    	break;
	    			case PIA_EXPORT:
	    				struct.put( _mf_PIA_EXPORT, true );
				    	break;
	    			case PIA_STOPPED:
	    				struct.put( _mf_PIA_STOPPED, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Null for an empty struct or an unknown key. Otherwise the first matching test in
	    		// the chain wins.
	    		PIAEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_PIA_READY )
	    				v = PIAEvent.PIA_READY;
	    			else
	    			if ( f == _mf_PIA_IMPORT_REQUEST )
	    				v = PIAEvent.PIA_IMPORT_REQUEST;
	    			else
	    			if ( f == _mf_PIA_IMPORT_DONE )
	    				v = PIAEvent.PIA_IMPORT_DONE;
	    			else
	    			if ( f == _mf_PIA_IMPORT_FAILED )
	    				v = PIAEvent.PIA_IMPORT_FAILED;
	    			else
	    			if ( f == _mf_PIA_REQUEST_RESULT )
	    				v = PIAEvent.PIA_REQUEST_RESULT;
	    			else
	    			if ( f == _mf_PIA_EXPORT )
	    				v = PIAEvent.PIA_EXPORT;
	    			else
	    			if ( f == _mf_PIA_STOPPED )
	    				v = PIAEvent.PIA_STOPPED;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] MapEvent
	
		
		class2type.put( MapEvent.class, _mt_de_torvatec_idrive_BMWRemoting_MapEvent );
	    // Registers MapEvent as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_MapEvent.setComponentType( MapEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_MapEvent, vf );
	    		final MapEvent v = (MapEvent) value;
	    		// Five map events, each mapped to its own boolean key.
	    		switch ( v )
	    		{
	    			case MAP_READY:
	    				struct.put( _mf_MAP_READY, true );
				    	break;
	    			case MAP_IMPORT_READY:
	    				struct.put( _mf_MAP_IMPORT_READY, true );
				    	break;
	    			case MAP_IMPORT_ABORT:
	    				struct.put( _mf_MAP_IMPORT_ABORT, true );
				    	break;
	    			case MAP_IMPORT_DONE:
	    				struct.put( _mf_MAP_IMPORT_DONE, true );
				    	break;
	    			case MAP_DELETE_DONE:
	    				struct.put( _mf_MAP_DELETE_DONE, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Null for an empty struct or an unknown key.
	    		MapEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_MAP_READY )
	    				v = MapEvent.MAP_READY;
	    			else
	    			if ( f == _mf_MAP_IMPORT_READY )
	    				v = MapEvent.MAP_IMPORT_READY;
	    			else
	    			if ( f == _mf_MAP_IMPORT_ABORT )
	    				v = MapEvent.MAP_IMPORT_ABORT;
	    			else
	    			if ( f == _mf_MAP_IMPORT_DONE )
	    				v = MapEvent.MAP_IMPORT_DONE;
	    			else
	    			if ( f == _mf_MAP_DELETE_DONE )
	    				v = MapEvent.MAP_DELETE_DONE;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] MapMode
	
		
		class2type.put( MapMode.class, _mt_de_torvatec_idrive_BMWRemoting_MapMode );
	    // Registers MapMode as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_MapMode.setComponentType( MapMode.class );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_MapMode, vf );
	    		final MapMode v = (MapMode) value;
	    		// The three modes each map to a boolean key whose name equals the constant.
	    		switch ( v )
	    		{
	    			case MAP_MODE_ALL_LOCATIONS_WITH_CCP:
	    				struct.put( _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP, true );
				    	break;
	    			case MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP:
	    				struct.put( _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP, true );
				    	break;
	    			case MAP_MODE_HIGHLIGHTED_LOCATION:
	    				struct.put( _mf_MAP_MODE_HIGHLIGHTED_LOCATION, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Null for an empty struct or an unknown key. map_setMode validates mode against
	    		// this exact class.
	    		MapMode v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP )
	    				v = MapMode.MAP_MODE_ALL_LOCATIONS_WITH_CCP;
	    			else
	    			if ( f == _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP )
	    				v = MapMode.MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
	    			else
	    			if ( f == _mf_MAP_MODE_HIGHLIGHTED_LOCATION )
	    				v = MapMode.MAP_MODE_HIGHLIGHTED_LOCATION;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] SecurityException
	
		
		class2type.put( SecurityException.class, _mt_de_torvatec_idrive_BMWRemoting_SecurityException );
	    // SecurityException here is the remoting type imported above, not
	    // java.lang.SecurityException, because a single-type import shadows java.lang for the
	    // whole class.
	    _mt_de_torvatec_idrive_BMWRemoting_SecurityException.setComponentType( SecurityException.class );
		_mt_de_torvatec_idrive_BMWRemoting_SecurityException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_SecurityException, vf );
	    		final SecurityException v = (SecurityException) value;
	    			// Only errorId and errorMsg are written, so no stack trace or cause crosses
	    			// the wire. The receiver sees only these two values.
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Built with the no-argument constructor and then filled in, so a remote failure
	    		// is recreated locally with the sender's id and message.
	    		final SecurityException v = new SecurityException();
	    			// Cast to Integer. A missing errorId yields null.
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] ServiceException
	
		
		class2type.put( ServiceException.class, _mt_de_torvatec_idrive_BMWRemoting_ServiceException );
	    // ServiceException carries the same two fields as the other remoting exceptions.
	    _mt_de_torvatec_idrive_BMWRemoting_ServiceException.setComponentType( ServiceException.class );
		_mt_de_torvatec_idrive_BMWRemoting_ServiceException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_ServiceException, vf );
	    		final ServiceException v = (ServiceException) value;
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Rebuilt the same way as SecurityException: the no-argument constructor first,
	    		// then the two fields.
	    		final ServiceException v = new ServiceException();
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] IllegalArgumentException
	
		
		class2type.put( IllegalArgumentException.class, _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException );
	    // The imported BMWRemoting.IllegalArgumentException shadows the java.lang class of the
	    // same name throughout this class, so this registers the remoting type.
	    _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException.setComponentType( IllegalArgumentException.class );
		_mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException, vf );
	    		final IllegalArgumentException v = (IllegalArgumentException) value;
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Creates the remoting exception, not java.lang.IllegalArgumentException, for the
	    		// reason given at its registration.
	    		final IllegalArgumentException v = new IllegalArgumentException();
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] IllegalStateException
	
		
		class2type.put( IllegalStateException.class, _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException );
	    // The imported BMWRemoting.IllegalStateException likewise shadows
	    // java.lang.IllegalStateException here.
	    _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException.setComponentType( IllegalStateException.class );
		_mt_de_torvatec_idrive_BMWRemoting_IllegalStateException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException, vf );
	    		final IllegalStateException v = (IllegalStateException) value;
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Only sas_login's reply admits this class as an alternative result.
	    		final IllegalStateException v = new IllegalStateException();
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] VersionInfo
	
		
		class2type.put( VersionInfo.class, _mt_de_torvatec_idrive_BMWRemoting_VersionInfo );
	    // Registers VersionInfo as the element class for arrays of this Type.
	    _mt_de_torvatec_idrive_BMWRemoting_VersionInfo.setComponentType( VersionInfo.class );
		_mt_de_torvatec_idrive_BMWRemoting_VersionInfo.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_VersionInfo, vf );
	    		final VersionInfo v = (VersionInfo) value;
	    			// The three ints are boxed into the struct. Each is validated as a scalar int
	    			// on this Type.
	    			struct.put( _mf_major, v.major );
	    	
	    		
	    			struct.put( _mf_minor, v.minor );
	    	
	    		
	    			struct.put( _mf_revision, v.revision );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Rebuilt from three separate Integer casts.
	    		final VersionInfo v = new VersionInfo();
	    			// A missing major yields null from the cast.
	    			v.major = (Integer) struct.get( _mf_major );
	    	
	    		
	    			v.minor = (Integer) struct.get( _mf_minor );
	    	
	    		
	    			v.revision = (Integer) struct.get( _mf_revision );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]
		
		types.lock();
		// Locks each Type after the map itself. The loop also reaches the built-in types from
		// DefaultValueFactory.init, since they share this map, and so seals the validators,
		// results and helpers set above.
		for ( final Type t: types.values() )
			t.lock();
		// Locked last, after every helper above has been registered. No class-to-type registration
		// is made after this point.
		class2type.lock();
	}


    /**
     * Assigns every _mt_ handle by looking up its full dotted name in the shared TypeMap. The
     * order of the lookups does not matter, since each one stands alone.
     */
    private static void initTypes()
    {
        // The map is not yet locked, so the first lookup of a name creates and registers its Type.
        // A mistyped key would therefore quietly create a separate Type instead of failing.
        _mt_de_torvatec_idrive_BMWRemoting_VersionInfo = types.get( "de.torvatec.idrive.BMWRemoting.VersionInfo" );
        _mt_de_torvatec_idrive_BMWRemoting_SecurityException = types.get( "de.torvatec.idrive.BMWRemoting.SecurityException" );
        _mt_de_torvatec_idrive_BMWRemoting_ServiceException = types.get( "de.torvatec.idrive.BMWRemoting.ServiceException" );
        _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException = types.get( "de.torvatec.idrive.BMWRemoting.IllegalArgumentException" );
        _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException = types.get( "de.torvatec.idrive.BMWRemoting.IllegalStateException" );
        // From here, most calls are looked up as a pair on adjacent lines. The reply key is the
        // request key with "_result_" inserted after the "de.torvatec.idrive.BMWRemoting." prefix, for
        // example "ver_getVersion" and "_result_ver_getVersion". Any new call needs both strings
        // added.
        _mt_de_torvatec_idrive_BMWRemoting_ver_getVersion = types.get( "de.torvatec.idrive.BMWRemoting.ver_getVersion" );
        _mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion = types.get( "de.torvatec.idrive.BMWRemoting._result_ver_getVersion" );
        _mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo = types.get( "de.torvatec.idrive.BMWRemoting.info_getSystemInfo" );
        _mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo = types.get( "de.torvatec.idrive.BMWRemoting._result_info_getSystemInfo" );
        _mt_de_torvatec_idrive_BMWRemoting_sas_crl = types.get( "de.torvatec.idrive.BMWRemoting.sas_crl" );
        _mt_de_torvatec_idrive_BMWRemoting__result_sas_crl = types.get( "de.torvatec.idrive.BMWRemoting._result_sas_crl" );
        _mt_de_torvatec_idrive_BMWRemoting_sas_certificate = types.get( "de.torvatec.idrive.BMWRemoting.sas_certificate" );
        _mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate = types.get( "de.torvatec.idrive.BMWRemoting._result_sas_certificate" );
        _mt_de_torvatec_idrive_BMWRemoting_sas_login = types.get( "de.torvatec.idrive.BMWRemoting.sas_login" );
        _mt_de_torvatec_idrive_BMWRemoting__result_sas_login = types.get( "de.torvatec.idrive.BMWRemoting._result_sas_login" );
        _mt_de_torvatec_idrive_BMWRemoting_sas_permission = types.get( "de.torvatec.idrive.BMWRemoting.sas_permission" );
        _mt_de_torvatec_idrive_BMWRemoting__result_sas_permission = types.get( "de.torvatec.idrive.BMWRemoting._result_sas_permission" );
        _mt_de_torvatec_idrive_BMWRemoting_sas_logout = types.get( "de.torvatec.idrive.BMWRemoting.sas_logout" );
        _mt_de_torvatec_idrive_BMWRemoting__result_sas_logout = types.get( "de.torvatec.idrive.BMWRemoting._result_sas_logout" );
        // Struct and enum types are looked up by the same naming rule but have no reply partner.
        _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData = types.get( "de.torvatec.idrive.BMWRemoting.RHMIMetaData" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType = types.get( "de.torvatec.idrive.BMWRemoting.RHMIResourceType" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData = types.get( "de.torvatec.idrive.BMWRemoting.RHMIResourceData" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier = types.get( "de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable = types.get( "de.torvatec.idrive.BMWRemoting.RHMIDataTable" );
        // rhmi_ lookups start here. rhmi_onActionEvent and rhmi_onHmiEvent later appear without a
        // _result_ partner.
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_create = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_create" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_getCapabilities" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_getCapabilities" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_checkResource" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_checkResource" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_setResource" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_setResource" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_initialize = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_initialize" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_initialize" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_setState = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_setState" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_setState" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_getState = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_getState" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_getState" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_setProperty" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_setProperty" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_setData = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_setData" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_setData" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_addActionEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_addActionEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_removeActionEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_removeActionEventHandler" );
        // No _result_ key follows: this callback arrives from the peer as a one-way message.
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_onActionEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_ackActionEvent" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_ackActionEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_addHmiEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_addHmiEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_removeHmiEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_removeHmiEventHandler" );
        // Another callback looked up without a reply partner.
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_onHmiEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_triggerEvent" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_triggerEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_dispose" );
        // The persist group starts with its enum Type, which is looked up like the other enums.
        _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType = types.get( "de.torvatec.idrive.BMWRemoting.PersistentResourceType" );
        _mt_de_torvatec_idrive_BMWRemoting_persist_setResource = types.get( "de.torvatec.idrive.BMWRemoting.persist_setResource" );
        _mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource = types.get( "de.torvatec.idrive.BMWRemoting._result_persist_setResource" );
        // Both keys keep the Presistent spelling. Because a Type's id is derived from its name,
        // both ends must use exactly this string.
        _mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources = types.get( "de.torvatec.idrive.BMWRemoting.persist_checkPresistentResources" );
        _mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources = types.get( "de.torvatec.idrive.BMWRemoting._result_persist_checkPresistentResources" );
        // The am group starts with AMEvent, followed by its calls and the one-way am_onAppEvent.
        _mt_de_torvatec_idrive_BMWRemoting_AMEvent = types.get( "de.torvatec.idrive.BMWRemoting.AMEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_am_create = types.get( "de.torvatec.idrive.BMWRemoting.am_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_create = types.get( "de.torvatec.idrive.BMWRemoting._result_am_create" );
        _mt_de_torvatec_idrive_BMWRemoting_am_registerApp = types.get( "de.torvatec.idrive.BMWRemoting.am_registerApp" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp = types.get( "de.torvatec.idrive.BMWRemoting._result_am_registerApp" );
        _mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint = types.get( "de.torvatec.idrive.BMWRemoting.am_showLoadingHint" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint = types.get( "de.torvatec.idrive.BMWRemoting._result_am_showLoadingHint" );
        _mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint = types.get( "de.torvatec.idrive.BMWRemoting.am_showLoadedSuccessHint" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint = types.get( "de.torvatec.idrive.BMWRemoting._result_am_showLoadedSuccessHint" );
        _mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint = types.get( "de.torvatec.idrive.BMWRemoting.am_showLoadingFailHint" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint = types.get( "de.torvatec.idrive.BMWRemoting._result_am_showLoadingFailHint" );
        _mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.am_addAppEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_am_addAppEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.am_removeAppEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_am_removeAppEventHandler" );
        // Callback without a reply partner.
        _mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent = types.get( "de.torvatec.idrive.BMWRemoting.am_onAppEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_am_dispose = types.get( "de.torvatec.idrive.BMWRemoting.am_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_am_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_am_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_create = types.get( "de.torvatec.idrive.BMWRemoting.cds_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_create = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_create" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_getVersion = types.get( "de.torvatec.idrive.BMWRemoting.cds_getVersion" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_getVersion" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync = types.get( "de.torvatec.idrive.BMWRemoting.cds_getPropertyAsync" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_getPropertyAsync" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync = types.get( "de.torvatec.idrive.BMWRemoting.cds_setPropertyAsync" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_setPropertyAsync" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.cds_addPropertyChangedEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_addPropertyChangedEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.cds_removePropertyChangedEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_removePropertyChangedEventHandler" );
        // Callback without a reply partner.
        _mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent = types.get( "de.torvatec.idrive.BMWRemoting.cds_onPropertyChangedEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_dispose = types.get( "de.torvatec.idrive.BMWRemoting.cds_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_dispose" );
        // The three AV enums are looked up before the av_ calls that carry them.
        _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType = types.get( "de.torvatec.idrive.BMWRemoting.AVConnectionType" );
        _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState = types.get( "de.torvatec.idrive.BMWRemoting.AVPlayerState" );
        _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent = types.get( "de.torvatec.idrive.BMWRemoting.AVButtonEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_av_create = types.get( "de.torvatec.idrive.BMWRemoting.av_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_create = types.get( "de.torvatec.idrive.BMWRemoting._result_av_create" );
        _mt_de_torvatec_idrive_BMWRemoting_av_requestConnection = types.get( "de.torvatec.idrive.BMWRemoting.av_requestConnection" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection = types.get( "de.torvatec.idrive.BMWRemoting._result_av_requestConnection" );
        // av_connectionDenied has no _result_ lookup, and the same is true of
        // av_requestPlayerState, av_connectionGranted, av_connectionDeactivated and
        // av_multimediaButtonEvent.
        _mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied = types.get( "de.torvatec.idrive.BMWRemoting.av_connectionDenied" );
        _mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState = types.get( "de.torvatec.idrive.BMWRemoting.av_requestPlayerState" );
        // av_playerStateChanged does have a reply partner, on the next line.
        _mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged = types.get( "de.torvatec.idrive.BMWRemoting.av_playerStateChanged" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged = types.get( "de.torvatec.idrive.BMWRemoting._result_av_playerStateChanged" );
        _mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted = types.get( "de.torvatec.idrive.BMWRemoting.av_connectionGranted" );
        _mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated = types.get( "de.torvatec.idrive.BMWRemoting.av_connectionDeactivated" );
        _mt_de_torvatec_idrive_BMWRemoting_av_closeConnection = types.get( "de.torvatec.idrive.BMWRemoting.av_closeConnection" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection = types.get( "de.torvatec.idrive.BMWRemoting._result_av_closeConnection" );
        _mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent = types.get( "de.torvatec.idrive.BMWRemoting.av_multimediaButtonEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_av_dispose = types.get( "de.torvatec.idrive.BMWRemoting.av_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_av_dispose" );
        // The voice enums come first, then the voice_ calls. voice_sessionStateChanged alone has
        // no reply partner.
        _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType = types.get( "de.torvatec.idrive.BMWRemoting.VoicePriorityType" );
        _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType = types.get( "de.torvatec.idrive.BMWRemoting.VoiceSessionStateType" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_create = types.get( "de.torvatec.idrive.BMWRemoting.voice_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_create = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_create" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_dispose = types.get( "de.torvatec.idrive.BMWRemoting.voice_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_requestSession = types.get( "de.torvatec.idrive.BMWRemoting.voice_requestSession" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_requestSession" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged = types.get( "de.torvatec.idrive.BMWRemoting.voice_sessionStateChanged" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_stopSession = types.get( "de.torvatec.idrive.BMWRemoting.voice_stopSession" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_stopSession" );
        // The log group: LogLevel, then three two-way calls.
        _mt_de_torvatec_idrive_BMWRemoting_LogLevel = types.get( "de.torvatec.idrive.BMWRemoting.LogLevel" );
        _mt_de_torvatec_idrive_BMWRemoting_log_create = types.get( "de.torvatec.idrive.BMWRemoting.log_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_log_create = types.get( "de.torvatec.idrive.BMWRemoting._result_log_create" );
        _mt_de_torvatec_idrive_BMWRemoting_log_log = types.get( "de.torvatec.idrive.BMWRemoting.log_log" );
        _mt_de_torvatec_idrive_BMWRemoting__result_log_log = types.get( "de.torvatec.idrive.BMWRemoting._result_log_log" );
        _mt_de_torvatec_idrive_BMWRemoting_log_dispose = types.get( "de.torvatec.idrive.BMWRemoting.log_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_log_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_log_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_echo = types.get( "de.torvatec.idrive.BMWRemoting.diag_echo" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_echo = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_echo" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_start = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_start" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_perf_start" );
        // diag_perf_oneway has no _result_ lookup, unlike the other diag calls.
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_oneway" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_twoway" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_perf_twoway" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_end = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_end" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_perf_end" );
        // The pia group: PIAEvent, the pia_ calls and the one-way pia_onEvent.
        _mt_de_torvatec_idrive_BMWRemoting_PIAEvent = types.get( "de.torvatec.idrive.BMWRemoting.PIAEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_create = types.get( "de.torvatec.idrive.BMWRemoting.pia_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_create = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_create" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_dispose = types.get( "de.torvatec.idrive.BMWRemoting.pia_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_request = types.get( "de.torvatec.idrive.BMWRemoting.pia_request" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_request = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_request" );
        // Callback without a reply partner.
        _mt_de_torvatec_idrive_BMWRemoting_pia_onEvent = types.get( "de.torvatec.idrive.BMWRemoting.pia_onEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_import = types.get( "de.torvatec.idrive.BMWRemoting.pia_import" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_import = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_import" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_exportResult = types.get( "de.torvatec.idrive.BMWRemoting.pia_exportResult" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_exportResult" );
        // The map group starts with its two enums.
        _mt_de_torvatec_idrive_BMWRemoting_MapEvent = types.get( "de.torvatec.idrive.BMWRemoting.MapEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_MapMode = types.get( "de.torvatec.idrive.BMWRemoting.MapMode" );
        _mt_de_torvatec_idrive_BMWRemoting_map_create = types.get( "de.torvatec.idrive.BMWRemoting.map_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_create = types.get( "de.torvatec.idrive.BMWRemoting._result_map_create" );
        _mt_de_torvatec_idrive_BMWRemoting_map_dispose = types.get( "de.torvatec.idrive.BMWRemoting.map_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_map_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_map_highlight = types.get( "de.torvatec.idrive.BMWRemoting.map_highlight" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_highlight = types.get( "de.torvatec.idrive.BMWRemoting._result_map_highlight" );
        _mt_de_torvatec_idrive_BMWRemoting_map_showOverlay = types.get( "de.torvatec.idrive.BMWRemoting.map_showOverlay" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay = types.get( "de.torvatec.idrive.BMWRemoting._result_map_showOverlay" );
        _mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay = types.get( "de.torvatec.idrive.BMWRemoting.map_hideOverlay" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay = types.get( "de.torvatec.idrive.BMWRemoting._result_map_hideOverlay" );
        _mt_de_torvatec_idrive_BMWRemoting_map_remove = types.get( "de.torvatec.idrive.BMWRemoting.map_remove" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_remove = types.get( "de.torvatec.idrive.BMWRemoting._result_map_remove" );
        _mt_de_torvatec_idrive_BMWRemoting_map_setMode = types.get( "de.torvatec.idrive.BMWRemoting.map_setMode" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_setMode = types.get( "de.torvatec.idrive.BMWRemoting._result_map_setMode" );
        _mt_de_torvatec_idrive_BMWRemoting_map_initializeImport = types.get( "de.torvatec.idrive.BMWRemoting.map_initializeImport" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport = types.get( "de.torvatec.idrive.BMWRemoting._result_map_initializeImport" );
        // map_onEvent has no reply partner. It is looked up between the initializeImport pair and
        // the importData pair.
        _mt_de_torvatec_idrive_BMWRemoting_map_onEvent = types.get( "de.torvatec.idrive.BMWRemoting.map_onEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_map_importData = types.get( "de.torvatec.idrive.BMWRemoting.map_importData" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_importData = types.get( "de.torvatec.idrive.BMWRemoting._result_map_importData" );
        _mt_de_torvatec_idrive_BMWRemoting_map_abortImport = types.get( "de.torvatec.idrive.BMWRemoting.map_abortImport" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport = types.get( "de.torvatec.idrive.BMWRemoting._result_map_abortImport" );
        _mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport = types.get( "de.torvatec.idrive.BMWRemoting.map_finalizeImport" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport = types.get( "de.torvatec.idrive.BMWRemoting._result_map_finalizeImport" );
        // The rm group: three two-way calls.
        _mt_de_torvatec_idrive_BMWRemoting_rm_create = types.get( "de.torvatec.idrive.BMWRemoting.rm_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rm_create = types.get( "de.torvatec.idrive.BMWRemoting._result_rm_create" );
        _mt_de_torvatec_idrive_BMWRemoting_rm_getSummary = types.get( "de.torvatec.idrive.BMWRemoting.rm_getSummary" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary = types.get( "de.torvatec.idrive.BMWRemoting._result_rm_getSummary" );
        _mt_de_torvatec_idrive_BMWRemoting_rm_dispose = types.get( "de.torvatec.idrive.BMWRemoting.rm_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_rm_dispose" );
        // rcs_coords is the last pair. After this line every handle declared above has been
        // assigned.
        _mt_de_torvatec_idrive_BMWRemoting_rcs_coords = types.get( "de.torvatec.idrive.BMWRemoting.rcs_coords" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords = types.get( "de.torvatec.idrive.BMWRemoting._result_rcs_coords" );
    }

	/**
	 * Pairs each two-way call type with the type of its reply, so that a stub answers a call
	 * with Message.reply() and the caller reads the reply's response field.
	 */
	private static void initResults()
	{
		// Each line links two Types that initTypes has already assigned, so the lines can come in
		// any order.
		_mt_de_torvatec_idrive_BMWRemoting_ver_getVersion.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion );
		// Listed out of group order, which changes nothing because each line touches only its own
		// pair.
		_mt_de_torvatec_idrive_BMWRemoting_map_abortImport.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport );
		_mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo );
		_mt_de_torvatec_idrive_BMWRemoting_sas_crl.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_sas_crl );
		_mt_de_torvatec_idrive_BMWRemoting_sas_certificate.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate );
		_mt_de_torvatec_idrive_BMWRemoting_sas_login.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_sas_login );
		_mt_de_torvatec_idrive_BMWRemoting_sas_permission.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_sas_permission );
		_mt_de_torvatec_idrive_BMWRemoting_sas_logout.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_sas_logout );
		// The rhmi_ links. The callbacks rhmi_onActionEvent and rhmi_onHmiEvent are absent, so no
		// reply is expected for them.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_initialize.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setState.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_getState.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setData.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose );
		_mt_de_torvatec_idrive_BMWRemoting_persist_setResource.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource );
		_mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources );
		// The am_ links. am_onAppEvent gets none.
		_mt_de_torvatec_idrive_BMWRemoting_am_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_create );
		_mt_de_torvatec_idrive_BMWRemoting_am_registerApp.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint );
		_mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_am_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_am_dispose );
		// The cds_ links. cds_onPropertyChangedEvent gets none.
		_mt_de_torvatec_idrive_BMWRemoting_cds_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_cds_create );
		_mt_de_torvatec_idrive_BMWRemoting_cds_getVersion.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion );
		_mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync );
		_mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync );
		_mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler );
		_mt_de_torvatec_idrive_BMWRemoting_cds_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose );
		// Only five av_ calls are linked. The av_ notifications that have no reply type stay
		// one-way.
		_mt_de_torvatec_idrive_BMWRemoting_av_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_av_create );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection );
		_mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged );
		_mt_de_torvatec_idrive_BMWRemoting_av_closeConnection.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection );
		_mt_de_torvatec_idrive_BMWRemoting_av_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_av_dispose );
		// All four voice_ calls that have a reply type are linked here.
		_mt_de_torvatec_idrive_BMWRemoting_voice_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_voice_create );
		_mt_de_torvatec_idrive_BMWRemoting_voice_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose );
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession );
		_mt_de_torvatec_idrive_BMWRemoting_voice_stopSession.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession );
		_mt_de_torvatec_idrive_BMWRemoting_log_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_log_create );
		_mt_de_torvatec_idrive_BMWRemoting_log_log.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_log_log );
		_mt_de_torvatec_idrive_BMWRemoting_log_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_log_dispose );
		// The diag links. diag_perf_oneway is absent.
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_diag_echo );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_start.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start );
		// diag_perf_twoway gets a reply type even though its result admits only void or a runtime
		// exception.
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_end.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end );
		// The pia_ links. pia_onEvent is absent.
		_mt_de_torvatec_idrive_BMWRemoting_pia_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_pia_create );
		_mt_de_torvatec_idrive_BMWRemoting_pia_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose );
		_mt_de_torvatec_idrive_BMWRemoting_pia_request.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_pia_request );
		_mt_de_torvatec_idrive_BMWRemoting_pia_import.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_pia_import );
		_mt_de_torvatec_idrive_BMWRemoting_pia_exportResult.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult );
		// The map_ links. map_onEvent is absent.
		_mt_de_torvatec_idrive_BMWRemoting_map_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_create );
		_mt_de_torvatec_idrive_BMWRemoting_map_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_dispose );
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_highlight );
		_mt_de_torvatec_idrive_BMWRemoting_map_showOverlay.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay );
		_mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay );
		_mt_de_torvatec_idrive_BMWRemoting_map_remove.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_remove );
		_mt_de_torvatec_idrive_BMWRemoting_map_setMode.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_setMode );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport );
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_importData );
		_mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport );
		// The rm_ links.
		_mt_de_torvatec_idrive_BMWRemoting_rm_create.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rm_create );
		_mt_de_torvatec_idrive_BMWRemoting_rm_getSummary.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary );
		_mt_de_torvatec_idrive_BMWRemoting_rm_dispose.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose );
		// Last link. A new two-way call also needs a line here, or callers will have no reply type
		// to wait on.
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.setResult( _mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords );
	}

	/*
	 * Declares the static Field constants for the message fields used by the remoting protocol.
	 * initFields creates each Field and attaches the shared result field to the response types.
	 */

	private static void initFields()
	{
		// A Field's id is derived from its name string, so these strings must match the peer
		// exactly. The Java variable name plays no part on the wire.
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
		// Constant names become field names. These nine back RHMIResourceType, and TEXTDB and
		// IMAGEDB also back PersistentResourceType.
		_mf_DESCRIPTION = new Field( "DESCRIPTION" );
		_mf_TEXTDB = new Field( "TEXTDB" );
		_mf_IMAGEDB = new Field( "IMAGEDB" );
		_mf_TEXTID = new Field( "TEXTID" );
		_mf_IMAGEID = new Field( "IMAGEID" );
		_mf_PREINSTTEXTID = new Field( "PREINSTTEXTID" );
		_mf_PREINSTIMAGEID = new Field( "PREINSTIMAGEID" );
		_mf_IMAGEDATA = new Field( "IMAGEDATA" );
		_mf_IBADB = new Field( "IBADB" );
		// type is shared by the rhmi_ calls, persist_setResource and two structs, each validating
		// it against a different enum class.
		_mf_type = new Field( "type" );
		_mf_virtualTableEnable = new Field( "virtualTableEnable" );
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
		// success is a boolean in both rhmi_ackActionEvent and pia_exportResult.
		_mf_success = new Field( "success" );
		_mf_eventId = new Field( "eventId" );
		_mf_resourceId = new Field( "resourceId" );
		// The single AMEvent constant field.
		_mf_AM_APP_START = new Field( "AM_APP_START" );
		_mf_deviceId = new Field( "deviceId" );
		_mf_bluetoothAddress = new Field( "bluetoothAddress" );
		_mf_appId = new Field( "appId" );
		_mf_event = new Field( "event" );
		_mf_propertyName = new Field( "propertyName" );
		_mf_propertyValue = new Field( "propertyValue" );
		_mf_intervalLimit = new Field( "intervalLimit" );
		// Constant fields for AVConnectionType, AVPlayerState and AVButtonEvent, in that order.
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
		// Constant fields for VoicePriorityType and VoiceSessionStateType.
		_mf_VOICE_SESSION_PRIORITY_LOW = new Field( "VOICE_SESSION_PRIORITY_LOW" );
		_mf_VOICE_SESSION_PRIORITY_HIGH = new Field( "VOICE_SESSION_PRIORITY_HIGH" );
		_mf_VOICE_SESSION_STATE_ESTABLISHED = new Field( "VOICE_SESSION_STATE_ESTABLISHED" );
		_mf_VOICE_SESSION_STATE_TERMINATED = new Field( "VOICE_SESSION_STATE_TERMINATED" );
		_mf_VOICE_SESSION_STATE_REJECTED = new Field( "VOICE_SESSION_STATE_REJECTED" );
		_mf_priority = new Field( "priority" );
		_mf_filterType = new Field( "filterType" );
		// Constant fields for LogLevel.
		_mf_ALL = new Field( "ALL" );
		_mf_ERROR = new Field( "ERROR" );
		_mf_WARN = new Field( "WARN" );
		_mf_INFO = new Field( "INFO" );
		_mf_DEBUG = new Field( "DEBUG" );
		_mf_level = new Field( "level" );
		_mf_message = new Field( "message" );
		_mf_mode = new Field( "mode" );
		_mf_parameter = new Field( "parameter" );
		// Constant fields for PIAEvent.
		_mf_PIA_READY = new Field( "PIA_READY" );
		_mf_PIA_IMPORT_REQUEST = new Field( "PIA_IMPORT_REQUEST" );
		_mf_PIA_IMPORT_DONE = new Field( "PIA_IMPORT_DONE" );
		_mf_PIA_IMPORT_FAILED = new Field( "PIA_IMPORT_FAILED" );
		_mf_PIA_REQUEST_RESULT = new Field( "PIA_REQUEST_RESULT" );
		_mf_PIA_EXPORT = new Field( "PIA_EXPORT" );
		_mf_PIA_STOPPED = new Field( "PIA_STOPPED" );
		// Constant fields for MapEvent and, just after, MapMode.
		_mf_MAP_READY = new Field( "MAP_READY" );
		_mf_MAP_IMPORT_READY = new Field( "MAP_IMPORT_READY" );
		_mf_MAP_IMPORT_ABORT = new Field( "MAP_IMPORT_ABORT" );
		_mf_MAP_IMPORT_DONE = new Field( "MAP_IMPORT_DONE" );
		_mf_MAP_DELETE_DONE = new Field( "MAP_DELETE_DONE" );
		_mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP = new Field(
				"MAP_MODE_ALL_LOCATIONS_WITH_CCP" );
		_mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP = new Field(
				"MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP" );
		_mf_MAP_MODE_HIGHLIGHTED_LOCATION = new Field(
				"MAP_MODE_HIGHLIGHTED_LOCATION" );
		// The fields used by the map_ import and overlay calls.
		_mf_filename = new Field( "filename" );
		_mf_overlayId = new Field( "overlayId" );
		_mf_location = new Field( "location" );
		_mf_transferId = new Field( "transferId" );
		_mf_seq = new Field( "seq" );
		_mf_reason = new Field( "reason" );
		_mf_eventId1 = new Field( "eventId1" );
		// Coordinate fields used only by rcs_coords.
		_mf_x1 = new Field( "x1" );
		_mf_y1 = new Field( "y1" );
		_mf_eventId2 = new Field( "eventId2" );
		_mf_x2 = new Field( "x2" );
		_mf_y2 = new Field( "y2" );
		_mf_time = new Field( "time" );
		// From here, each reply type is told that result is its response field. _mf_result is
		// declared in DefaultValueFactory, not in this class.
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
		// Last response-field assignment. A new reply type needs one here as well as its
		// validators.
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.setResponseField( _mf_result );
	}

	/**
	 * Attaches validators to the fields of every type that initParams100 leaves out: the info,
	 * sas, rhmi, persist, am and cds calls with their results, av_create, the base calls, the
	 * am, cds and rhmi callbacks, the structs, the exceptions and the remaining enums. A field
	 * without a validator is not accepted from the peer.
	 */
	private static void initParams()
	{
		// Runs the second half first. The two halves touch disjoint sets of types, so their order
		// does not change which validators any Type ends up with.
		initParams100();

		// component is a plain string. _messageId, validated as a long on every request and reply,
		// is the id the library stamps on each message.
		_mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo.putValidator( _mf_component, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// First of several validators on result. Repeated putValidator calls on one field combine,
		// so result here admits a Map, one of three remoting exceptions, or a runtime exception.
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.putValidator( _mf_result, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Each exception validator uses subclassOk true, so a subclass of the listed exception
		// class also passes.
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		// Validator_RuntimeException lets an unchecked exception raised on the far side come back
		// in result in place of a value.
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.putValidator( _mf_result, Validator_RuntimeException.get() );
		// _inReplyTo, a long, ties this reply to the _messageId of the request it answers.
		_mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );

		// data must be a one-dimensional byte array, that is a byte[], because the dimension
		// argument is 1.
		_mt_de_torvatec_idrive_BMWRemoting_sas_crl.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_crl.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Void reply: result carries no value on success, so only the exception validators that
		// follow admit a non-null result.
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_crl.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_crl.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_crl.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_crl.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_crl.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_crl.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_certificate.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_certificate.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Unlike the other sas_ replies, sas_certificate returns a byte[] in result.
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate.putValidator( _mf_result, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_login.putValidator( _mf_data, Validator_byte.get( 1 ) );
		// version must be exactly a VersionInfo, because subclassOk is false.
		_mt_de_torvatec_idrive_BMWRemoting_sas_login.putValidator( _mf_version, Validator_custom.get(  BMWRemoting.VersionInfo.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_login.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// sas_login replies with a string, or else with one of four exception kinds.
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.putValidator( _mf_result, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		// The only reply in the document that also admits IllegalStateException.
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalStateException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_login.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// Both token and key are strings. The reply is a string as well.
		_mt_de_torvatec_idrive_BMWRemoting_sas_permission.putValidator( _mf_token, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_permission.putValidator( _mf_key, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_permission.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_permission.putValidator( _mf_result, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_permission.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_permission.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_permission.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_permission.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_permission.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_logout.putValidator( _mf_token, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_sas_logout.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_logout.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_logout.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_logout.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_logout.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_logout.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_sas_logout.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );

		// rhmi_create takes a token string plus the metaData struct.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_create.putValidator( _mf_token, Validator_string.get( 0 ) );
		// metaData must be exactly an RHMIMetaData. Its own fields are checked by the validators
		// on the RHMIMetaData Type further below.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_create.putValidator( _mf_metaData, Validator_custom.get(  BMWRemoting.RHMIMetaData.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The int reply. Every other rhmi_ request takes an int handle.
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// handle is a scalar int here and in every rhmi_ request that follows.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities.putValidator( _mf_component, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// subclassOk true lets any Map implementation, such as a HashMap, pass as the result.
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities.putValidator( _mf_result, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// type must be exactly an RHMIResourceType.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.putValidator( _mf_type, Validator_custom.get(  BMWRemoting.RHMIResourceType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.putValidator( _mf_name, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.putValidator( _mf_size, Validator_int.get( 0 ) );
		// hash is a byte[], next to the int size and the string name.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.putValidator( _mf_hash, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// rhmi_checkResource answers with a boolean.
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource.putValidator( _mf_result, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// rhmi_setResource sends the resource bytes in data as a byte[].
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource.putValidator( _mf_type, Validator_custom.get(  BMWRemoting.RHMIResourceType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Void reply for rhmi_setResource.
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_initialize.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_initialize.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setState.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// state is a plain int here, while voice_sessionStateChanged validates the same state
		// Field as a VoiceSessionStateType.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setState.putValidator( _mf_state, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setState.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_getState.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_getState.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty.putValidator( _mf_componentId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty.putValidator( _mf_propertyId, Validator_int.get( 0 ) );
		// values must be a Map, though any Map implementation passes.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty.putValidator( _mf_values, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setData.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setData.putValidator( _mf_modelId, Validator_int.get( 0 ) );
		// value accepts any object, since Validator_object is used at dimension zero.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setData.putValidator( _mf_value, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_setData.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// The add and remove handler calls both take handle, actionId and an ident string.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler.putValidator( _mf_actionId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler.putValidator( _mf_actionId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// rhmi_ackActionEvent takes handle, actionId, confirmId and a boolean success flag.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent.putValidator( _mf_actionId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent.putValidator( _mf_confirmId, Validator_int.get( 0 ) );
		// success is a scalar boolean.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent.putValidator( _mf_success, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler.putValidator( _mf_componentId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler.putValidator( _mf_eventId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler.putValidator( _mf_componentId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler.putValidator( _mf_eventId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent.putValidator( _mf_eventId, Validator_int.get( 0 ) );
		// args is a Map. The rhmi_ callbacks carry their args the same way.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent.putValidator( _mf_args, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );

		// type must be exactly a PersistentResourceType, not an RHMIResourceType, even though both
		// use TEXTDB and IMAGEDB keys.
		_mt_de_torvatec_idrive_BMWRemoting_persist_setResource.putValidator( _mf_type, Validator_custom.get(  BMWRemoting.PersistentResourceType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_persist_setResource.putValidator( _mf_resourceId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_persist_setResource.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_persist_setResource.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources.putValidator( _mf_type, Validator_custom.get(  BMWRemoting.PersistentResourceType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// persist_checkPresistentResources replies with a Map.
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources.putValidator( _mf_result, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );

		// am_create takes deviceId as a string.
		_mt_de_torvatec_idrive_BMWRemoting_am_create.putValidator( _mf_deviceId, Validator_string.get( 0 ) );
		// bluetoothAddress is a byte[], validated the same way in voice_create.
		_mt_de_torvatec_idrive_BMWRemoting_am_create.putValidator( _mf_bluetoothAddress, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_registerApp.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_registerApp.putValidator( _mf_appId, Validator_string.get( 0 ) );
		// am_registerApp sends an appId string and a Map of values.
		_mt_de_torvatec_idrive_BMWRemoting_am_registerApp.putValidator( _mf_values, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_registerApp.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_am_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );

		// cds_create takes a token string and replies with an int.
		_mt_de_torvatec_idrive_BMWRemoting_cds_create.putValidator( _mf_token, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// cds_getVersion carries nothing but the message id.
		_mt_de_torvatec_idrive_BMWRemoting_cds_getVersion.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The reply is a VersionInfo, exact class only.
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.VersionInfo.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync.putValidator( _mf_propertyName, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync.putValidator( _mf_propertyName, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync.putValidator( _mf_ident, Validator_string.get( 0 ) );
		// propertyValue travels as a string, as does propertyName.
		_mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync.putValidator( _mf_propertyValue, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler.putValidator( _mf_propertyName, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		// intervalLimit is a scalar int.
		_mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler.putValidator( _mf_intervalLimit, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler.putValidator( _mf_propertyName, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );

		// av_create's request takes token, an int instanceID and an id string. The validators for
		// its reply are in initParams100.
		_mt_de_torvatec_idrive_BMWRemoting_av_create.putValidator( _mf_token, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_create.putValidator( _mf_instanceID, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_create.putValidator( _mf_id, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );

		// ver_getVersion carries only the message id.
		_mt_de_torvatec_idrive_BMWRemoting_ver_getVersion.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.VersionInfo.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The only alternative in result besides the VersionInfo is a runtime exception.
		_mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion.putValidator( _mf_result, Validator_RuntimeException.get() );
		_mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );

		// The callbacks get request validators only, and no _inReplyTo, because they have no reply
		// type.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent.putValidator( _mf_actionId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent.putValidator( _mf_args, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// rhmi_onHmiEvent carries componentId and eventId as ints, plus a Map of args.
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent.putValidator( _mf_componentId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent.putValidator( _mf_eventId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent.putValidator( _mf_args, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );

		// am_onAppEvent carries handle, ident and appId.
		_mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent.putValidator( _mf_appId, Validator_string.get( 0 ) );
		// event must be exactly an AMEvent.
		_mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent.putValidator( _mf_event, Validator_custom.get(  BMWRemoting.AMEvent.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );

		// cds_onPropertyChangedEvent carries four fields, all but handle as strings.
		_mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent.putValidator( _mf_ident, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent.putValidator( _mf_propertyName, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent.putValidator( _mf_propertyValue, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );

		// The struct Types need field validators too, because their helpers put values into
		// StructValues of these Types.
		_mt_de_torvatec_idrive_BMWRemoting_VersionInfo.putValidator( _mf_major, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VersionInfo.putValidator( _mf_minor, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VersionInfo.putValidator( _mf_revision, Validator_int.get( 0 ) );

		// RHMIMetaData holds three strings and a nested VersionInfo.
		_mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.putValidator( _mf_id, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.putValidator( _mf_version, Validator_custom.get(  BMWRemoting.VersionInfo.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.putValidator( _mf_name, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.putValidator( _mf_vendor, Validator_string.get( 0 ) );

		// RHMIResourceData pairs an exact RHMIResourceType with a byte[].
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData.putValidator( _mf_type, Validator_custom.get(  BMWRemoting.RHMIResourceType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData.putValidator( _mf_data, Validator_byte.get( 1 ) );

		// id is an int on this Type.
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier.putValidator( _mf_type, Validator_custom.get(  BMWRemoting.RHMIResourceType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier.putValidator( _mf_id, Validator_int.get( 0 ) );

		// data is an Object[][], because the dimension argument is 2. The remaining fields are
		// scalars.
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_data, Validator_object.get( 2 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_virtualTableEnable, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_fromRow, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_numRows, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_totalRows, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_fromColumn, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_numColumns, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.putValidator( _mf_totalColumns, Validator_int.get( 0 ) );

		// All four exception Types validate errorId as an int and errorMsg as a string.
		_mt_de_torvatec_idrive_BMWRemoting_ServiceException.putValidator( _mf_errorId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_ServiceException.putValidator( _mf_errorMsg, Validator_string.get( 0 ) );

		_mt_de_torvatec_idrive_BMWRemoting_IllegalStateException.putValidator( _mf_errorId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_IllegalStateException.putValidator( _mf_errorMsg, Validator_string.get( 0 ) );

		_mt_de_torvatec_idrive_BMWRemoting_SecurityException.putValidator( _mf_errorId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_SecurityException.putValidator( _mf_errorMsg, Validator_string.get( 0 ) );

		_mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException.putValidator( _mf_errorId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException.putValidator( _mf_errorMsg, Validator_string.get( 0 ) );

		// Each enum constant field is a scalar boolean, matching the true that exportValue puts.
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_DESCRIPTION, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_TEXTDB, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_IMAGEDB, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_TEXTID, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_IMAGEID, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_PREINSTTEXTID, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_PREINSTIMAGEID, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_IMAGEDATA, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.putValidator( _mf_IBADB, Validator_boolean.get( 0 ) );

		// PersistentResourceType validates only its own two keys, even though RHMIResourceType
		// uses the same Fields.
		_mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType.putValidator( _mf_TEXTDB, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType.putValidator( _mf_IMAGEDB, Validator_boolean.get( 0 ) );

		// The single AMEvent key.
		_mt_de_torvatec_idrive_BMWRemoting_AMEvent.putValidator( _mf_AM_APP_START, Validator_boolean.get( 0 ) );

		// The two AVConnectionType keys.
		_mt_de_torvatec_idrive_BMWRemoting_AVConnectionType.putValidator( _mf_AV_CONNECTION_TYPE_ENTERTAINMENT, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_AVConnectionType.putValidator( _mf_AV_CONNECTION_TYPE_INTERRUPT, Validator_boolean.get( 0 ) );

		// The five AVButtonEvent keys.
		_mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.putValidator( _mf_AV_EVENT_SKIP_DOWN, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.putValidator( _mf_AV_EVENT_SKIP_UP, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.putValidator( _mf_AV_EVENT_SKIP_LONG_UP, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.putValidator( _mf_AV_EVENT_SKIP_LONG_DOWN, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.putValidator( _mf_AV_EVENT_SKIP_LONG_STOP, Validator_boolean.get( 0 ) );

		// The three AVPlayerState keys. These are the last validators set before the helpers are
		// registered.
		_mt_de_torvatec_idrive_BMWRemoting_AVPlayerState.putValidator( _mf_AV_PLAYERSTATE_PLAY, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_AVPlayerState.putValidator( _mf_AV_PLAYERSTATE_PAUSE, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_AVPlayerState.putValidator( _mf_AV_PLAYERSTATE_STOP, Validator_boolean.get( 0 ) );
	}

	/**
	 * Registry of message types and fields for the BMWRemoting interface, built on Etch's
	 * DefaultValueFactory. The handles are public, static and not final, so the whole process shares
	 * one set. If a Type or Field is reassigned after its validators are attached, the new object has
	 * none of them.
	 */
	// Attaches validators to the fields of the AV, voice, log, diag, PIA, map, RM and RCS message types.
	private static void initParams100()
	{
		// The reply to av_create: an int result, or one of three remoting exceptions, or a runtime
		// exception.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The exception validators here, as elsewhere, pass subclassOk true.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// av_requestConnection takes handle and a connectionType.
		_mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// connectionType must be exactly an AVConnectionType. The same rule is repeated for each
		// av_ message that carries it.
		_mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// av_connectionDenied gets request validators only, because it has no reply type.
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// av_requestPlayerState carries handle, connectionType and playerState, and it has no
		// reply type.
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		// playerState must be exactly an AVPlayerState.
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf_playerState, Validator_custom.get(  BMWRemoting.AVPlayerState.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// av_playerStateChanged has the same three arguments as av_requestPlayerState, but it is
		// two-way.
		_mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged.putValidator( _mf_playerState, Validator_custom.get(  BMWRemoting.AVPlayerState.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// av_connectionGranted and av_connectionDeactivated carry handle and connectionType
		// one-way.
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_closeConnection.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_closeConnection.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_closeConnection.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// event must be exactly an AVButtonEvent.
		_mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent.putValidator( _mf_event, Validator_custom.get(  BMWRemoting.AVButtonEvent.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The reply to av_dispose admits only void or a runtime exception.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// The voice enum keys are scalar booleans, like the other enums.
		_mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.putValidator( _mf_VOICE_SESSION_PRIORITY_LOW, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.putValidator( _mf_VOICE_SESSION_PRIORITY_HIGH, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.putValidator( _mf_VOICE_SESSION_STATE_ESTABLISHED, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.putValidator( _mf_VOICE_SESSION_STATE_TERMINATED, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.putValidator( _mf_VOICE_SESSION_STATE_REJECTED, Validator_boolean.get( 0 ) );
		// voice_create takes a deviceId string and a byte[] bluetoothAddress.
		_mt_de_torvatec_idrive_BMWRemoting_voice_create.putValidator( _mf_deviceId, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_create.putValidator( _mf_bluetoothAddress, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The voice_ replies admit a runtime exception but none of the remoting exception classes.
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// priority must be exactly a VoicePriorityType.
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf_priority, Validator_custom.get(  BMWRemoting.VoicePriorityType.class, 0, false ) );
		// filterType is a Map, and any Map implementation passes.
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf_filterType, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// voice_sessionStateChanged carries handle and a VoiceSessionStateType, one-way.
		_mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged.putValidator( _mf_state, Validator_custom.get(  BMWRemoting.VoiceSessionStateType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_stopSession.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_stopSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// The five LogLevel keys.
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_ALL, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_ERROR, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_WARN, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_INFO, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_DEBUG, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_create.putValidator( _mf_token, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_create.putValidator( _mf_name, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_log_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// log_log takes handle, an exact LogLevel in level and a message string.
		_mt_de_torvatec_idrive_BMWRemoting_log_log.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_log.putValidator( _mf_level, Validator_custom.get(  BMWRemoting.LogLevel.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_log.putValidator( _mf_message, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_log.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_log_log.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_log_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_log_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// diag_echo takes any object in data plus two ints, mode and parameter.
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf_data, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf_mode, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf_parameter, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The echoed result also accepts any object.
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_start.putValidator( _mf_mode, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_start.putValidator( _mf_data, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_start.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// diag_perf_oneway carries any object and has no reply validators.
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway.putValidator( _mf_data, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// diag_perf_twoway carries any object and replies void.
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway.putValidator( _mf_data, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The only alternative to the void result is a runtime exception.
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// diag_perf_end carries only the message id.
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_end.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Its result accepts any object.
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// The seven PIAEvent keys.
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_READY, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_IMPORT_REQUEST, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_IMPORT_DONE, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_IMPORT_FAILED, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_REQUEST_RESULT, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_EXPORT, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_STOPPED, Validator_boolean.get( 0 ) );
		// pia_create takes token and deviceId strings.
		_mt_de_torvatec_idrive_BMWRemoting_pia_create.putValidator( _mf_token, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_create.putValidator( _mf_deviceId, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_request.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// pia_request sends a byte[] in data.
		_mt_de_torvatec_idrive_BMWRemoting_pia_request.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_request.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_request.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_onEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// event must be exactly a PIAEvent. data is a byte[].
		_mt_de_torvatec_idrive_BMWRemoting_pia_onEvent.putValidator( _mf_event, Validator_custom.get(  BMWRemoting.PIAEvent.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_onEvent.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_onEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_import.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_import.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_import.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_import.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_exportResult.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// pia_exportResult takes a boolean success flag.
		_mt_de_torvatec_idrive_BMWRemoting_pia_exportResult.putValidator( _mf_success, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_exportResult.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Its reply admits only void or a runtime exception.
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// The five MapEvent keys, followed by the three MapMode keys.
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_READY, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_IMPORT_READY, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_IMPORT_ABORT, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_IMPORT_DONE, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_DELETE_DONE, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.putValidator( _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.putValidator( _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.putValidator( _mf_MAP_MODE_HIGHLIGHTED_LOCATION, Validator_boolean.get( 0 ) );
		// map_create carries only the message id.
		_mt_de_torvatec_idrive_BMWRemoting_map_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// map_create's reply admits ServiceException and SecurityException, not
		// IllegalArgumentException.
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The other map_ replies admit ServiceException and IllegalArgumentException, not
		// SecurityException.
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.putValidator( _mf_filename, Validator_string.get( 0 ) );
		// overlayId is a short here and in map_showOverlay and map_hideOverlay. It is the only use
		// of Validator_short in this class.
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.putValidator( _mf_overlayId, Validator_short.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.putValidator( _mf_location, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_highlight.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_highlight.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_highlight.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_highlight.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_highlight.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_highlight.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_showOverlay.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_showOverlay.putValidator( _mf_filename, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_showOverlay.putValidator( _mf_overlayId, Validator_short.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_showOverlay.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay.putValidator( _mf_filename, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay.putValidator( _mf_overlayId, Validator_short.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_remove.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_remove.putValidator( _mf_filename, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_remove.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_remove.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_remove.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_remove.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_remove.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_remove.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_remove.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_setMode.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// mode must be exactly a MapMode. diag_echo and diag_perf_start use the same mode Field as
		// an int.
		_mt_de_torvatec_idrive_BMWRemoting_map_setMode.putValidator( _mf_mode, Validator_custom.get(  BMWRemoting.MapMode.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_setMode.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// map_initializeImport takes handle, transferId, a filename string and an int size.
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_filename, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_size, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The reply is an int.
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		// event must be exactly a MapEvent, carried with transferId.
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf_event, Validator_custom.get(  BMWRemoting.MapEvent.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		// seq is an int, next to the byte[] chunk in data.
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.putValidator( _mf_seq, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.putValidator( _mf_data, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_importData.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_importData.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_importData.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_importData.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_importData.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_importData.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_abortImport.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_abortImport.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		// reason is a scalar int.
		_mt_de_torvatec_idrive_BMWRemoting_map_abortImport.putValidator( _mf_reason, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_abortImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// rm_create carries only the message id and replies with an int.
		_mt_de_torvatec_idrive_BMWRemoting_rm_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rm_getSummary.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rm_getSummary.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// rm_getSummary replies with a string.
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary.putValidator( _mf_result, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rm_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rm_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// rcs_coords takes seven scalar ints.
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_eventId1, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_x1, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_y1, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_eventId2, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_x2, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_y2, Validator_int.get( 0 ) );
		// time is an int, like the coordinates.
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_time, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Its reply admits all three remoting exceptions plus a runtime exception.
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
	}
}
