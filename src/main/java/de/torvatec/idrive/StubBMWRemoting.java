/*
 * Registers handlers for three message types of the base interface once, when the class is
 * initialised: ver_getVersion, map_abortImport and diag_perf_oneway. Each handler is a StubHelper
 * typed on the base interface and stored on a static type object of ValueFactoryBMWRemoting, so it
 * serves a subclass stub of any T. The first two always answer with the reply built by
 * _msg.reply(), holding either the result or the thrown exception in the result field.
 * diag_perf_oneway sends something back only when the call throws. The constructor only forwards
 * its arguments to StubBase.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/**
 * Stub class for BMWRemoting: serves the base calls that both sides of the link answer.
 */
public class StubBMWRemoting<T extends BMWRemoting> extends StubBase<T>
{
	static{
		// The reply is built before the call, so success and failure fill the same message and
		// exactly one reply is sent afterwards.
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_ver_getVersion.setStubHelper( new StubHelper<BMWRemoting>() {
			public final void run(DeliveryService _svc, BMWRemoting _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, _obj.ver_getVersion());
				} catch (Exception e) {
					// StubBase.sessionNotify hears of the exception before it is put in the reply,
					// so the service object learns of the failure before the caller does.
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_abortImport.setStubHelper( new StubHelper<BMWRemoting>() {
			public final void run(DeliveryService _svc, BMWRemoting _obj, Who _sender, Message _msg) throws Exception {
				final Message _rmsg = _msg.reply();
				try {
					// This is a void call, so on success the reply leaves with no result set and
					// the caller still gets an answer. The three Integer casts run left to right,
					// and the first one that fails is the exception sent back.
					_obj.map_abortImport(
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_handle),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_transferId),
						(Integer) _msg.get(ValueFactoryBMWRemoting._mf_reason)
					);
				} catch (Exception e) {
					StubBase.sessionNotify(_obj, e);
					_rmsg.put(ValueFactoryBMWRemoting._mf_result, e);
				}
				_svc.transportMessage( _sender, _rmsg);
			}
		});
		ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_oneway.setStubHelper( new StubHelper<BMWRemoting>() {
			public final void run(DeliveryService _svc, BMWRemoting _obj, Who _sender, Message _msg) throws Exception {
				try {
					_obj.diag_perf_oneway(
						(Object) _msg.get(ValueFactoryBMWRemoting._mf_data)
					);
				} catch (Exception e) {
						StubBase.sessionNotify(_obj, e);
						// The reply is built only on failure, and it uses the exception message
						// type from the message's value factory instead of the plain reply() the
						// other two handlers use.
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
	public StubBMWRemoting( DeliveryService svc, T obj, Pool queued, Pool free )
	{
		// The arguments go to StubBase unchanged. By the time any constructor runs, class
		// initialisation has already registered the handlers above.
		super( svc, obj, queued, free );
	}
}
