package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.support.Class2TypeMap;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/** Value factory for the BMW remoting service, holding its message fields and types. */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{
	
	/**
	 * The upper-case fields below are kept in plain ASCII order, where '_' sorts after every
	 * capital letter. That is why MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP comes before
	 * MAP_MODE_ALL_LOCATIONS_WITH_CCP, and AV_EVENT_SKIP_LONG_UP before AV_EVENT_SKIP_UP. New
	 * entries in this style belong at their sorted place. Like every field in this class they are
	 * static and not final, so one assignment is seen by every instance and by every reader of the
	 * field.
	 */
	public static Field _mf_ALL;
	public static Field _mf_AM_APP_START;
	public static Field _mf_AV_CONNECTION_TYPE_ENTERTAINMENT;
	public static Field _mf_AV_CONNECTION_TYPE_INTERRUPT;
	public static Field _mf_AV_EVENT_SKIP_DOWN;
	public static Field _mf_AV_EVENT_SKIP_LONG_DOWN;
	public static Field _mf_AV_EVENT_SKIP_LONG_STOP;
	public static Field _mf_AV_EVENT_SKIP_LONG_UP;
	public static Field _mf_AV_EVENT_SKIP_UP;
	public static Field _mf_AV_PLAYERSTATE_PAUSE;
	public static Field _mf_AV_PLAYERSTATE_PLAY;
	public static Field _mf_AV_PLAYERSTATE_STOP;
	public static Field _mf_DEBUG;
	public static Field _mf_DESCRIPTION;
	public static Field _mf_ERROR;
	public static Field _mf_IBADB;
	public static Field _mf_IMAGEDATA;
	public static Field _mf_IMAGEDB;
	public static Field _mf_IMAGEID;
	public static Field _mf_INFO;
	public static Field _mf_MAP_DELETE_DONE;
	public static Field _mf_MAP_IMPORT_ABORT;
	public static Field _mf_MAP_IMPORT_DONE;
	public static Field _mf_MAP_IMPORT_READY;
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP;
	public static Field _mf_MAP_MODE_HIGHLIGHTED_LOCATION;
	public static Field _mf_MAP_READY;
	public static Field _mf_PIA_EXPORT;
	public static Field _mf_PIA_IMPORT_DONE;
	public static Field _mf_PIA_IMPORT_FAILED;
	public static Field _mf_PIA_IMPORT_REQUEST;
	public static Field _mf_PIA_READY;
	public static Field _mf_PIA_REQUEST_RESULT;
	public static Field _mf_PIA_STOPPED;
	public static Field _mf_PREINSTIMAGEID;
	public static Field _mf_PREINSTTEXTID;
	public static Field _mf_TEXTDB;
	public static Field _mf_TEXTID;
	public static Field _mf_VOICE_SESSION_PRIORITY_HIGH;
	public static Field _mf_VOICE_SESSION_PRIORITY_LOW;
	public static Field _mf_VOICE_SESSION_STATE_ESTABLISHED;
	public static Field _mf_VOICE_SESSION_STATE_REJECTED;
	public static Field _mf_VOICE_SESSION_STATE_TERMINATED;
	public static Field _mf_WARN;

	/**
	 * Unlike the block above, the camel-case fields follow no sorted order, so read the whole
	 * block before adding a name. Java rejects a second declaration with the same name, so a clash
	 * is caught at compile time rather than at run time.
	 */
	public static Field _mf_connectionType;
	public static Field _mf_deviceId;
	public static Field _mf_success;
	public static Field _mf_reason;
	public static Field _mf_playerState;
	public static Field _mf_event;
	public static Field _mf_major;
	public static Field _mf_minor;
	public static Field _mf_revision;
	public static Field _mf_component;
	public static Field _mf_ident;
	public static Field _mf_vendor;
	public static Field _mf_version;
	public static Field _mf_name;
	public static Field _mf_errorId;
	public static Field _mf_errorMsg;
	public static Field _mf_appId;
	/**
	 * eventId, eventId1 and eventId2 are three separate static references. A value stored under
	 * one is not found under the others.
	 */
	public static Field _mf_eventId;
	public static Field _mf_eventId1;
	public static Field _mf_eventId2;
	public static Field _mf_key;
	public static Field _mf_location;
	public static Field _mf_state;
	public static Field _mf_actionId;
	public static Field _mf_mode;
	public static Field _mf_size;
	public static Field _mf_filename;
	public static Field _mf_time;
	public static Field _mf_transferId;
	public static Field _mf_parameter;
	public static Field _mf_id;
	public static Field _mf_confirmId;
	public static Field _mf_resourceId;
	public static Field _mf_args;
	public static Field _mf_token;
	public static Field _mf_level;
	public static Field _mf_message;
	public static Field _mf_propertyId;
	public static Field _mf_propertyName;
	public static Field _mf_propertyValue;
	public static Field _mf_modelId;
	public static Field _mf_componentId;
	public static Field _mf_values;
	public static Field _mf_x1;
	public static Field _mf_y1;
	public static Field _mf_x2;
	public static Field _mf_y2;
	public static Field _mf_filterType;
	public static Field _mf_intervalLimit;
	public static Field _mf_type;
	public static Field _mf_data;
	public static Field _mf_fromRow;
	public static Field _mf_fromColumn;
	public static Field _mf_totalRows;
	public static Field _mf_totalColumns;
	public static Field _mf_value;
	public static Field _mf_priority;
	public static Field _mf_bluetoothAddress;
	public static Field _mf_numColumns;
	public static Field _mf_seq;
	public static Field _mf_overlayId;
	public static Field _mf_instanceID;
	public static Field _mf_virtualTableEnable;
	public static Field _mf_hash;
	public static Field _mf_numRows;
	public static Field _mf_handle;
	public static Field _mf_metaData;

	/**
	 * The types up to VoicePriorityType have no lower-case prefix after BMWRemoting_. From
	 * am_create on, each call type has a prefix (am, pia, av, voice, log, map, rhmi, rcs, persist,
	 * rm, sas, cds, diag, ver, info), and calls with the same prefix are kept together.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_AMEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_MapEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_MapMode;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_PIAEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_VersionInfo;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_SecurityException;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_ServiceException;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_LogLevel;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType;
	/**
	 * A type named _result_X pairs with the call type X. Not every call has one. These calls have
	 * no _result_ type in this class: am_onAppEvent, pia_onEvent, av_requestPlayerState,
	 * av_connectionGranted, av_connectionDenied, av_connectionDeactivated,
	 * av_multimediaButtonEvent, voice_sessionStateChanged, map_onEvent, rhmi_onHmiEvent,
	 * rhmi_onActionEvent, cds_onPropertyChangedEvent and diag_perf_oneway. Adding or dropping a
	 * result type changes this pairing.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_registerApp;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_request;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_exportResult;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_import;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_pia_onEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_requestConnection;
	/**
	 * av_requestPlayerState has no result type, while its neighbours av_requestConnection and
	 * av_closeConnection each have one.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_closeConnection;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_requestSession;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_stopSession;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_log_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_log_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_log_log;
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
	public static Type _mt_de_torvatec_idrive_BMWRemoting_map_onEvent;
	/**
	 * The map result types sit here, right after the map calls. All other result types are
	 * gathered after info_getSystemInfo, so search both places when pairing a call with its
	 * result.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_setMode;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_remove;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_highlight;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_importData;
	/**
	 * Within the map results, initializeImport and importData are listed in the opposite order to
	 * their call types above. Order in this list carries no meaning, so pair by name, not
	 * position.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport;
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
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rcs_coords;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_persist_setResource;
	/**
	 * This name and its result type below use the same spelling. Keep the two identical if either
	 * is renamed, or the _result_ pairing by name no longer holds.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rm_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rm_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_rm_getSummary;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_permission;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_login;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_logout;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_certificate;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_sas_crl;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_getVersion;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_echo;
	/**
	 * diag_perf_oneway is the only diag call without a result type. diag_perf_twoway,
	 * diag_perf_start and diag_perf_end each have one further down.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_start;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_diag_perf_end;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_ver_getVersion;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo;
	/**
	 * From here to the end are the remaining result types, grouped by prefix but in a different
	 * group order from the calls: voice, rhmi, rcs, rm, persist, sas, cds, diag, ver, info, am,
	 * pia, av, log.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession;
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
	/**
	 * Within the rhmi results, addHmiEventHandler and removeHmiEventHandler are not adjacent, and
	 * setResource comes before checkResource. Look each one up by name.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rm_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_permission;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_login;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_logout;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_sas_crl;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync;
	/**
	 * diag_echo, diag_perf_twoway, diag_perf_start and diag_perf_end have result types here, and
	 * diag_perf_oneway does not.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_echo;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_request;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_pia_import;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_dispose;
	/**
	 * av_playerStateChanged has a result type, while the other av notifications
	 * (connectionGranted, connectionDenied, connectionDeactivated, multimediaButtonEvent) do not.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_log;
	
	/** The types. */
    private static final TypeMap types = new TypeMap();
    
    /** The class to type map. */
    private static final Class2TypeMap class2type = new Class2TypeMap();
    
 }
