package de.torvatec.idrive;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/**
 * Value factory for the BMWRemoting message types. It caches each Type it resolves in a public
 * static field, so one set of Type references is shared by every instance of this class. The class
 * is final, so the table cannot be extended by subclassing.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{

    /**
     * Resolves each BMWRemoting type by its fully qualified name and stores the result in the
     * matching static field. Every field stays null until this runs, so it must complete before
     * any encoder or decoder reads a field. Being private, it can only be started from inside this
     * class.
     */
    private static void initTypes()
    {
        // These are plain static stores, not final or volatile. Another thread sees them reliably
        // only if something orders this call before that thread's reads, such as running the call
        // during class initialization.
        _mt_de_torvatec_idrive_BMWRemoting_VersionInfo = types.get( "de.torvatec.idrive.BMWRemoting.VersionInfo" );
        // These exception types share their simple names with java.lang exceptions, but they are
        // separate entries keyed under the BMWRemoting prefix. A java.lang exception thrown
        // locally is not one of these types.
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
        // These RHMI names form no request/result pair. They are looked up as single types,
        // alongside the rhmi_ calls.
        _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData = types.get( "de.torvatec.idrive.BMWRemoting.RHMIMetaData" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType = types.get( "de.torvatec.idrive.BMWRemoting.RHMIResourceType" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData = types.get( "de.torvatec.idrive.BMWRemoting.RHMIResourceData" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier = types.get( "de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier" );
        _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable = types.get( "de.torvatec.idrive.BMWRemoting.RHMIDataTable" );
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
        // rhmi_onActionEvent has no "_result_" key here, unlike its neighbours. The
        // acknowledgement goes through the separate rhmi_ackActionEvent pair that follows.
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_onActionEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_ackActionEvent" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_ackActionEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_addHmiEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_addHmiEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_removeHmiEventHandler" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_removeHmiEventHandler" );
        // rhmi_onHmiEvent is looked up without a "_result_" companion.
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_onHmiEvent" );
        // rhmi_triggerEvent does have a "_result_" pair, unlike rhmi_onHmiEvent just above.
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_triggerEvent" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_triggerEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose = types.get( "de.torvatec.idrive.BMWRemoting.rhmi_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_rhmi_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType = types.get( "de.torvatec.idrive.BMWRemoting.PersistentResourceType" );
        _mt_de_torvatec_idrive_BMWRemoting_persist_setResource = types.get( "de.torvatec.idrive.BMWRemoting.persist_setResource" );
        _mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource = types.get( "de.torvatec.idrive.BMWRemoting._result_persist_setResource" );
        // This key is matched exactly as written, including the spelling of "Presistent", in both
        // the request and the "_result_" key. Changing the spelling on one side only would stop
        // the pair matching the peer's names.
        _mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources = types.get( "de.torvatec.idrive.BMWRemoting.persist_checkPresistentResources" );
        _mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources = types.get( "de.torvatec.idrive.BMWRemoting._result_persist_checkPresistentResources" );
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
        // am_onAppEvent is looked up without a "_result_" companion.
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
        // cds_onPropertyChangedEvent is looked up without a "_result_" companion. It is paired
        // with the add/remove handler calls just above, which do have results.
        _mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent = types.get( "de.torvatec.idrive.BMWRemoting.cds_onPropertyChangedEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_cds_dispose = types.get( "de.torvatec.idrive.BMWRemoting.cds_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_cds_dispose" );
        // The three AV names are single types with no "_result_" key, looked up ahead of the av_
        // calls.
        _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType = types.get( "de.torvatec.idrive.BMWRemoting.AVConnectionType" );
        _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState = types.get( "de.torvatec.idrive.BMWRemoting.AVPlayerState" );
        _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent = types.get( "de.torvatec.idrive.BMWRemoting.AVButtonEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_av_create = types.get( "de.torvatec.idrive.BMWRemoting.av_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_create = types.get( "de.torvatec.idrive.BMWRemoting._result_av_create" );
        _mt_de_torvatec_idrive_BMWRemoting_av_requestConnection = types.get( "de.torvatec.idrive.BMWRemoting.av_requestConnection" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection = types.get( "de.torvatec.idrive.BMWRemoting._result_av_requestConnection" );
        // av_connectionDenied, av_requestPlayerState, av_connectionGranted and
        // av_connectionDeactivated are looked up without "_result_" companions. Only the names in
        // this group that carry a "_result_" line have a reply type here.
        _mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied = types.get( "de.torvatec.idrive.BMWRemoting.av_connectionDenied" );
        _mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState = types.get( "de.torvatec.idrive.BMWRemoting.av_requestPlayerState" );
        // av_playerStateChanged is paired with a "_result_" key, even though av_requestPlayerState
        // just above is not.
        _mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged = types.get( "de.torvatec.idrive.BMWRemoting.av_playerStateChanged" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged = types.get( "de.torvatec.idrive.BMWRemoting._result_av_playerStateChanged" );
        _mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted = types.get( "de.torvatec.idrive.BMWRemoting.av_connectionGranted" );
        _mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated = types.get( "de.torvatec.idrive.BMWRemoting.av_connectionDeactivated" );
        _mt_de_torvatec_idrive_BMWRemoting_av_closeConnection = types.get( "de.torvatec.idrive.BMWRemoting.av_closeConnection" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection = types.get( "de.torvatec.idrive.BMWRemoting._result_av_closeConnection" );
        // av_multimediaButtonEvent is looked up without a "_result_" companion.
        _mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent = types.get( "de.torvatec.idrive.BMWRemoting.av_multimediaButtonEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_av_dispose = types.get( "de.torvatec.idrive.BMWRemoting.av_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_av_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_av_dispose" );
        // VoicePriorityType and VoiceSessionStateType are single types with no "_result_" key.
        _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType = types.get( "de.torvatec.idrive.BMWRemoting.VoicePriorityType" );
        _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType = types.get( "de.torvatec.idrive.BMWRemoting.VoiceSessionStateType" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_create = types.get( "de.torvatec.idrive.BMWRemoting.voice_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_create = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_create" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_dispose = types.get( "de.torvatec.idrive.BMWRemoting.voice_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_requestSession = types.get( "de.torvatec.idrive.BMWRemoting.voice_requestSession" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_requestSession" );
        // voice_sessionStateChanged is looked up without a "_result_" companion, unlike the other
        // voice_ calls.
        _mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged = types.get( "de.torvatec.idrive.BMWRemoting.voice_sessionStateChanged" );
        _mt_de_torvatec_idrive_BMWRemoting_voice_stopSession = types.get( "de.torvatec.idrive.BMWRemoting.voice_stopSession" );
        _mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession = types.get( "de.torvatec.idrive.BMWRemoting._result_voice_stopSession" );
        // LogLevel is a single type; the log_ calls after it are all request/result pairs.
        _mt_de_torvatec_idrive_BMWRemoting_LogLevel = types.get( "de.torvatec.idrive.BMWRemoting.LogLevel" );
        _mt_de_torvatec_idrive_BMWRemoting_log_create = types.get( "de.torvatec.idrive.BMWRemoting.log_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_log_create = types.get( "de.torvatec.idrive.BMWRemoting._result_log_create" );
        _mt_de_torvatec_idrive_BMWRemoting_log_log = types.get( "de.torvatec.idrive.BMWRemoting.log_log" );
        _mt_de_torvatec_idrive_BMWRemoting__result_log_log = types.get( "de.torvatec.idrive.BMWRemoting._result_log_log" );
        _mt_de_torvatec_idrive_BMWRemoting_log_dispose = types.get( "de.torvatec.idrive.BMWRemoting.log_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_log_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_log_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_echo = types.get( "de.torvatec.idrive.BMWRemoting.diag_echo" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_echo = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_echo" );
        // The diag_perf_ names form a sequence of start, oneway, twoway and end. Of these, only
        // oneway has no "_result_" key, which matches its name.
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_start = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_start" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_perf_start" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_oneway" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_twoway" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_perf_twoway" );
        _mt_de_torvatec_idrive_BMWRemoting_diag_perf_end = types.get( "de.torvatec.idrive.BMWRemoting.diag_perf_end" );
        _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end = types.get( "de.torvatec.idrive.BMWRemoting._result_diag_perf_end" );
        // PIAEvent is a single type with no "_result_" key.
        _mt_de_torvatec_idrive_BMWRemoting_PIAEvent = types.get( "de.torvatec.idrive.BMWRemoting.PIAEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_create = types.get( "de.torvatec.idrive.BMWRemoting.pia_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_create = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_create" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_dispose = types.get( "de.torvatec.idrive.BMWRemoting.pia_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_request = types.get( "de.torvatec.idrive.BMWRemoting.pia_request" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_request = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_request" );
        // pia_onEvent is looked up without a "_result_" companion.
        _mt_de_torvatec_idrive_BMWRemoting_pia_onEvent = types.get( "de.torvatec.idrive.BMWRemoting.pia_onEvent" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_import = types.get( "de.torvatec.idrive.BMWRemoting.pia_import" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_import = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_import" );
        _mt_de_torvatec_idrive_BMWRemoting_pia_exportResult = types.get( "de.torvatec.idrive.BMWRemoting.pia_exportResult" );
        _mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult = types.get( "de.torvatec.idrive.BMWRemoting._result_pia_exportResult" );
        // MapEvent and MapMode are single types with no "_result_" key.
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
        // map_onEvent is looked up without a "_result_" companion. It sits between
        // initializeImport and importData.
        _mt_de_torvatec_idrive_BMWRemoting_map_onEvent = types.get( "de.torvatec.idrive.BMWRemoting.map_onEvent" );
        // The import steps map_importData, map_abortImport and map_finalizeImport each have their
        // own "_result_" key.
        _mt_de_torvatec_idrive_BMWRemoting_map_importData = types.get( "de.torvatec.idrive.BMWRemoting.map_importData" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_importData = types.get( "de.torvatec.idrive.BMWRemoting._result_map_importData" );
        _mt_de_torvatec_idrive_BMWRemoting_map_abortImport = types.get( "de.torvatec.idrive.BMWRemoting.map_abortImport" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport = types.get( "de.torvatec.idrive.BMWRemoting._result_map_abortImport" );
        _mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport = types.get( "de.torvatec.idrive.BMWRemoting.map_finalizeImport" );
        _mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport = types.get( "de.torvatec.idrive.BMWRemoting._result_map_finalizeImport" );
        _mt_de_torvatec_idrive_BMWRemoting_rm_create = types.get( "de.torvatec.idrive.BMWRemoting.rm_create" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rm_create = types.get( "de.torvatec.idrive.BMWRemoting._result_rm_create" );
        _mt_de_torvatec_idrive_BMWRemoting_rm_getSummary = types.get( "de.torvatec.idrive.BMWRemoting.rm_getSummary" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary = types.get( "de.torvatec.idrive.BMWRemoting._result_rm_getSummary" );
        _mt_de_torvatec_idrive_BMWRemoting_rm_dispose = types.get( "de.torvatec.idrive.BMWRemoting.rm_dispose" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose = types.get( "de.torvatec.idrive.BMWRemoting._result_rm_dispose" );
        // rcs_coords is the last pair in the table; a new type must be looked up here and also
        // declared below.
        _mt_de_torvatec_idrive_BMWRemoting_rcs_coords = types.get( "de.torvatec.idrive.BMWRemoting.rcs_coords" );
        _mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords = types.get( "de.torvatec.idrive.BMWRemoting._result_rcs_coords" );
    }
    
    /**
     * Cached Type handles, each set only by initTypes within this class and null before it runs.
     * They are public, static and non-final, so any code can read them, and any reassignment
     * affects every user of this class.
     */
    public static Type _mt_de_torvatec_idrive_BMWRemoting_VersionInfo;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_SecurityException;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_ServiceException;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException;
    /**
     * "_result_" fields hold reply types. They are filled in the same pass as their request types,
     * so they are null exactly when their request types are.
     */
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo;
    /**
     * Type handles without a "_result_" marker and without a call prefix, such as the RHMI, AV,
     * Voice and Map names, are single types rather than one side of a request/result pair.
     */
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType;
    /**
     * AMEvent precedes the am_ result fields, matching its position ahead of the am_ calls in
     * initTypes.
     */
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AMEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_create;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_am_dispose;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_create;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_create;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_dispose;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType;
    /**
     * LogLevel is stored once and is shared by every log_ message that uses it.
     */
    public static Type _mt_de_torvatec_idrive_BMWRemoting_LogLevel;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_create;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_log;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_dispose;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_echo;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_PIAEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_MapEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_MapMode;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_create;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_dispose;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport;
    public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport;
}
