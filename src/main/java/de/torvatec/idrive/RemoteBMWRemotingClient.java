/*
 * Turns each call on this client object into an outgoing message. Every method gets a message of
 * its own type from _newMessage, puts each argument under the matching field key from
 * ValueFactoryBMWRemoting, and hands the message to _send. No method reads a reply, so each
 * returns as soon as _send does and gives the caller nothing back. All methods share one failure
 * rule: a RuntimeException from _send passes through unchanged, and any checked exception is
 * wrapped in a RuntimeException, because the method signatures declare no checked exceptions. The
 * constructor's delivery service and value factory go to the superclass, which is where
 * _newMessage and _send come from.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;

/**
 * Remote implementation of BMWRemotingClient for use in the server: the head unit's one-way
 * events to the phone.
 */
public final class RemoteBMWRemotingClient extends RemoteBMWRemoting
    implements BMWRemotingClient
{
	/**
	 * Constructs the remote stub.
	 * @param svc
	 * @param vf
	 */
	public RemoteBMWRemotingClient( final DeliveryService svc, final ValueFactory vf )
	{
		// Both arguments go to the superclass unchanged, and this class adds no fields of its own,
		// so every method below works only through what the superclass was given.
		super( svc, vf );
	}

	@Override
	public final void rhmi_onActionEvent( Integer handle, String ident, Integer actionId, Map<?,?> args )
	{
		// Four fields are set: handle, ident, actionId and the wildcard args Map. Each is put as
		// the caller passed it, with no check or conversion here.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
		_msg.put( ValueFactoryBMWRemoting._mf_actionId, actionId );
		_msg.put( ValueFactoryBMWRemoting._mf_args, args );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			// Unchecked exceptions keep their own type, so callers can catch them as thrown. A
			// checked one such as an IOException becomes a RuntimeException whose message is
			// "unexpected exception from peer: " followed by the exception's toString(), for
			// example "java.io.IOException: ...", with the original kept as the cause.
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void rhmi_onHmiEvent( Integer handle, String ident, Integer componentId, Integer eventId, Map<?,?> args )
	{
		// Built like the action event, but componentId and eventId take the place of actionId, for
		// five fields in all.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
		_msg.put( ValueFactoryBMWRemoting._mf_componentId, componentId );
		_msg.put( ValueFactoryBMWRemoting._mf_eventId, eventId );
		_msg.put( ValueFactoryBMWRemoting._mf_args, args );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void am_onAppEvent( Integer handle, String ident, String appId, AMEvent event )
	{
		// The AMEvent goes under the shared event key as an object and is not converted here.
		// appId travels as a String next to handle and ident.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
		_msg.put( ValueFactoryBMWRemoting._mf_appId, appId );
		_msg.put( ValueFactoryBMWRemoting._mf_event, event );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void cds_onPropertyChangedEvent( Integer handle, String ident, String propertyName, String propertyValue )
	{
		// The property name and its new value both travel as plain Strings; nothing here parses or
		// checks them.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
		_msg.put( ValueFactoryBMWRemoting._mf_propertyName, propertyName );
		_msg.put( ValueFactoryBMWRemoting._mf_propertyValue, propertyValue );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void av_connectionDenied( Integer handle, AVConnectionType connectionType )
	{
		// av_connectionDenied, av_connectionGranted and av_connectionDeactivated all put exactly
		// the same two fields, handle and connectionType. Only the message type tells the receiver
		// which of the three happened.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_connectionType, connectionType );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void av_requestPlayerState( Integer handle, AVConnectionType connectionType, AVPlayerState playerState )
	{
		// This adds playerState to the handle and connectionType pair used by the connection
		// messages. The server stub's av_playerStateChanged reads the same three keys.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_connectionType, connectionType );
		_msg.put( ValueFactoryBMWRemoting._mf_playerState, playerState );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void av_connectionGranted( Integer handle, AVConnectionType connectionType )
	{
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_connectionType, connectionType );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void av_connectionDeactivated( Integer handle, AVConnectionType connectionType )
	{
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_connectionType, connectionType );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void av_multimediaButtonEvent( Integer handle, AVButtonEvent event )
	{
		// The button event goes under the same event key that am_onAppEvent, pia_onEvent and
		// map_onEvent use. The message type decides how the receiver reads it.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_event, event );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void voice_sessionStateChanged( Integer handle, VoiceSessionStateType state )
	{
		// The VoiceSessionStateType goes under the state key. The server stub's rhmi_setState
		// reads that same key as an Integer, so only the message type keeps the two apart.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_state, state );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void pia_onEvent( Integer handle, PIAEvent event, byte[] data )
	{
		// The raw byte array goes under the data key next to the PIAEvent. The server stub's sas_
		// and pia_ helpers read that key as a byte array too.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_onEvent );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_event, event );
		_msg.put( ValueFactoryBMWRemoting._mf_data, data );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	@Override
	public final void map_onEvent( Integer handle, Integer transferId, MapEvent event )
	{
		// transferId is the same key the server stub reads in the map_ import calls and in
		// map_abortImport.
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_onEvent );
		_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
		_msg.put( ValueFactoryBMWRemoting._mf_transferId, transferId );
		_msg.put( ValueFactoryBMWRemoting._mf_event, event );
		try
		{
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}
}
