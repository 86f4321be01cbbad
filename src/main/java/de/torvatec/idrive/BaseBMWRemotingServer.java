/*
 * Supplies a server-side object for the remoting interface where a subclass overrides only the
 * calls it actually serves and inherits a failure for the rest. Each interface method throws
 * UnsupportedOperationException whose message is its own name, so a caller or log shows exactly
 * which operation lacks an override. The three ObjSession hooks handle the Etch session: control
 * and query requests are rejected with the offending value in the message, and notifications are
 * only checked for a Throwable, which is printed. The class has no fields, so instances share no
 * state and the calls need no particular order.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.support.ObjSession;

/**
 * The BaseBMWRemotingServer provides a default implementation for a BMW server.
 * Every method which is not overriden in a subclass will throw an UnsupportedOperationException.
 */
public class BaseBMWRemotingServer implements BMWRemotingServer, ObjSession
{	
	/* (non-Javadoc)
	 * @see org.apache.etch.bindings.java.support.ObjSession#_sessionControl(java.lang.Object, java.lang.Object)
	 */
	public void _sessionControl( Object control, Object value ) throws Exception
	{
		// Rejects every control request; string concatenation turns a null control into "null", so
		// the message reads "unknown control: null" instead of failing with a
		// NullPointerException.
		throw new UnsupportedOperationException( "unknown control: " + control );
	}

	/* (non-Javadoc)
	 * @see org.apache.etch.bindings.java.support.ObjSession#_sessionNotify(java.lang.Object)
	 */
	public void _sessionNotify( Object event )	throws Exception 
	{
		// Only Throwable events are acted on; any other event, including null (instanceof is false
		// for null), is ignored. The trace goes to standard error and nothing is rethrown, so a
		// reported failure does not end this notification call.
		if (event instanceof Throwable)
		{
			((Throwable)event).printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.etch.bindings.java.support.ObjSession#_sessionQuery(java.lang.Object)
	 */
	public Object _sessionQuery( Object query ) throws Exception
	{
		 // Every query fails, and a null query yields "unknown query: null". Because this throws
		 // instead of returning null, a caller cannot mistake an unanswered query for an answer of
		 // null.
		 throw new UnsupportedOperationException( "unknown query: " + query );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#ver_getVersion()
	 */
	public VersionInfo ver_getVersion() {
		// The message is the bare method name, so a stack trace names the missing override
		// directly. UnsupportedOperationException is unchecked, which is why it can be thrown here
		// and below whatever each method's throws clause lists.
		throw new UnsupportedOperationException( "ver_getVersion" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#info_getSystemInfo(java.lang.String)
	 */
	public Map<?, ?> info_getSystemInfo(String component)
			throws IllegalArgumentException, ServiceException, SecurityException {
		// None of the declared IllegalArgumentException, ServiceException or SecurityException is
		// raised by this default; callers see only UnsupportedOperationException until a subclass
		// overrides it. The component is not inspected, so null and unknown names fail alike.
		throw new UnsupportedOperationException( "info_getSystemInfo" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#sas_crl(byte[])
	 */
	public void sas_crl(byte[] data) throws IllegalArgumentException,
			SecurityException {
		// The data array is never read, so null, empty or oversized input all end in the same
		// exception.
		throw new UnsupportedOperationException( "sas_crl" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#sas_certificate(byte[])
	 */
	public byte[] sas_certificate(byte[] data)
			throws IllegalArgumentException, SecurityException {
		// No byte array comes back, not even an empty one; a subclass must override this to
		// produce any result.
		throw new UnsupportedOperationException( "sas_certificate" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#sas_login(byte[], de.torvatec.idrive.BMWRemoting.VersionInfo)
	 */
	public String sas_login(byte[] data, VersionInfo version)
			throws IllegalArgumentException, IllegalStateException,
			SecurityException {
		// Fails before data or version is looked at, so this class never produces a login token
		// for the token-taking methods below to receive.
		throw new UnsupportedOperationException( "sas_login" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#sas_permission(java.lang.String, java.lang.String)
	 */
	public String sas_permission(String token, String key)
			throws IllegalArgumentException, SecurityException {
		// Throws whatever token and key are given, so no permission lookup happens by default.
		throw new UnsupportedOperationException( "sas_permission" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#sas_logout(java.lang.String)
	 */
	public void sas_logout(String token) throws IllegalArgumentException,
			SecurityException {
		// Logout also throws, so a subclass that overrides sas_login to hand out tokens should
		// override this too, or clients cannot end a login.
		throw new UnsupportedOperationException( "sas_logout" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_create(java.lang.String, de.torvatec.idrive.BMWRemoting.RHMIMetaData)
	 */
	public Integer rhmi_create(String token, RHMIMetaData metaData)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// No handle is returned; the rhmi_ methods below take the handle this one would produce,
		// so overriding only rhmi_create leaves every later rhmi_ call failing.
		throw new UnsupportedOperationException( "rhmi_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_getCapabilities(java.lang.Integer, java.lang.String)
	 */
	public Map<?, ?> rhmi_getCapabilities(Integer handle, String component)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Handle and component are ignored; even a null handle reaches this exception rather than
		// an IllegalArgumentException.
		throw new UnsupportedOperationException( "rhmi_getCapabilities" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_checkResource(java.lang.Integer, de.torvatec.idrive.BMWRemoting.RHMIResourceType, java.lang.String, java.lang.Integer, byte[])
	 */
	public Boolean rhmi_checkResource(Integer handle,
			RHMIResourceType type, String name, Integer size,
			byte[] hash) throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Fails without comparing size or hash, so the caller gets an exception rather than false
		// and learns nothing about whether the resource is present.
		throw new UnsupportedOperationException( "rhmi_checkResource" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_setResource(java.lang.Integer, de.torvatec.idrive.BMWRemoting.RHMIResourceType, byte[])
	 */
	public void rhmi_setResource(Integer handle, RHMIResourceType type,
			byte[] data) throws IllegalArgumentException, ServiceException,
			SecurityException {

		// Nothing is stored; type and data are discarded when this throws.
		throw new UnsupportedOperationException( "rhmi_setResource" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_initialize(java.lang.Integer)
	 */
	public void rhmi_initialize(Integer handle)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Throws even for a handle that an overridden rhmi_create returned, because this class
		// holds no handle state to consult.
		throw new UnsupportedOperationException( "rhmi_initialize" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_setState(java.lang.Integer, java.lang.Integer)
	 */
	public void rhmi_setState(Integer handle, Integer state)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// The state is not recorded, so overriding rhmi_getState alone would have nothing set here
		// to read back.
		throw new UnsupportedOperationException( "rhmi_setState" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_getState(java.lang.Integer)
	 */
	public Integer rhmi_getState(Integer handle)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// No state value is returned, not even a default such as zero.
		throw new UnsupportedOperationException( "rhmi_getState" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_setProperty(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.util.Map)
	 */
	public void rhmi_setProperty(Integer handle, Integer componentId,
			Integer propertyId, Map<?, ?> values)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// The values map is not read, so null and empty maps fail exactly like populated ones.
		throw new UnsupportedOperationException( "rhmi_setProperty" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_setData(java.lang.Integer, java.lang.Integer, java.lang.Object)
	 */
	public void rhmi_setData(Integer handle, Integer modelId, Object value)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// The value is typed Object and never inspected, so any payload, null included, ends in
		// this exception.
		throw new UnsupportedOperationException( "rhmi_setData" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_addActionEventHandler(java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	public void rhmi_addActionEventHandler(Integer handle, Integer actionId,
			String ident) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// No handler is registered under ident, and the matching remove below throws as well.
		throw new UnsupportedOperationException( "rhmi_addActionEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_removeActionEventHandler(java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	public void rhmi_removeActionEventHandler(Integer handle, Integer actionId,
			String ident) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Removal throws even for a handler that was never added, so this cannot be used to probe
		// for registrations.
		throw new UnsupportedOperationException( "rhmi_removeActionEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_ackActionEvent(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Boolean)
	 */
	public void rhmi_ackActionEvent(Integer handle, Integer actionId,
			Integer confirmId, Boolean success) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Success and failure acknowledgements are both rejected; the success flag is not
		// examined.
		throw new UnsupportedOperationException( "rhmi_ackActionEvent" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_addHmiEventHandler(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	public void rhmi_addHmiEventHandler(Integer handle, Integer componentId,
			Integer eventId, String ident)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Registration fails for any component and event pair, and nothing is kept for a later
		// remove.
		throw new UnsupportedOperationException( "rhmi_addHmiEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_removeHmiEventHandler(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	public void rhmi_removeHmiEventHandler(Integer handle, Integer componentId,
			Integer eventId, String ident)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Removal fails whether or not a matching add was ever accepted.
		throw new UnsupportedOperationException( "rhmi_removeHmiEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_triggerEvent(java.lang.Integer, java.lang.Integer, java.util.Map)
	 */
	public void rhmi_triggerEvent(Integer handle, Integer eventId,
			Map<?, ?> args) throws IllegalArgumentException, ServiceException,
			SecurityException {
		// The args map is dropped unread and no event is dispatched.
		throw new UnsupportedOperationException( "rhmi_triggerEvent" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rhmi_dispose(java.lang.Integer)
	 */
	public void rhmi_dispose(Integer handle) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Disposal throws, so a subclass that hands out handles from rhmi_create must override
		// this to release them.
		throw new UnsupportedOperationException( "rhmi_dispose" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#persist_setResource(de.torvatec.idrive.BMWRemoting.PersistentResourceType, java.lang.Integer, byte[])
	 */
	public void persist_setResource(PersistentResourceType type,
			Integer resourceId, byte[] data) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// The resource id and data are ignored; nothing persists across calls.
		throw new UnsupportedOperationException( "persist_setResource" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#persist_checkPresistentResources(de.torvatec.idrive.BMWRemoting.PersistentResourceType)
	 */
	public Map<?, ?> persist_checkPresistentResources(
			PersistentResourceType type) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// The method name must match the interface exactly, spelling included, for an override to
		// take effect; the exception text repeats that same name.
		throw new UnsupportedOperationException( "persist_checkPresistentResources" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_create(java.lang.String, byte[])
	 */
	public Integer am_create(String deviceId, byte[] bluetoothAddress)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Device id and address array are ignored, and no handle is produced for the am_ methods
		// that follow.
		throw new UnsupportedOperationException( "am_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_registerApp(java.lang.Integer, java.lang.String, java.util.Map)
	 */
	public void am_registerApp(Integer handle, String appId, Map<?, ?> values) throws IllegalArgumentException,
	ServiceException, SecurityException {
		// Fails before appId or the values map is examined, so a null appId gives this exception
		// rather than an IllegalArgumentException.
		throw new UnsupportedOperationException( "am_registerApp" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_showLoadingHint(java.lang.Integer)
	 */
	public void am_showLoadingHint(Integer handle)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Each of the three hint methods takes only a handle and throws with its own name, so a
		// subclass may override them independently.
		throw new UnsupportedOperationException( "am_showLoadingHint" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_showLoadedSuccessHint(java.lang.Integer)
	 */
	public void am_showLoadedSuccessHint(Integer handle)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Overriding the loading hint alone leaves this success hint still failing.
		throw new UnsupportedOperationException( "am_showLoadedSuccessHint" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_showLoadingFailHint(java.lang.Integer)
	 */
	public void am_showLoadingFailHint(Integer handle)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// No hint method falls back to another; this one throws on its own.
		throw new UnsupportedOperationException( "am_showLoadingFailHint" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_addAppEventHandler(java.lang.Integer, java.lang.String)
	 */
	public void am_addAppEventHandler(Integer handle, String ident)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// No app event handler is attached under ident.
		throw new UnsupportedOperationException( "am_addAppEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_removeAppEventHandler(java.lang.Integer, java.lang.String)
	 */
	public void am_removeAppEventHandler(Integer handle, String ident)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Removal fails regardless of any earlier add.
		throw new UnsupportedOperationException( "am_removeAppEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#am_dispose(java.lang.Integer)
	 */
	public void am_dispose(Integer handle) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Disposal throws; a subclass handing out handles from am_create should override this
		// alongside it.
		throw new UnsupportedOperationException( "am_dispose" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#cds_create(java.lang.String)
	 */
	public Integer cds_create(String token)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Takes a token, though no sas_login here ever issues one; the call fails before the token
		// is checked.
		throw new UnsupportedOperationException( "cds_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#cds_getVersion()
	 */
	public VersionInfo cds_getVersion() throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Separate from ver_getVersion; overriding one does not make the other answer.
		throw new UnsupportedOperationException( "cds_getVersion" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#cds_getPropertyAsync(java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public void cds_getPropertyAsync(Integer handle, String propertyName,
			String ident) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// The default is not asynchronous: the exception reaches the caller at once, and nothing
		// is later reported for ident.
		throw new UnsupportedOperationException( "cds_getPropertyAsync" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#cds_setPropertyAsync(java.lang.Integer, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void cds_setPropertyAsync(Integer handle, String propertyName, String ident,
			String propertyValue) throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Also thrown at once; propertyValue is never applied, so no property changes.
		throw new UnsupportedOperationException( "cds_setPropertyAsync" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#cds_addPropertyChangedEventHandler(java.lang.Integer, java.lang.String, java.lang.String, java.lang.Integer)
	 */
	public void cds_addPropertyChangedEventHandler(Integer handle,
			String propertyName, String ident, Integer intervalLimit)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// The intervalLimit is never checked for zero, negative or null, because the call fails
		// before any argument is read.
		throw new UnsupportedOperationException( "cds_addPropertyChangedEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#cds_removePropertyChangedEventHandler(java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public void cds_removePropertyChangedEventHandler(Integer handle,
			String propertyName, String ident)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Removal throws whether or not a handler was added.
		throw new UnsupportedOperationException( "cds_removePropertyChangedEventHandler" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#cds_dispose(java.lang.Integer)
	 */
	public void cds_dispose(Integer handle) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Disposal throws; override it together with cds_create.
		throw new UnsupportedOperationException( "cds_dispose" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#av_create(java.lang.String, java.lang.Integer, java.lang.String)
	 */
	public Integer av_create(String token, Integer instanceID, String id)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Token, instanceID and id are ignored, and no av_ handle is produced.
		throw new UnsupportedOperationException( "av_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#av_requestConnection(java.lang.Integer, de.torvatec.idrive.BMWRemoting.AVConnectionType)
	 */
	public void av_requestConnection(Integer handle,
			AVConnectionType connectionType) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// No connection is requested for any connection type.
		throw new UnsupportedOperationException( "av_requestConnection" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#av_playerStateChanged(java.lang.Integer, de.torvatec.idrive.BMWRemoting.AVConnectionType, de.torvatec.idrive.BMWRemoting.AVPlayerState)
	 */
	public void av_playerStateChanged(Integer handle,
			AVConnectionType connectionType, AVPlayerState playerState)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Player state changes are not tracked; each report throws.
		throw new UnsupportedOperationException( "av_playerStateChanged" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#av_closeConnection(java.lang.Integer, de.torvatec.idrive.BMWRemoting.AVConnectionType)
	 */
	public void av_closeConnection(Integer handle,
			AVConnectionType connectionType) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Closing throws even where no connection was opened.
		throw new UnsupportedOperationException( "av_closeConnection" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#av_dispose(java.lang.Integer)
	 */
	public void av_dispose(Integer handle) {
		// Declares no checked exceptions, like the voice_ methods below, yet still throws the
		// unchecked UnsupportedOperationException.
		throw new UnsupportedOperationException( "av_dispose" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#voice_create(java.lang.String, byte[])
	 */
	public Integer voice_create(String deviceId, byte[] bluetoothAddress) {
		// No handle is returned; the address array is not read.
		throw new UnsupportedOperationException( "voice_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#voice_dispose(java.lang.Integer)
	 */
	public void voice_dispose(Integer handle) {
		// Disposal throws for any handle, null included.
		throw new UnsupportedOperationException( "voice_dispose" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#voice_requestSession(java.lang.Integer, de.torvatec.idrive.BMWRemoting.VoicePriorityType, java.util.Map)
	 */
	public void voice_requestSession(Integer handle, VoicePriorityType priority, Map<?, ?> filterType) {
		// Neither the priority nor the filter map is examined.
		throw new UnsupportedOperationException( "voice_requestSession" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#voice_stopSession(java.lang.Integer)
	 */
	public void voice_stopSession(Integer handle) {
		// Stopping throws even when no session was requested.
		throw new UnsupportedOperationException( "voice_stopSession" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#log_create(java.lang.String, java.lang.String)
	 */
	public Integer log_create(String token, String name)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// No logger handle is created for the given name.
		throw new UnsupportedOperationException( "log_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#log_log(java.lang.Integer, de.torvatec.idrive.BMWRemoting.LogLevel, java.lang.String)
	 */
	public void log_log(Integer handle, LogLevel level, String message)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Messages are written nowhere at any level until a subclass overrides this.
		throw new UnsupportedOperationException( "log_log" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#log_dispose(java.lang.Integer)
	 */
	public void log_dispose(Integer handle) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Disposal throws; override it together with log_create.
		throw new UnsupportedOperationException( "log_dispose" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#diag_echo(java.lang.Object, java.lang.Integer, java.lang.Integer)
	 */
	public Object diag_echo(Object data, Integer mode,
			Integer parameter) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Nothing is echoed back: data is not returned, and mode and parameter are ignored.
		throw new UnsupportedOperationException( "diag_echo" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#diag_perf_start(java.lang.Integer, java.lang.Object)
	 */
	public void diag_perf_start(Integer mode, Object data)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Starting a measurement throws, so diag_perf_end never has a run to finish.
		throw new UnsupportedOperationException( "diag_perf_start" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#diag_perf_oneway(java.lang.Object)
	 */
	public void diag_perf_oneway(Object data) {
		// Declares no checked exceptions; the data object is ignored.
		throw new UnsupportedOperationException( "diag_perf_oneway" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#diag_perf_twoway(java.lang.Object)
	 */
	public void diag_perf_twoway(Object data) {
		// Behaves the same as the one-way variant; data is not read.
		throw new UnsupportedOperationException( "diag_perf_twoway" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#diag_perf_end()
	 */
	public Object diag_perf_end() throws IllegalArgumentException,
			ServiceException, SecurityException {
		// No result object is returned until this is overridden.
		throw new UnsupportedOperationException( "diag_perf_end" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#pia_create(java.lang.String, java.lang.String)
	 */
	public Integer pia_create(String token, String deviceId)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Neither token nor deviceId is read, and no pia_ handle results.
		throw new UnsupportedOperationException( "pia_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#pia_dispose(java.lang.Integer)
	 */
	public void pia_dispose(Integer handle) throws IllegalArgumentException,
			ServiceException, SecurityException {
		// Disposal throws for any handle.
		throw new UnsupportedOperationException( "pia_dispose" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#pia_request(java.lang.Integer, byte[])
	 */
	public void pia_request(Integer handle, byte[] data)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// The request bytes are discarded unread.
		throw new UnsupportedOperationException( "pia_request" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#pia_import(java.lang.Integer, byte[])
	 */
	public void pia_import(Integer handle, byte[] data)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Import data is discarded and nothing is stored.
		throw new UnsupportedOperationException( "pia_import" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#pia_exportResult(java.lang.Integer, java.lang.Boolean)
	 */
	public void pia_exportResult(Integer handle, Boolean success) {
		// Reports with success true or false both throw.
		throw new UnsupportedOperationException( "pia_exportResult" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_create()
	 */
	public Integer map_create() throws ServiceException, SecurityException {
		// Takes no arguments and declares no IllegalArgumentException, yet fails the same way; no
		// map handle results.
		throw new UnsupportedOperationException( "map_create" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_dispose(java.lang.Integer)
	 */
	public void map_dispose(Integer handle) throws ServiceException,
			IllegalArgumentException {
		// The map_ methods declare ServiceException and IllegalArgumentException but not
		// SecurityException, and the default raises neither.
		throw new UnsupportedOperationException( "map_dispose" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_highlight(java.lang.Integer, java.lang.String, java.lang.Short, java.lang.String)
	 */
	public void map_highlight(Integer handle, String filename, Short overlayId,
			String location) throws ServiceException, IllegalArgumentException {
		// The Short overlay id, like filename and location, is not read.
		throw new UnsupportedOperationException( "map_highlight" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_showOverlay(java.lang.Integer, java.lang.String, java.lang.Short)
	 */
	public void map_showOverlay(Integer handle, String filename, Short overlayId)
			throws ServiceException, IllegalArgumentException {
		// No overlay is shown.
		throw new UnsupportedOperationException( "map_showOverlay" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_hideOverlay(java.lang.Integer, java.lang.String, java.lang.Short)
	 */
	public void map_hideOverlay(Integer handle, String filename, Short overlayId)
			throws ServiceException, IllegalArgumentException {
		// Hiding throws even for an overlay that was never shown.
		throw new UnsupportedOperationException( "map_hideOverlay" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_remove(java.lang.Integer, java.lang.String)
	 */
	public void map_remove(Integer handle, String filename)
			throws ServiceException, IllegalArgumentException {
		// No file is removed.
		throw new UnsupportedOperationException( "map_remove" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_setMode(java.lang.Integer, de.torvatec.idrive.BMWRemoting.MapMode)
	 */
	public void map_setMode(Integer handle, MapMode mode)
			throws ServiceException, IllegalArgumentException {
		// The mode is not applied.
		throw new UnsupportedOperationException( "map_setMode" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_initializeImport(java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.Integer)
	 */
	public Integer map_initializeImport(Integer handle, Integer transferId,
			String filename, Integer size) throws ServiceException,
			IllegalArgumentException {
		// No transfer starts and no Integer is returned; map_importData, map_abortImport and
		// map_finalizeImport take the same transferId and also throw, so overriding only some of
		// them leaves the rest failing.
		throw new UnsupportedOperationException( "map_initializeImport" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_importData(java.lang.Integer, java.lang.Integer, java.lang.Integer, byte[])
	 */
	public void map_importData(Integer handle, Integer transferId,
			Integer seq, byte[] data) throws ServiceException,
			IllegalArgumentException {
		// The seq number and data chunk are not checked for order or size.
		throw new UnsupportedOperationException( "map_importData" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_abortImport(java.lang.Integer, java.lang.Integer, java.lang.Integer)
	 */
	public void map_abortImport(Integer handle, Integer transferId,
			Integer reason) throws ServiceException,
			IllegalArgumentException {
		// Abort throws whatever reason code is passed.
		throw new UnsupportedOperationException( "map_abortImport" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#map_finalizeImport(java.lang.Integer, java.lang.Integer)
	 */
	public void map_finalizeImport(Integer handle, Integer transferId)
			throws ServiceException, IllegalArgumentException {
		// Finalization throws, so no import completes by default.
		throw new UnsupportedOperationException( "map_finalizeImport" );		
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rm_create()
	 */
	public Integer rm_create() throws ServiceException, SecurityException {
		// No rm_ handle is created.
		throw new UnsupportedOperationException( "rm_create" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rm_getSummary(java.lang.Integer)
	 */
	public String rm_getSummary(Integer handle) throws ServiceException,
			IllegalArgumentException {
		// No summary string is returned, not even an empty one.
		throw new UnsupportedOperationException( "rm_getSummary" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rm_dispose(java.lang.Integer)
	 */
	public void rm_dispose(Integer handle) throws ServiceException,
			IllegalArgumentException {
		// Disposal throws for any handle.
		throw new UnsupportedOperationException( "rm_dispose" );
	}

	/* (non-Javadoc)
	 * @see de.torvatec.idrive.BMWRemotingServer#rcs_coords(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer)
	 */
	public void rcs_coords(Integer eventId1, Integer x1, Integer y1,
			Integer eventId2, Integer x2, Integer y2, Integer time)
			throws IllegalArgumentException, ServiceException,
			SecurityException {
		// Both points' coordinates and the time are ignored; the call fails before any value, null
		// included, is read.
		throw new UnsupportedOperationException( "rcs_coords" );		
	}

}
