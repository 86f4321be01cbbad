package de.torvatec.idrive;

import java.util.Map;
import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Type;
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

/**
 * Registry of message types and fields for the BMWRemoting interface, built on Etch's
 * DefaultValueFactory. The handles are public, static and not final, so the whole process shares
 * one set. If a Type or Field is reassigned after its validators are attached, the new object has
 * none of them.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{
	// Attaches validators to the fields of the AV, voice, log, diag, PIA, map, RM and RCS message types.
	private static void initParams100()
	{
		// Every Type and Field named in this method must be assigned before it runs. Calling
		// putValidator on a static that is still null throws NullPointerException, and the
		// registrations after it never happen. The JVM caps a method's bytecode at 64 KB, so new
		// registrations belong in another method once this one grows near that.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		// Every message type in this method gets a long _messageId, whether it is a request or a
		// reply.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The result field gets several validators: the normal return type first, then each
		// exception the call may report. Etch combines validators put on the same field, so a
		// reply passes if any one of them accepts the value. With true as the last argument,
		// subclasses of each exception class are accepted too.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		// Validator_RuntimeException lets the result field carry a RuntimeException besides the
		// declared exceptions. It is the last validator on every result type in this method.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		// _inReplyTo holds the _messageId of the request this result answers. Both are long, so
		// the two must change together.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.putValidator( _mf_handle, Validator_int.get( 0 ) );
		// false as the last argument asks for exactly AVConnectionType. Java gives an enum
		// constant that has its own body an anonymous subclass, so such a constant would not count
		// as exactly this class.
		_mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Void calls still get a result type. Validator_void accepts only null, so on success the
		// result field is empty, and the same field can instead hold one of the exceptions listed
		// after it.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf_connectionType, Validator_custom.get(  BMWRemoting.AVConnectionType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf_playerState, Validator_custom.get(  BMWRemoting.AVPlayerState.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.putValidator( _mf__messageId, Validator_long.get( 0 ) );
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
		_mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent.putValidator( _mf_event, Validator_custom.get(  BMWRemoting.AVButtonEvent.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_av_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Disposing an AV handle declares no exceptions. Only the void result or a
		// RuntimeException passes here, unlike the other AV results above.
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_av_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// An enum type is registered with one boolean field per constant. A constant added to
		// VoicePriorityType needs its own Field and a validator line here, or its field will have
		// no validator on this Type.
		_mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.putValidator( _mf_VOICE_SESSION_PRIORITY_LOW, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.putValidator( _mf_VOICE_SESSION_PRIORITY_HIGH, Validator_boolean.get( 0 ) );
		// The three session states registered here must stay in step with the constants of
		// VoiceSessionStateType, which voice_sessionStateChanged validates by exact class.
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.putValidator( _mf_VOICE_SESSION_STATE_ESTABLISHED, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.putValidator( _mf_VOICE_SESSION_STATE_TERMINATED, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.putValidator( _mf_VOICE_SESSION_STATE_REJECTED, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_create.putValidator( _mf_deviceId, Validator_string.get( 0 ) );
		// Dimension 1 makes bluetoothAddress a byte array. The validator checks type and dimension
		// only, so an address of any length, including zero, passes here.
		_mt_de_torvatec_idrive_BMWRemoting_voice_create.putValidator( _mf_bluetoothAddress, Validator_byte.get( 1 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// voice_create returns an int like the other create calls, but no declared exception is
		// registered for it, only RuntimeException. The other voice results follow the same
		// narrower set.
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf_priority, Validator_custom.get(  BMWRemoting.VoicePriorityType.class, 0, false ) );
		// subclassOk is true here, so any Map implementation is accepted, such as a HashMap or a
		// TreeMap. The keys and values inside it are not checked by this validator.
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf_filterType, Validator_custom.get(  Map.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged.putValidator( _mf_state, Validator_custom.get(  BMWRemoting.VoiceSessionStateType.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_stopSession.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_voice_stopSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// The LogLevel type gets one boolean field per level, ALL through DEBUG. log_log validates
		// its level as exactly BMWRemoting.LogLevel.
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_ALL, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_ERROR, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_WARN, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_INFO, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.putValidator( _mf_DEBUG, Validator_boolean.get( 0 ) );
		// log_create takes two strings, token and name. Dimension 0 means a single string, not an
		// array.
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
		// Validator_object accepts a value of any type, so neither echo data nor its result is
		// type-checked here. mode and parameter are plain ints.
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf_data, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf_mode, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf_parameter, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_echo.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_echo.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// perf_start takes an int mode and an untyped data object, and its void result can report
		// any of the three declared exceptions.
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
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway.putValidator( _mf_data, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway.putValidator( _mf_data, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// The two-way performance reply allows only the void result or a RuntimeException. It
		// declares no exceptions, unlike perf_start and perf_end.
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// perf_end takes no arguments beyond _messageId. Its result is an untyped object.
		_mt_de_torvatec_idrive_BMWRemoting_diag_perf_end.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_object.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// PIAEvent gets one boolean field per constant. pia_onEvent validates its event as exactly
		// this class.
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_READY, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_IMPORT_REQUEST, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_IMPORT_DONE, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_IMPORT_FAILED, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_REQUEST_RESULT, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_EXPORT, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.putValidator( _mf_PIA_STOPPED, Validator_boolean.get( 0 ) );
		// pia_create takes a token and a deviceId, both single strings. It returns an int, as the
		// other create calls do.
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
		// PIA events carry a byte array payload alongside the event. Dimension 1 means byte[], and
		// no length is enforced by the validator.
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
		// success is a boolean. The exportResult reply declares no exceptions, only
		// RuntimeException.
		_mt_de_torvatec_idrive_BMWRemoting_pia_exportResult.putValidator( _mf_success, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_pia_exportResult.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// MapEvent and MapMode are registered as enums, with one boolean field per constant.
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_READY, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_IMPORT_READY, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_IMPORT_ABORT, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_IMPORT_DONE, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.putValidator( _mf_MAP_DELETE_DONE, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.putValidator( _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.putValidator( _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP, Validator_boolean.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.putValidator( _mf_MAP_MODE_HIGHLIGHTED_LOCATION, Validator_boolean.get( 0 ) );
		// map_create takes no arguments beyond _messageId. rm_create below has the same shape.
		_mt_de_torvatec_idrive_BMWRemoting_map_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// Map results declare a different exception set from AV, log, diag and PIA. map_create
		// lists ServiceException and SecurityException. The map calls after it list
		// ServiceException and IllegalArgumentException. None of them lists all three.
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_dispose.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// From here on, map results register ServiceException before IllegalArgumentException, the
		// reverse of the order used for AV, log, diag and PIA.
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_dispose.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_highlight.putValidator( _mf_filename, Validator_string.get( 0 ) );
		// overlayId is a short, so ids range from -32768 to 32767. highlight, showOverlay and
		// hideOverlay all use the same width, so a change to it must be made in all three.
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
		_mt_de_torvatec_idrive_BMWRemoting_map_setMode.putValidator( _mf_mode, Validator_custom.get(  BMWRemoting.MapMode.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_setMode.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_setMode.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// transferId and size are ints. The largest size that passes is 2,147,483,647. The reply's
		// result is also an int.
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_filename, Validator_string.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf_size, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		// Map events name both the handle and the transferId, the same pair used by importData,
		// abortImport and finalizeImport.
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf_event, Validator_custom.get(  BMWRemoting.MapEvent.class, 0, false ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_onEvent.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_map_importData.putValidator( _mf_transferId, Validator_int.get( 0 ) );
		// seq is an int. A count that goes past 2,147,483,647 wraps to a negative value in Java
		// int arithmetic.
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
		// reason is a plain int, not an enum, so any int value passes validation.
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
		// The rm results declare only ServiceException with SecurityException, or ServiceException
		// with IllegalArgumentException, never all three.
		_mt_de_torvatec_idrive_BMWRemoting_rm_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_rm_create.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rm_getSummary.putValidator( _mf_handle, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rm_getSummary.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// getSummary returns a single string, not an array.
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
		// rcs_coords carries seven ints: two event ids, each with its own x and y, plus a time.
		// All of them are limited to the int range.
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_eventId1, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_x1, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_y1, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_eventId2, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_x2, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_y2, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf_time, Validator_int.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting_rcs_coords.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_void.get( 0 ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf__messageId, Validator_long.get( 0 ) );
		// rcs_coords declares all three exceptions on its void result, like the AV calls and
		// unlike the map calls.
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.IllegalArgumentException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.ServiceException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_custom.get(  BMWRemoting.SecurityException.class, 0, true ) );
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf_result, Validator_RuntimeException.get(  ));
		_mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
	}
	
	// fields
	
	public static Field _mf_connectionType;
	/**
	 * These Field objects are shared across many message types, and each Type keeps its own
	 * validator for a field. For example, _mf_handle is an int on every message that names it, but
	 * other shared fields change type from message to message. Changing a field's type means
	 * changing the putValidator line on every Type that uses it, not this declaration.
	 */
	public static Field _mf_handle;
	public static Field _mf_playerState;
	/**
	 * _mf_event is validated as AVButtonEvent in av_multimediaButtonEvent, PIAEvent in pia_onEvent
	 * and MapEvent in map_onEvent, so one field carries three unrelated enum classes.
	 */
	public static Field _mf_event;
	/**
	 * These fields name enum constants rather than call arguments. Each is registered, as a
	 * boolean, only on its own enum Type.
	 */
	public static Field _mf_VOICE_SESSION_PRIORITY_LOW;
	public static Field _mf_VOICE_SESSION_PRIORITY_HIGH;
	public static Field _mf_VOICE_SESSION_STATE_ESTABLISHED;
	public static Field _mf_VOICE_SESSION_STATE_TERMINATED;
	public static Field _mf_VOICE_SESSION_STATE_REJECTED;
	public static Field _mf_deviceId;
	public static Field _mf_bluetoothAddress;
	public static Field _mf_priority;
	public static Field _mf_filterType;
	public static Field _mf_state;
	public static Field _mf_ALL;
	public static Field _mf_ERROR;
	public static Field _mf_WARN;
	public static Field _mf_INFO;
	public static Field _mf_DEBUG;
	/**
	 * _mf_token is a string in both log_create and pia_create.
	 */
	public static Field _mf_token;
	public static Field _mf_name;
	public static Field _mf_level;
	public static Field _mf_message;
	/**
	 * _mf_data has a different type per message. It is any object in diag_echo and the diag_perf
	 * messages. It is a one-dimensional byte array in pia_request, pia_onEvent, pia_import and
	 * map_importData.
	 */
	public static Field _mf_data;
	/**
	 * _mf_mode is an int in diag_echo and diag_perf_start, but must be exactly BMWRemoting.MapMode
	 * in map_setMode.
	 */
	public static Field _mf_mode;
	public static Field _mf_parameter;
	public static Field _mf_eventId1;
	public static Field _mf_x1;
	public static Field _mf_y1;
	public static Field _mf_eventId2;
	public static Field _mf_x2;
	public static Field _mf_y2;
	public static Field _mf_time;
	public static Field _mf_PIA_READY;
	public static Field _mf_PIA_IMPORT_REQUEST;
	public static Field _mf_PIA_IMPORT_DONE;
	public static Field _mf_PIA_IMPORT_FAILED;
	public static Field _mf_PIA_REQUEST_RESULT;
	public static Field _mf_PIA_EXPORT;
	public static Field _mf_PIA_STOPPED;
	public static Field _mf_success;
	public static Field _mf_MAP_READY;
	public static Field _mf_MAP_IMPORT_READY;
	public static Field _mf_MAP_IMPORT_ABORT;
	public static Field _mf_MAP_IMPORT_DONE;
	public static Field _mf_MAP_DELETE_DONE;
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP;
	public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
	public static Field _mf_MAP_MODE_HIGHLIGHTED_LOCATION;
	public static Field _mf_filename;
	public static Field _mf_overlayId;
	public static Field _mf_location;
	public static Field _mf_transferId;
	public static Field _mf_size;
	public static Field _mf_seq;
	public static Field _mf_reason;
	
	// mt's and _mt's

	public static Type _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType;
	/**
	 * Enum types. Each needs one boolean validator per constant field, registered in
	 * initParams100.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_LogLevel;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_PIAEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_MapEvent;
	public static Type _mt_de_torvatec_idrive_BMWRemoting_MapMode;

	/**
	 * Reply types. Each is given a result validator, its declared exceptions, _messageId and
	 * _inReplyTo.
	 */
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_av_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_log;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_log_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_echo;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_create;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_dispose;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_highlight;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_importData;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport;
	public static Type _mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport;

}
