/*
 * Binds the server-side calls to the service object. The static block registers one StubHelper per
 * message type. Each helper reads the call's arguments from the message by field key, casts them,
 * calls the matching method on _obj and sends one reply back to _sender through the delivery
 * service. Calls that return a value put it in the result field; void calls reply with no result
 * set, so the caller still gets an answer. Any exception thrown while casting or calling goes
 * first to StubBase.sessionNotify and is then sent back in the result field. Because this class
 * extends the base stub, the base stub's static block runs first and its handlers are registered
 * before these.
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
 * Stub class for BMWRemotingServer: serves the calls of a phone to a head unit's
 * BMWRemotingServer. Each call is answered with its result type, whose result field holds the
 * value returned or the exception thrown.
 */
public class StubBMWRemotingServer extends StubBMWRemoting<BMWRemotingServer>
{
	static{
		// Reads one String, component, and replies with whatever info_getSystemInfo returns for it
		// in the result field.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				// The reply is created before the call, so the success path and the catch path
				// fill the same message and exactly one reply leaves at the end.
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.info_getSystemInfo(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_component)
					));
				} catch (Exception e) {
					// sessionNotify runs before the exception is put in the reply and sent, so the
					// service object learns of the failure no later than the caller. This covers a
					// failed cast as well as an exception thrown by the method.
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				// The send sits outside the try, so a failure in transportMessage is not turned
				// into a reply; it leaves run through its throws clause.
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call taking one byte array from the data field. The array is passed to sas_crl
		// exactly as taken from the message.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_crl.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.sas_crl(
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// This reads the same data field as sas_crl, but the method returns a value, and that
		// value becomes the reply's result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_certificate.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.sas_certificate(
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Java evaluates the arguments left to right: data as a byte array, then version as a
		// VersionInfo. If version held some other type, that cast would throw ClassCastException
		// after data was read, sas_login would never run, and the exception would be the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_login.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.sas_login(
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data),
						(BMWRemoting.VersionInfo) _msg.get(ValueFactoryBMWRemoting._mf_version)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// token and key are both cast to String, and the method's return value goes back as the
		// result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_permission.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.sas_permission(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_token),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_key)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on token alone, so on success nothing is put in the reply before it is sent.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_logout.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.sas_logout(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_token)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Takes the token String and an RHMIMetaData object under metaData and sends the returned
		// value back as the result. Every later rhmi_ helper reads a handle Integer instead of a
		// token.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.rhmi_create(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_token),
						(BMWRemoting.RHMIMetaData) _msg.get(ValueFactoryBMWRemoting._mf_metaData)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// handle comes first, then component, the same component key that info_getSystemInfo
		// reads.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.rhmi_getCapabilities(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_component)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Five arguments are read in order: handle, type as RHMIResourceType, name, size and hash.
		// If size held, say, a Long, the Integer cast would fail, rhmi_checkResource would not
		// run, and the ClassCastException would come back as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.rhmi_checkResource(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.RHMIResourceType) _msg.get(ValueFactoryBMWRemoting._mf_type),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_name),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_size),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_hash)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call reading the same type key as rhmi_checkResource, plus the resource bytes
		// from data.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_setResource(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.RHMIResourceType) _msg.get(ValueFactoryBMWRemoting._mf_type),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle only.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_initialize.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_initialize(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// state is cast to Integer here, while the client-side voice_sessionStateChanged puts a
		// VoiceSessionStateType under the same key; each message type reads it its own way.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setState.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_setState(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_state)
					);
				} catch (Exception e) {
					// As in every helper, a ClassCastException from either Integer cast lands here
					// too, so a bad argument is reported back and not lost.
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Sends back the value rhmi_getState returns for the handle as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_getState.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.rhmi_getState(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads componentId, propertyId and a wildcard Map from values. Generics are erased, so
		// the Map cast only checks that the object is a Map, not the types of its keys or values.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_setProperty(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_componentId),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_propertyId),
						(Map<?, ?>) _msg.get(ValueFactoryBMWRemoting._mf_values)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// value is passed as a plain Object, a cast that can never fail, so only handle and
		// modelId can raise a ClassCastException here.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setData.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_setData(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_modelId),
						(Object) _msg.get(ValueFactoryBMWRemoting._mf_value)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The Java call takes handle, actionId, ident in that order, while the outgoing
		// rhmi_onActionEvent puts handle, ident, actionId. Fields are looked up by key, so only
		// the order of the method's parameters matters here.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_addActionEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_actionId),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads the same three fields as the add helper and is also void, so a successful removal
		// replies with no result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_removeActionEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_actionId),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Four fields: handle, actionId, confirmId and success. success is passed as the boxed
		// Boolean taken from the message.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_ackActionEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_actionId),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_confirmId),
						(Boolean) _msg.get(ValueFactoryBMWRemoting._mf_success)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// componentId and eventId are the same keys the outgoing rhmi_onHmiEvent fills, with ident
		// last in the Java call here.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_addHmiEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_componentId),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_eventId),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Mirrors the add helper field for field; both are void.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_removeHmiEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_componentId),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_eventId),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// args is the same wildcard Map key the outgoing rhmi_onActionEvent and rhmi_onHmiEvent
		// use, and it is checked here only for being a Map.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_triggerEvent(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_eventId),
						(Map<?, ?>) _msg.get(ValueFactoryBMWRemoting._mf_args)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rhmi_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The only persist_ call with a resource id: it reads type as PersistentResourceType,
		// resourceId and the bytes in data, and no handle.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_persist_setResource.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.persist_setResource(
						(BMWRemoting.PersistentResourceType) _msg.get(ValueFactoryBMWRemoting._mf_type),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_resourceId),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The method name is used exactly as declared. The helper reads only type and sends the
		// method's return value back as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.persist_checkPresistentResources(
						(BMWRemoting.PersistentResourceType) _msg.get(ValueFactoryBMWRemoting._mf_type)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Starts from deviceId and a raw bluetoothAddress byte array instead of a token, and sends
		// the return value back as the result. voice_create has the same shape.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.am_create(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_deviceId),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_bluetoothAddress)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle, appId and a values Map, the same values key that rhmi_setProperty reads.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_registerApp.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.am_registerApp(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_appId),
						(Map<?, ?>) _msg.get(ValueFactoryBMWRemoting._mf_values)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The three hint helpers share one shape: a void call on handle alone, answered with an
		// empty reply on success.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.am_showLoadingHint(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The only difference from the loading hint is the method called on _obj.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.am_showLoadedSuccessHint(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Same shape as the other two hints; only the method differs.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.am_showLoadingFailHint(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle and ident; the client-side am_onAppEvent later carries an ident field of
		// the same key.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.am_addAppEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The same two fields as the add helper, and also void.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.am_removeAppEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone, like the other dispose helpers.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.am_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// token is the only argument, and the method's return value is the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.cds_create(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_token)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Takes no arguments at all; only the return value or the exception travels back.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_getVersion.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.cds_getVersion());
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call, so this reply carries no property value; it reports only success or the
		// exception.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.cds_getPropertyAsync(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_propertyName),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The arguments go in as handle, propertyName, ident, propertyValue, so ident comes before
		// the value in the Java call.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.cds_setPropertyAsync(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_propertyName),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_propertyValue)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Adds an Integer intervalLimit to the three fields that the remove helper reads.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.cds_addPropertyChangedEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_propertyName),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_intervalLimit)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle, propertyName and ident, without intervalLimit.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.cds_removePropertyChangedEventHandler(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_propertyName),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_ident)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.cds_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Three arguments: token, then instanceID as an Integer, then id as a String. The returned
		// value is the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.av_create(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_token),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_instanceID),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_id)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// connectionType is cast to AVConnectionType, the type that the client-side
		// av_connectionGranted, av_connectionDenied and av_connectionDeactivated put under that
		// key.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_requestConnection.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.av_requestConnection(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVConnectionType) _msg.get(ValueFactoryBMWRemoting._mf_connectionType)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads the same handle, connectionType and playerState fields as the outgoing
		// av_requestPlayerState, in the same order; it is void here.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.av_playerStateChanged(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVConnectionType) _msg.get(ValueFactoryBMWRemoting._mf_connectionType),
						(BMWRemoting.AVPlayerState) _msg.get(ValueFactoryBMWRemoting._mf_playerState)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The same two fields as av_requestConnection; it is void.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_closeConnection.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.av_closeConnection(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.AVConnectionType) _msg.get(ValueFactoryBMWRemoting._mf_connectionType)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.av_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Same shape as am_create: deviceId and bluetoothAddress in, the created value out as the
		// result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.voice_create(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_deviceId),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_bluetoothAddress)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					// A failed cast of deviceId or bluetoothAddress is reported here like an
					// exception from voice_create itself.
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.voice_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// priority is a VoicePriorityType, and filterType arrives as a wildcard Map that is
		// checked only for being a Map.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_requestSession.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.voice_requestSession(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.VoicePriorityType) _msg.get(ValueFactoryBMWRemoting._mf_priority),
						(Map<?, ?>) _msg.get(ValueFactoryBMWRemoting._mf_filterType)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_stopSession.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.voice_stopSession(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads token and name as Strings and sends the return value back as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_log_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.log_create(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_token),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_name)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// level is a LogLevel and message a String. Like every void helper here, it sends a reply
		// for each call, so every log line is answered.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_log_log.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.log_log(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.LogLevel) _msg.get(ValueFactoryBMWRemoting._mf_level),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_message)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_log_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.log_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// data is taken as a plain Object, with mode and parameter as Integers, and the method's
		// return value goes back as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_echo.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.diag_echo(
						(Object) _msg.get(ValueFactoryBMWRemoting._mf_data),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_mode),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_parameter)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// mode comes before data here, the reverse of diag_echo's argument order.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_start.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.diag_perf_start(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_mode),
						(Object) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					// Unlike the base stub's diag_perf_oneway, the exception here goes into the
					// ordinary reply built at the start.
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Unlike the base stub's diag_perf_oneway, this always replies, with no result set on
		// success.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.diag_perf_twoway(
						(Object) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Takes no arguments; the return value or the exception goes back as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_end.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.diag_perf_end());
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads token and deviceId, both as Strings, and returns the created value as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.pia_create(
						(String) _msg.get(ValueFactoryBMWRemoting._mf_token),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_deviceId)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.pia_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle and the bytes in data; void.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_request.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.pia_request(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads the same two fields as pia_request; only the method called differs.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_import.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.pia_import(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// success is passed as the boxed Boolean, the same key rhmi_ackActionEvent reads.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_exportResult.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.pia_exportResult(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Boolean) _msg.get(ValueFactoryBMWRemoting._mf_success)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Takes no arguments and returns the created value as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.map_create());
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// overlayId is cast to Short, not Integer. If the message held an Integer there, such as
		// 3, the cast would throw ClassCastException, map_highlight would not run, and that
		// exception would be the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_highlight.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_highlight(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_filename),
						(Short) _msg.get(ValueFactoryBMWRemoting._mf_overlayId),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_location)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle, filename and a Short overlayId, with the same cast rule as map_highlight.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_showOverlay.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_showOverlay(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_filename),
						(Short) _msg.get(ValueFactoryBMWRemoting._mf_overlayId)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads the same three fields as map_showOverlay; void.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_hideOverlay(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_filename),
						(Short) _msg.get(ValueFactoryBMWRemoting._mf_overlayId)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle and filename only, with no overlayId.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_remove.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_remove(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_filename)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// mode is cast to MapMode here, while diag_echo and diag_perf_start read the same mode key
		// as Integer; each message type applies its own cast.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_setMode.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_setMode(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(BMWRemoting.MapMode) _msg.get(ValueFactoryBMWRemoting._mf_mode)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle, transferId, filename and size, and returns a value as the result.
		// map_importData, map_finalizeImport and the base stub's map_abortImport all take the same
		// transferId.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_initializeImport.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.map_initializeImport(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_transferId),
						(String) _msg.get(ValueFactoryBMWRemoting._mf_filename),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_size)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Each chunk brings handle, transferId, a seq Integer and the bytes in data; it is void.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_importData.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_importData(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_transferId),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_seq),
						(byte[]) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Reads handle and transferId; void.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.map_finalizeImport(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_transferId)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Takes no arguments and returns the created value as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rm_create.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.rm_create());
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// Sends back the value rm_getSummary returns for the handle as the result.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rm_getSummary.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.rm_getSummary(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					));
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// A void call on the handle alone.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rm_dispose.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rm_dispose(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		// The only helper here with no handle: seven Integers cast left to right, eventId1, x1,
		// y1, eventId2, x2, y2 and time. If x1 held a String, its cast would throw before y1 is
		// read, and _obj.rcs_coords would never be called.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rcs_coords.setStubHelper( new StubHelper<BMWRemotingServer>() {
			public final void run(DeliveryService _svc, BMWRemotingServer _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_obj.rcs_coords(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_eventId1),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_x1),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_y1),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_eventId2),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_x2),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_y2),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_time)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				// The reply goes out whether or not the call failed; no other code path here sends
				// anything.
				_svc.transportMessage( _sender, _rmsg);
			}
		});
	}

	/**
	 * Creates a stub.
	 * @param svc the message delivery service. outgoing messages will be passed to the svc transportMessage method.
	 * @param obj the service object that will receive calls from the stub.
	 */
	public StubBMWRemotingServer( DeliveryService svc, BMWRemotingServer obj, Pool queued, Pool free )
	{
		// All four arguments go to the base stub unchanged. Class initialisation has already
		// registered every handler above before this runs.
		super( svc, obj, queued, free );
	}
}
