/*
 * Declares the remote calls of the head unit in groups named by prefix: security, remote HMI,
 * persistent resources, application manager, car data, audio and video, voice, logging, diagnosis,
 * PIA, maps, resource monitor and remote control by coordinates. Most groups follow one pattern: a
 * create call returns an Integer handle, the group's other calls take that handle, and a dispose
 * call ends it. Several create calls take a String token, the same type that sas_login returns.
 * The declared exceptions differ by group, and a few calls declare none.
 */
package de.torvatec.idrive;

import java.util.Map;

/**
 * The calls the head unit serves, besides the base calls of BMWRemoting. The phone calls them
 * through RemoteBMWRemotingServer; a head unit implements them (BaseBMWRemotingServer refuses
 * each one) and serves them with StubBMWRemotingServer. A call answers with its value or throws
 * one of the declared exceptions at the caller.
 */
public interface BMWRemotingServer extends BMWRemoting
{

	// system information

	public Map<?, ?> info_getSystemInfo(String component) throws IllegalArgumentException, ServiceException, SecurityException;

	// security and identity service: certificates, login, logout

	public void sas_crl(byte[] data) throws IllegalArgumentException, SecurityException;
	/**
	 * Takes and returns raw bytes and needs neither a token nor a handle.
	 */
	public byte[] sas_certificate(byte[] data) throws IllegalArgumentException, SecurityException;
	/**
	 * The only call here that declares IllegalStateException; its String result has the type of
	 * the token parameters of the calls below.
	 */
	public String sas_login(byte[] data, VersionInfo version) throws IllegalArgumentException, IllegalStateException, SecurityException;
	/**
	 * Asks about one permission key for a token; sas_logout takes the same token.
	 */
	public String sas_permission(String token, String key) throws IllegalArgumentException, SecurityException;
	public void sas_logout(String token) throws IllegalArgumentException, SecurityException;

	// remote HMI: an app's UI description, resources, models, properties and events

	public Integer rhmi_create(String token, RHMIMetaData metaData) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * The rhmi calls below take the Integer that rhmi_create returns as their handle.
	 */
	public Map<?, ?> rhmi_getCapabilities(Integer handle, String component) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Takes the resource's type, name, size and hash without its data; rhmi_setResource takes the
	 * same handle and type along with the data bytes.
	 */
	public Boolean rhmi_checkResource(Integer handle, RHMIResourceType type, String name, Integer size, byte[] hash) throws IllegalArgumentException, ServiceException, SecurityException;
	public void rhmi_setResource(Integer handle, RHMIResourceType type, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;
	public void rhmi_initialize(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;
	public void rhmi_setState(Integer handle, Integer state) throws IllegalArgumentException, ServiceException, SecurityException;
	public Integer rhmi_getState(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * values is an untyped map, so the compiler does not check its keys or value types.
	 */
	public void rhmi_setProperty(Integer handle, Integer componentId, Integer propertyId, Map<?, ?> values) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * value is any Object; modelId names the model that receives it.
	 */
	public void rhmi_setData(Integer handle, Integer modelId, Object value) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * The add and remove calls take the same handle, action id and ident, so a removal names the
	 * registration it undoes by these three values.
	 */
	public void rhmi_addActionEventHandler(Integer handle, Integer actionId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	public void rhmi_removeActionEventHandler(Integer handle, Integer actionId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Answers one action event by its confirmId with a success flag.
	 */
	public void rhmi_ackActionEvent(Integer handle, Integer actionId, Integer confirmId, Boolean success) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Like the action handlers, but keyed by a component id and an event id.
	 */
	public void rhmi_addHmiEventHandler(Integer handle, Integer componentId, Integer eventId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	public void rhmi_removeHmiEventHandler(Integer handle, Integer componentId, Integer eventId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	public void rhmi_triggerEvent(Integer handle, Integer eventId, Map<?, ?> args) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Ends the handle from rhmi_create.
	 */
	public void rhmi_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

	// resources kept across connections

	public void persist_setResource(PersistentResourceType type, Integer resourceId, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Takes a type but no handle, as persist_setResource does, and answers with an untyped map.
	 */
	public Map<?, ?> persist_checkPresistentResources(PersistentResourceType type) throws IllegalArgumentException, ServiceException, SecurityException;

	// application manager: the car's app list

	public Integer am_create(String deviceId, byte[] bluetoothAddress) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Registers one appId with its values under the handle from am_create, which takes a device id
	 * and a Bluetooth address, not a token.
	 */
	public void am_registerApp(Integer handle, String appId, Map<?, ?> values) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * The three hint calls take only the handle.
	 */
	public void am_showLoadingHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;
	public void am_showLoadedSuccessHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;
	public void am_showLoadingFailHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Application events are registered and removed by an ident string.
	 */
	public void am_addAppEventHandler(Integer handle, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	public void am_removeAppEventHandler(Integer handle, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	public void am_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

	// car data service: properties and their changes

	public Integer cds_create(String token) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Takes no handle and returns a VersionInfo, the type that sas_login takes.
	 */
	public VersionInfo cds_getVersion() throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Declared void, so the value does not come back as a return value.
	 */
	public void cds_getPropertyAsync(Integer handle, String propertyName, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	public void cds_setPropertyAsync(Integer handle, String propertyName, String ident, String propertyValue) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Each registration carries an intervalLimit; the removal takes the same handle, name and
	 * ident without it.
	 */
	public void cds_addPropertyChangedEventHandler(Integer handle, String propertyName, String ident, Integer intervalLimit) throws IllegalArgumentException, ServiceException, SecurityException;
	public void cds_removePropertyChangedEventHandler(Integer handle, String propertyName, String ident) throws IllegalArgumentException, ServiceException, SecurityException;
	public void cds_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

	// audio and video connections

	public Integer av_create(String token, Integer instanceID, String id) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * connectionType selects which connection of the handle a call acts on.
	 */
	public void av_requestConnection(Integer handle, AVConnectionType connectionType) throws IllegalArgumentException, ServiceException, SecurityException;
	public void av_playerStateChanged(Integer handle, AVConnectionType connectionType, AVPlayerState playerState) throws IllegalArgumentException, ServiceException, SecurityException;
	public void av_closeConnection(Integer handle, AVConnectionType connectionType) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Declares no exceptions, unlike the other av calls.
	 */
	public void av_dispose(Integer handle);

	// voice sessions

	public Integer voice_create(String deviceId, byte[] bluetoothAddress);
	/**
	 * No voice call declares exceptions, and voice_create takes a device id and a Bluetooth
	 * address like am_create.
	 */
	public void voice_dispose(Integer handle);
	/**
	 * filterType is an untyped map passed with the requested priority.
	 */
	public void voice_requestSession(Integer handle, VoicePriorityType priority, Map<?, ?> filterType);
	public void voice_stopSession(Integer handle);

	// logging

	public Integer log_create(String token, String name) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Writes one message at a level through the handle from log_create.
	 */
	public void log_log(Integer handle, LogLevel level, String message) throws IllegalArgumentException, ServiceException, SecurityException;
	public void log_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

	// diagnosis

	public Object diag_echo(Object data, Integer mode, Integer parameter) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * The diag_perf calls take no handle.
	 */
	public void diag_perf_start(Integer mode, Object data) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Declares no exceptions and returns nothing.
	 */
	public void diag_perf_twoway(Object data);
	public Object diag_perf_end() throws IllegalArgumentException, ServiceException, SecurityException;

	// PIA data exchange

	public Integer pia_create(String token, String deviceId) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * pia_create takes both a token and a device id.
	 */
	public void pia_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;
	public void pia_request(Integer handle, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;
	public void pia_import(Integer handle, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;
	/**
	 * Declares no exceptions, unlike the other pia calls.
	 */
	public void pia_exportResult(Integer handle, Boolean success);

	// map overlays and imports

	public Integer map_create() throws ServiceException, SecurityException;
	/**
	 * From here on the map calls declare ServiceException and IllegalArgumentException but no
	 * SecurityException, which only map_create declares.
	 */
	public void map_dispose(Integer handle) throws ServiceException, IllegalArgumentException;
	/**
	 * An overlay is named by a file name together with a Short overlay id.
	 */
	public void map_highlight(Integer handle, String filename, Short overlayId, String location) throws ServiceException, IllegalArgumentException;
	public void map_showOverlay(Integer handle, String filename, Short overlayId) throws ServiceException, IllegalArgumentException;
	public void map_hideOverlay(Integer handle, String filename, Short overlayId) throws ServiceException, IllegalArgumentException;
	public void map_remove(Integer handle, String filename) throws ServiceException, IllegalArgumentException;
	public void map_setMode(Integer handle, MapMode mode) throws ServiceException, IllegalArgumentException;
	/**
	 * Starts an import of size for the filename under a transferId and answers with an Integer.
	 */
	public Integer map_initializeImport(Integer handle, Integer transferId, String filename, Integer size) throws ServiceException, IllegalArgumentException;
	/**
	 * Each chunk of data carries the handle, the transferId and a seq number.
	 */
	public void map_importData(Integer handle, Integer transferId, Integer seq, byte[] data) throws ServiceException, IllegalArgumentException;
	/**
	 * Ends the import named by the transferId.
	 */
	public void map_finalizeImport(Integer handle, Integer transferId) throws ServiceException, IllegalArgumentException;

	// resource monitor

	public Integer rm_create() throws ServiceException, SecurityException;
	/**
	 * Answers with a String for the handle from rm_create.
	 */
	public String rm_getSummary(Integer handle) throws ServiceException, IllegalArgumentException;
	public void rm_dispose(Integer handle) throws ServiceException, IllegalArgumentException;

	// remote control by coordinates

	public void rcs_coords(Integer eventId1, Integer x1, Integer y1, Integer eventId2, Integer x2, Integer y2, Integer time) throws IllegalArgumentException, ServiceException, SecurityException;
}
