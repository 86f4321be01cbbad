/*
 * Routes each inbound one-way call for the client side of the BMWRemoting interface from an Etch
 * Message to the matching method of a BMWRemotingClient object. A static block attaches a
 * StubHelper to each of twelve message types held in ValueFactoryBMWRemoting, so the wiring is
 * done once per class load and is shared by every stub instance. Each helper reads the named
 * fields out of the message, casts them to the parameter types and invokes the client method. No
 * reply is sent when the call succeeds; a reply of the value factory's exception type is sent only
 * when the call throws.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/**
 * Stub class for BMWRemoting.
 */
public class StubBMWRemotingClient extends StubBMWRemoting<BMWRemotingClient>
{
	static{
		// Registered on the shared message type, so this helper serves every StubBMWRemotingClient
		// rather than one instance; the client object to call arrives as _obj on each run.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_onActionEvent.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				// The field reads and casts are evaluated inside the try, so a field holding the
				// wrong type raises a ClassCastException that is caught below and returned to the
				// sender like any exception thrown by the client method.
				try {
					_obj.rhmi_onActionEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_actionId),
						(Map<String, Object>) _msg.get(ValueFactoryBMWRemoting._mf_args)
					);
				} catch (Exception e) {
						// The exception first goes to StubBase.sessionNotify with the client
						// object, and only then is it sent back, so the local side learns of the
						// failure even if transporting the reply fails too.
						StubBase.sessionNotify(_obj, e);
						// The reply is built from the incoming message, so it is tied to that
						// message rather than sent as a fresh unrelated call; its type comes from
						// the message's own value factory, not a BMWRemoting-specific type.
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						// The exception object itself is the payload under the result field;
						// whether it can be encoded for the sender depends on the value factory.
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						// Sent only to _sender, the origin of the failed message; a second
						// exception thrown here is not caught and leaves run through its throws
						// clause.
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// Same pattern as the action event helper, with a component id and an event id read in
		// place of the single action id.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_onHmiEvent.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.rhmi_onHmiEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_componentId),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_eventId),
						(Map<String, Object>) _msg.get(ValueFactoryBMWRemoting._mf_args)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// Application event: the appId and event fields are read alongside the handle and ident
		// that the rhmi helpers also read.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_onAppEvent.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.am_onAppEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_appId),
						(BMWRemoting.AMEvent) _msg.get(ValueFactoryBMWRemoting._mf_event)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// Both the property name and the property value are read as strings, so a non-string value
		// in either field ends in the exception reply.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_onPropertyChangedEvent.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.cds_onPropertyChangedEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_propertyName),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_propertyValue)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// This and the other three av_connection helpers read the same pair of fields, handle and
		// connectionType, and differ only in the client method they call.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_connectionDenied.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.av_connectionDenied(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVConnectionType) _msg.get(ValueFactoryBMWRemoting._mf_connectionType)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// The only av helper that also reads a player state, giving three arguments to the client
		// method.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_requestPlayerState.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.av_requestPlayerState(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVConnectionType) _msg.get(ValueFactoryBMWRemoting._mf_connectionType),
						(BMWRemoting.AVPlayerState) _msg.get(ValueFactoryBMWRemoting._mf_playerState)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// Grant notice; reads the same fields as the denial helper above.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_connectionGranted.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.av_connectionGranted(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVConnectionType) _msg.get(ValueFactoryBMWRemoting._mf_connectionType)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// Deactivation notice; reads the same fields as the denial and grant helpers.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_connectionDeactivated.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.av_connectionDeactivated(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVConnectionType) _msg.get(ValueFactoryBMWRemoting._mf_connectionType)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// Button events are read from the generic event field, the same field the app, pia and map
		// helpers read with other types.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_multimediaButtonEvent.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.av_multimediaButtonEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVButtonEvent) _msg.get(ValueFactoryBMWRemoting._mf_event)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// Voice session changes carry their new value in the state field, which no other helper
		// here reads.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_sessionStateChanged.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.voice_sessionStateChanged(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.VoiceSessionStateType) _msg.get(ValueFactoryBMWRemoting._mf_state)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// The data field is passed to pia_onEvent as a byte array together with the event.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_onEvent.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.pia_onEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.PIAEvent) _msg.get(ValueFactoryBMWRemoting._mf_event),
						(byte[]) (byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
		// The transferId is read as an Integer next to the handle, and the event field is cast to
		// MapEvent.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_onEvent.setStubHelper( new StubHelper<BMWRemotingClient>() {
			public final void run(DeliveryService _svc, BMWRemotingClient _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.map_onEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_transferId),
						(BMWRemoting.MapEvent) _msg.get(ValueFactoryBMWRemoting._mf_event)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						Message _rmsg = _msg.reply(_msg.vf().get_mt__exception());
						_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
						_svc.transportMessage( _sender, _rmsg);
				}
			}
		});
	}
	
		
	/**
	 * Creates a stub.
	 * @param svc the message delivery service. outgoing messages will be passed to the svc transportMessage method.
	 * @param obj the service object that will receive calls from the stub.
	 */
	public StubBMWRemotingClient( DeliveryService svc, BMWRemotingClient obj, Pool queued, Pool free )
	{
		// All four arguments go to the base class unchanged; the helpers above receive the
		// delivery service and client object through their run parameters rather than from fields
		// of this class.
		super( svc, obj, queued, free );
	}

	
	/**
	 * Meaningless method called to trigger class loading so its static
	 * initializer will run and register the stub helpers.
	 */
	public static void init()
	{
		// nothing to do
	}
}
