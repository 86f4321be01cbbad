package de.torvatec.idrive;

import java.util.Map;

/**
 * Callbacks that the other side of the link invokes on this end. It also inherits every call, enum
 * and nested exception type of BMWRemoting, so inside an implementation the simple names
 * IllegalStateException, SecurityException and IllegalArgumentException refer to the nested
 * checked types. Most callbacks carry the application id of the GUI connection they concern. Map
 * events carry a session id together with a list id. PIA events carry a session id and raw bytes.
 * Property values arrive as ASCII strings keyed componentID:propertyID:reservedField. The args map
 * of an HMI event may be null, so handlers must tolerate that.
 */
public interface BMWRemotingClient extends BMWRemoting
{
	/**
	 * called when an application event is received.
	 * @param app_id The Application ID of the GUI connection, for which the callback is generated.
	 */
	public void am_onAppEvent(Integer app_id, String mapService, String msg, AMEvent amAppEventId);

	/**
	 * indicate that an AV connection was deactivated.
	 * @param appId The Application ID of the GUI connection, for which the callback is generated.
	 */
	public void av_connectionDeactivated(Integer appId, AVConnectionType connectionType);

	/**
	 * called by IDriveComputer to indicate that an AV connection request was denied.
	 * @param appId The Application ID of the GUI connection, for which the callback is generated.
	 */
	public void av_connectionDenied(Integer appId, AVConnectionType connectionType);

	/**
	 * indicate that an AV connection request was granted.
	 * @param appId The Application ID of the GUI connection for which the callback is generated.
	 */
	public void av_connectionGranted(Integer appId, AVConnectionType connectionType);

	/**
	 * new multimedia button event has been received.
	 * @param appId The Application ID of the GUI connection, for which the callback is generated.
	 */
	public void av_multimediaButtonEvent(Integer appId, AVButtonEvent buttonAction);

	/**
	 * sent to query for information, usually, when a PIA app queries for player state.
	 * @param appId The Application ID of the GUI connection, for which the callback is generated.
	 */
	public void av_requestPlayerState(Integer appId, AVConnectionType connectionType, AVPlayerState playerState);

	/**
	 * new property data event has arrived.
	 * @param app_id The Application ID of the GUI connection, for which the callback is generated.
	 * @param CDSHandle The handle received from a prior CDSRegisterPropertyService call.
	 * @param propertyIdCompRev Property Key is represented as string from componentID:propertyID:reservedField.
	 * @param value The new Property value of type string. The value is always converted to ascii.
	 */
	public void cds_onPropertyChangedEvent(Integer app_id, String CDSHandle, String propertyIdCompRev, String value);

	/**
	 * map event received.
	 * @param sessionId received from RegisterMapServiceCallback
	 * @param listId received from MAP_EVENT  MAP_IMPORT_READY
	 * @param eventId see MAPEvent
	 */
	public void map_onEvent( Integer sessionId, Integer listId, MapEvent eventId );

	/**
	 * PIA receives data from IDrive.
	 * @param sessionId received from the PIAData sent via PIA_Export
	 */
	public void pia_onEvent(Integer sessionId, PIAEvent eventId, byte[] data);

	/**
	 * RHMI action event.
	 * @param app_id The Application ID of the GUI connection, for which the callback is generated.
	 * @param rhmiHandle The handle received from a prior RHMIRegisterAppCallback call.
	 * @param actionId The action id for which a callback has been received.
	 */
	public void rhmi_onActionEvent(Integer app_id, String rhmiHandle, Integer actionId, Map<?,?> args);

	/**
	 * RHMI HMI event.
	 * @param app_id The Application ID of the GUI connection, for which the callback is generated.
	 * @param rhmiHandle The handle received from a previous RHMIRegisterHMI call.
	 * @param componentId The component ID for which an event has been received.
	 * @param eventId The event id for which a callback has been received.
	 * @param args Event specific argument array. May be null (ignored).
	 */
	public void rhmi_onHmiEvent(Integer app_id, String rhmiHandle, Integer componentId, Integer eventId, Map<?,?> args);

	/**
	 * voice session state changed.
	 * @param appId The Application ID of the GUI connection for which the callback is generated.
	 * @param eventID the new voice session state.
	 */
	public void voice_sessionStateChanged(Integer appId, VoiceSessionStateType eventID);


}
