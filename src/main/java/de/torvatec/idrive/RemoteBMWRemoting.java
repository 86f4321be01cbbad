/*
 * Client-side proxy that turns calls on the remoting interface into Etch messages sent through the
 * DeliveryService passed to RemoteBase. A two-way call is split in two: a _begin_ method builds a
 * Message of the call's type, puts each argument under its field key and returns the Mailbox from
 * _begincall, and the matching _end_ method hands that mailbox and the result type to _endcall.
 * The plain methods chain begin and end, so they return only when the end step does, while a
 * one-way call just sends.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.bindings.java.support.RemoteBase;

public class RemoteBMWRemoting extends RemoteBase implements BMWRemoting
{
	public RemoteBMWRemoting(DeliveryService svc, ValueFactory vf)
	{
		super( svc, vf );
	}

	/**
	 * Created per proxy instance; its methods use the enclosing proxy's _newMessage, _begincall
	 * and _endcall.
	 */
	final public _Async _async = new _Async();
	
	public class _Async
	{
	
		final public Mailbox _begin_ver_getVersion()
		{
			final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_ver_getVersion );
			return _begincall( _msg );
		}
	
		final public VersionInfo _end_ver_getVersion( Mailbox _mb )
		{
			try
			{
				return (VersionInfo) _endcall( _mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_ver_getVersion );
			}
			catch( Exception _e )
			{
				// Runtime exceptions, including ones coming back through _endcall, pass unchanged;
				// any checked exception is wrapped because ver_getVersion declares none.
				if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
				throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
			}
		}
	
		final public Mailbox _begin_map_abortImport( Integer handle, Integer transferId, Integer reason )
		{
			final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_abortImport );
			_msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
			_msg.put( ValueFactoryBMWRemoting._mf_transferId, transferId );
			_msg.put( ValueFactoryBMWRemoting._mf_reason, reason );
			return _begincall( _msg );
		}
	
		final public void _end_map_abortImport( Mailbox _mb ) throws ServiceException, IllegalArgumentException
		{
			try
			{
				_endcall( _mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_abortImport );
			}
			catch( Exception _e )
			{
				// Declared exceptions are rethrown as their own types first so callers can catch
				// them; only what is left falls through to wrapping.
				if( _e instanceof ServiceException ) throw (ServiceException) _e;
				if( _e instanceof IllegalArgumentException ) throw (IllegalArgumentException) _e;
				if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
				throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
			}
		}
	
	}
	
	/**
	 * The same object as _async, reachable under a second name.
	 */
	@Deprecated
	final public _Async _inner = _async;

	
	final public VersionInfo ver_getVersion()
	{
		return _async._end_ver_getVersion( _async._begin_ver_getVersion() );
	}

	
	final public void diag_perf_oneway( Object data )
	{
		final Message _msg = _newMessage( ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway );
		_msg.put( ValueFactoryBMWRemoting._mf_data, data );
		try
		{
			// No mailbox is created, so no reply is waited for.
			_send( _msg );
		}
		catch( Exception _e )
		{
			if( _e instanceof RuntimeException ) throw (RuntimeException) _e;
			throw new RuntimeException( "unexpected exception from peer: "+_e, _e );
		}
	}

	
	final public void map_abortImport( Integer handle, Integer transferId, Integer reason ) throws ServiceException, IllegalArgumentException
	{
		_async._end_map_abortImport( _async._begin_map_abortImport( handle, transferId, reason ) );
	}

}
