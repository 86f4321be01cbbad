/*
 * Provides client-side stubs for a remote service whose calls are grouped by prefixes such as
 * sas_, rhmi_, cds_, av_ and map_. In the nested _Async class each call is split in two halves.
 * The begin half builds an Etch Message of a fixed request type, stores each argument under a
 * field key from the value factory, and hands the message to _begincall for a Mailbox. The end
 * half passes that Mailbox with the matching result type to _endcall, casts the value it gets
 * back, and sorts any exception into the types the method declares. The interface methods at the
 * bottom chain end(begin(...)) through the shared _async instance, so a synchronous call returns
 * only once its reply has been collected. Code that uses _async directly must pass each Mailbox to
 * the end method with the same name.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;

/**
 * Remote implementation of BMWRemotingServer for use in the client.
 */
public final class RemoteBMWRemotingServer extends RemoteBMWRemoting
    implements BMWRemotingServer
{
    /**
     * Constructs the remote stub.
     * @param svc
     * @param vf
     */
    public RemoteBMWRemotingServer( final DeliveryService svc,
        final ValueFactory vf )
    {
        // Passes the delivery service and value factory to the base stub unchanged. Java runs
        // field initialisers after the super constructor returns, so the _async and _inner fields
        // are null while that constructor runs and are set only afterwards.
        super( svc, vf );
    }

    /**
     * This class contains the asynchronous versions of the remote methods.
     */
    public final class _Async extends RemoteBMWRemoting._Async
    {
        // ///////////////////////////////////////////////////////////////////////
        // info

        /**
         * Invokes info.getSystemInfo asynchronously.
         * @param component
         * @return the mailbox
         */
        public final Mailbox _begin_info_getSystemInfo(
            final String component )
        {
            // Starts the message with the request type for info.getSystemInfo. The end method
            // below names the matching _result_ type, so the two constants must be kept in step if
            // either one is renamed.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_info_getSystemInfo);
            // The component string goes under _mf_component, the same key that
            // rhmi.getCapabilities uses. The message type, not the key, tells the two requests
            // apart.
            _msg.put( ValueFactoryBMWRemoting._mf_component, component );
            // _begincall hands back a Mailbox instead of the result. Keep it and pass it to
            // _end_info_getSystemInfo, because that method is the only place in this stub where
            // the reply for this request is read.
            return _begincall( _msg );
        }

        /**
         * Collects the result of info.getSystemInfo asynchronously.
         * @param mb
         * @return the result
         */
        public final Map<?, ?> _end_info_getSystemInfo(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            // Everything that _endcall throws, and a ClassCastException from the cast below, lands
            // in one catch block so it can be sorted by type.
            try
            {
                // The reply arrives as an Object and is cast to a wildcard Map. A null reply stays
                // null. A reply of any other type throws ClassCastException inside the try, and
                // the RuntimeException branch below rethrows it unchanged.
                return (Map<?, ?>) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_info_getSystemInfo );
            }
            catch ( Exception x )
            {
                // Each of these checks restores one exception this method declares. The first test
                // that matches wins, so the order among them matters only if one declared type
                // extends another.
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                // ServiceException is declared here, and by most other end methods, but not by the
                // sas ones. The same peer failure can therefore keep its type here but be treated
                // differently by a sas end method.
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                // Unchecked exceptions, including a ClassCastException from the cast, pass through
                // untouched, so their type and stack trace are kept.
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // Only a checked exception that this method does not declare reaches this line. It
                // is wrapped with the text "unexpected exception from peer: " followed by its
                // toString, and kept as the cause, so callers can still reach it through getCause.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // sas

        /**
         * Invokes sas.crl asynchronously.
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_sas_crl(
            final byte[] data )
        {
            // Begins sas.crl with a single field. Its end half returns nothing, so the Mailbox is
            // needed only to find out whether the peer reported a failure.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_crl);
            // The byte array is stored under _mf_data. This stub reuses that key for
            // sas.certificate, sas.login, rhmi.setResource, persist.setResource, the diag and pia
            // calls and map.importData.
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of sas.crl asynchronously.
         * @param mb
         */
        public final void _end_sas_crl(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            // _endcall is still called for a void result, because this is the only point where an
            // exception carried in the reply reaches the caller.
            try
            {
                // The value _endcall returns is discarded, since sas.crl declares no result. No
                // cast is made, so a reply of any type is accepted here.
                _endcall( mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_sas_crl );
            }
            catch ( Exception x )
            {
                // Only two checked types are narrowed in this method, IllegalArgumentException and
                // SecurityException. It has no branch for ServiceException.
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // If a checked ServiceException ever arrives here, it is wrapped on this line. The
                // same exception passing through _end_info_getSystemInfo would keep its own type.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes sas.certificate asynchronously.
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_sas_certificate(
            final byte[] data )
        {
            // Begins sas.certificate, which sends bytes and expects bytes back. The byte[] result
            // is produced by the cast in the end method.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_certificate);
            // Shares the _mf_data key with sas.crl. Only the request type set on the message tells
            // the receiver which operation the bytes belong to.
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of sas.certificate asynchronously.
         * @param mb
         * @return the result
         */
        public final byte[] _end_sas_certificate(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            try
            {
                // Casting to byte[] requires the reply's runtime class to be exactly byte[]. A
                // Byte[] or a List of bytes would fail the cast and come back to the caller as a
                // ClassCastException.
                return (byte[]) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_sas_certificate );
            }
            catch ( Exception x )
            {
                // The same two-type narrowing as _end_sas_crl. A checked ServiceException from the
                // peer would be wrapped, not rethrown.
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // For example, if the peer raised some checked exception named X, the caller sees
                // a RuntimeException with the message "unexpected exception from peer: " plus X's
                // toString, and getCause returns X.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes sas.login asynchronously.
         * @param data
         * @param version
         * @return the mailbox
         */
        public final Mailbox _begin_sas_login(
            final byte[] data, final BMWRemoting.VersionInfo version )
        {
            // Begins sas.login, the one sas request that carries two fields.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_login);
            // The login bytes go under the shared _mf_data key, as in sas.crl and sas.certificate.
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            // sas.login is the only begin method in this stub that stores a VersionInfo under
            // _mf_version.
            _msg.put( ValueFactoryBMWRemoting._mf_version, version );
            // The Mailbox must reach _end_sas_login, because that method alone narrows
            // IllegalStateException for this reply.
            return _begincall( _msg );
        }

        /**
         * Collects the result of sas.login asynchronously.
         * @param mb
         * @return the result
         */
        public final String _end_sas_login(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.IllegalStateException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The result is cast to String, and a null reply gives null. _begin_sas_permission
                // and _begin_sas_logout each take a String token argument.
                return (String) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_sas_login );
            }
            catch ( Exception x )
            {
                // Three checked types are narrowed here, one more than the other sas end methods.
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                // No other end method in this stub declares IllegalStateException, so sas.login is
                // the only call whose callers must handle it. This branch keeps it from being
                // wrapped at the bottom.
                if ( x instanceof BMWRemoting.IllegalStateException )
                    throw (BMWRemoting.IllegalStateException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // Any other checked exception, such as a ServiceException if that type is checked,
                // falls through to this wrap.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes sas.permission asynchronously.
         * @param token
         * @param key
         * @return the mailbox
         */
        public final Mailbox _begin_sas_permission(
            final String token, final String key )
        {
            // Begins sas.permission with two string fields, token and key.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_permission);
            // The token goes under _mf_token. sas.logout, rhmi.create, cds.create, av.create,
            // log.create and pia.create use the same key for their token argument.
            _msg.put( ValueFactoryBMWRemoting._mf_token, token );
            // _mf_key appears in no other message in this stub.
            _msg.put( ValueFactoryBMWRemoting._mf_key, key );
            return _begincall( _msg );
        }

        /**
         * Collects the result of sas.permission asynchronously.
         * @param mb
         * @return the result
         */
        public final String _end_sas_permission(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            try
            {
                // The String cast fails with ClassCastException if the peer sends any other type.
                // That exception is unchecked, so the branch below rethrows it as it is.
                return (String) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_sas_permission );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // Reached only by a checked exception other than IllegalArgumentException and
                // SecurityException.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes sas.logout asynchronously.
         * @param token
         * @return the mailbox
         */
        public final Mailbox _begin_sas_logout(
            final String token )
        {
            // Begins sas.logout, whose only field is the token.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_sas_logout);
            // The same _mf_token key that sas.permission fills. Nothing here checks the token, so
            // a null or empty string is sent as it is.
            _msg.put( ValueFactoryBMWRemoting._mf_token, token );
            return _begincall( _msg );
        }

        /**
         * Collects the result of sas.logout asynchronously.
         * @param mb
         */
        public final void _end_sas_logout(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            try
            {
                // The void result is discarded. The call still waits on the Mailbox, because
                // failures surface only here.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_sas_logout );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // As in the other sas end methods, ServiceException has no dedicated branch.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // rhmi

        /**
         * Invokes rhmi.create asynchronously.
         * @param token
         * @param metaData
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_create(
            final String token, final BMWRemoting.RHMIMetaData metaData )
        {
            // Begins rhmi.create with a token and an RHMIMetaData value.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_create);
            // Same _mf_token key as the sas and create calls, sent with the rhmi.create request
            // type.
            _msg.put( ValueFactoryBMWRemoting._mf_token, token );
            // _mf_metaData is used only by this request. The RHMIMetaData object is stored as it
            // is, without copying or validation here.
            _msg.put( ValueFactoryBMWRemoting._mf_metaData, metaData );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_rhmi_create(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The reply is cast to Integer. A reply with no value gives null, and a caller
                // that unboxes it into an int gets a NullPointerException, not an error from this
                // stub.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_create );
            }
            catch ( Exception x )
            {
                // From rhmi.create onward, most end methods narrow the same three types in the
                // same order: IllegalArgumentException, ServiceException, SecurityException.
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // Only checked exceptions outside those three end up wrapped here.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.getCapabilities asynchronously.
         * @param handle
         * @param component
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_getCapabilities(
            final Integer handle, final String component )
        {
            // Begins rhmi.getCapabilities with an Integer handle and a component name.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_getCapabilities);
            // The handle goes under _mf_handle, the key that most later requests in this stub also
            // use.
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // Reuses _mf_component from info.getSystemInfo. The request type keeps the two apart.
            _msg.put( ValueFactoryBMWRemoting._mf_component, component );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.getCapabilities asynchronously.
         * @param mb
         * @return the result
         */
        public final Map<?, ?> _end_rhmi_getCapabilities(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The reply is cast to a wildcard Map, the same result type as info.getSystemInfo
                // and persist.checkPresistentResources. The element types are left to the caller.
                return (Map<?, ?>) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getCapabilities );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.checkResource asynchronously.
         * @param handle
         * @param type
         * @param name
         * @param size
         * @param hash
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_checkResource(
            final Integer handle, final BMWRemoting.RHMIResourceType type,
            final String name, final Integer size, final byte[] hash )
        {
            // Begins rhmi.checkResource, the rhmi request with the most fields.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_checkResource);
            // Five fields are stored under _mf_handle, _mf_type, _mf_name, _mf_size and _mf_hash.
            // A new argument would need its own _mf_ key in the value factory as well as a put
            // here.
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // The RHMIResourceType enum value goes under _mf_type. rhmi.setResource reuses that
            // key for the same enum type, and persist.setResource and checkPresistentResources
            // reuse it for a PersistentResourceType.
            _msg.put( ValueFactoryBMWRemoting._mf_type, type );
            _msg.put( ValueFactoryBMWRemoting._mf_name, name );
            // size is a boxed Integer and is sent as it is. Nothing here compares it with the
            // length of hash or of any data sent later.
            _msg.put( ValueFactoryBMWRemoting._mf_size, size );
            // hash is stored as a raw byte array under _mf_hash, which no other request in this
            // stub uses.
            _msg.put( ValueFactoryBMWRemoting._mf_hash, hash );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.checkResource asynchronously.
         * @param mb
         * @return the result
         */
        public final Boolean _end_rhmi_checkResource(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The Boolean cast yields null if the reply has no value, so a caller that writes
                // if (result) risks a NullPointerException.
                return (Boolean) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_checkResource );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.setResource asynchronously.
         * @param handle
         * @param type
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_setResource(
            final Integer handle, final BMWRemoting.RHMIResourceType type,
            final byte[] data )
        {
            // Begins rhmi.setResource, which sends resource bytes for a handle and type.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setResource);
            // The same _mf_handle key as rhmi.checkResource.
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_type, type );
            // The resource bytes use the shared _mf_data key. Nothing here enforces a size limit
            // or relates them to an earlier checkResource.
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.setResource asynchronously.
         * @param mb
         */
        public final void _end_rhmi_setResource(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // No result is read, but calling this is how a rejected upload is reported to the
                // caller.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setResource );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.initialize asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_initialize(
            final Integer handle )
        {
            // Begins rhmi.initialize with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_initialize);
            // A null handle is not rejected here. It is stored and sent like any other value.
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.initialize asynchronously.
         * @param mb
         */
        public final void _end_rhmi_initialize(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The value from _endcall is ignored. Exceptions are narrowed exactly as in the
                // other rhmi end methods.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_initialize );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.setState asynchronously.
         * @param handle
         * @param state
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_setState(
            final Integer handle, final Integer state )
        {
            // Begins rhmi.setState with a handle and a state.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setState);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // state is a boxed Integer. rhmi.getState casts its reply to Integer, so the two calls
            // use the same type for the state.
            _msg.put( ValueFactoryBMWRemoting._mf_state, state );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.setState asynchronously.
         * @param mb
         */
        public final void _end_rhmi_setState(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. Only the exception path carries information back.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setState );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.getState asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_getState(
            final Integer handle )
        {
            // Begins rhmi.getState, which sends just the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_getState);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.getState asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_rhmi_getState(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The Integer cast fails with ClassCastException if the peer answers with, say, a
                // Long. That exception is unchecked and passes through unchanged.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_getState );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.setProperty asynchronously.
         * @param handle
         * @param componentId
         * @param propertyId
         * @param values
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_setProperty(
            final Integer handle, final Integer componentId,
            final Integer propertyId, final Map<?, ?> values )
        {
            // Begins rhmi.setProperty with a handle, a component id, a property id and a map of
            // values.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setProperty);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // componentId goes under _mf_componentId, a key that rhmi.addHmiEventHandler and
            // removeHmiEventHandler also use.
            _msg.put( ValueFactoryBMWRemoting._mf_componentId, componentId );
            _msg.put( ValueFactoryBMWRemoting._mf_propertyId, propertyId );
            // values is a wildcard Map that is stored directly. Nothing here checks its keys or
            // values. am.registerApp uses the same _mf_values key.
            _msg.put( ValueFactoryBMWRemoting._mf_values, values );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.setProperty asynchronously.
         * @param mb
         */
        public final void _end_rhmi_setProperty(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The end half for a void call. Its exception narrowing is the same as for
                // rhmi.setData.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setProperty );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.setData asynchronously.
         * @param handle
         * @param modelId
         * @param value
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_setData(
            final Integer handle, final Integer modelId, final Object value )
        {
            // Begins rhmi.setData with a handle, a model id and an arbitrary value.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_setData);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_modelId, modelId );
            // value is typed Object, so this method accepts any argument and leaves type checking
            // to whatever serialises the message.
            _msg.put( ValueFactoryBMWRemoting._mf_value, value );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.setData asynchronously.
         * @param mb
         */
        public final void _end_rhmi_setData(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // A value the peer cannot accept shows up here as one of the three declared
                // exceptions, or as a wrapped RuntimeException.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_setData );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.addActionEventHandler asynchronously.
         * @param handle
         * @param actionId
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_addActionEventHandler(
            final Integer handle, final Integer actionId, final String ident )
        {
            // Begins rhmi.addActionEventHandler.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_addActionEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // actionId goes under _mf_actionId, a key that removeActionEventHandler and
            // ackActionEvent also use.
            _msg.put( ValueFactoryBMWRemoting._mf_actionId, actionId );
            // ident is a free-form string under _mf_ident. The matching remove call sends the same
            // three keys, so the same handle, actionId and ident values have to be passed to both.
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.addActionEventHandler asynchronously.
         * @param mb
         */
        public final void _end_rhmi_addActionEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // No result is returned. A failed registration is reported only through the
                // exceptions narrowed below.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addActionEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.removeActionEventHandler asynchronously.
         * @param handle
         * @param actionId
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_removeActionEventHandler(
            final Integer handle, final Integer actionId, final String ident )
        {
            // Begins rhmi.removeActionEventHandler. Its fields mirror the add call exactly,
            // differing only in the request type.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_removeActionEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_actionId, actionId );
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.removeActionEventHandler asynchronously.
         * @param mb
         */
        public final void _end_rhmi_removeActionEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Uses the removeActionEventHandler result type. Passing it a Mailbox from the add
                // call would pair a reply with the wrong result type.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeActionEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.ackActionEvent asynchronously.
         * @param handle
         * @param actionId
         * @param confirmId
         * @param success
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_ackActionEvent(
            final Integer handle, final Integer actionId,
            final Integer confirmId, final Boolean success )
        {
            // Begins rhmi.ackActionEvent with four fields.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_ackActionEvent);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // actionId is sent again here, together with confirmId and success.
            _msg.put( ValueFactoryBMWRemoting._mf_actionId, actionId );
            // confirmId goes under _mf_confirmId, which no other request in this stub uses.
            _msg.put( ValueFactoryBMWRemoting._mf_confirmId, confirmId );
            // success is a boxed Boolean that is stored as it is, so a null acknowledgement is not
            // rejected by this method. pia.exportResult reuses _mf_success.
            _msg.put( ValueFactoryBMWRemoting._mf_success, success );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.ackActionEvent asynchronously.
         * @param mb
         */
        public final void _end_rhmi_ackActionEvent(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. The acknowledgement counts as delivered only if this returns
                // without an exception.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_ackActionEvent );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.addHmiEventHandler asynchronously.
         * @param handle
         * @param componentId
         * @param eventId
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_addHmiEventHandler(
            final Integer handle, final Integer componentId,
            final Integer eventId, final String ident )
        {
            // Begins rhmi.addHmiEventHandler with a handle, component id, event id and ident.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_addHmiEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_componentId, componentId );
            // eventId goes under _mf_eventId, which removeHmiEventHandler and triggerEvent share.
            _msg.put( ValueFactoryBMWRemoting._mf_eventId, eventId );
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.addHmiEventHandler asynchronously.
         * @param mb
         */
        public final void _end_rhmi_addHmiEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The same exception narrowing as the action-handler calls.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_addHmiEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.removeHmiEventHandler asynchronously.
         * @param handle
         * @param componentId
         * @param eventId
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_removeHmiEventHandler(
            final Integer handle, final Integer componentId,
            final Integer eventId, final String ident )
        {
            // Begins rhmi.removeHmiEventHandler with the same four keys as the add call.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_removeHmiEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_componentId, componentId );
            _msg.put( ValueFactoryBMWRemoting._mf_eventId, eventId );
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.removeHmiEventHandler asynchronously.
         * @param mb
         */
        public final void _end_rhmi_removeHmiEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Paired with the remove result type. Each end method accepts only the Mailbox of
                // its own begin method.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_removeHmiEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.triggerEvent asynchronously.
         * @param handle
         * @param eventId
         * @param args
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_triggerEvent(
            final Integer handle, final Integer eventId, final Map<?, ?> args )
        {
            // Begins rhmi.triggerEvent with a handle, an event id and an argument map.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_triggerEvent);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_eventId, eventId );
            // args is a wildcard Map stored under _mf_args. No entries are checked or copied here.
            _msg.put( ValueFactoryBMWRemoting._mf_args, args );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.triggerEvent asynchronously.
         * @param mb
         */
        public final void _end_rhmi_triggerEvent(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. Any problem with the event or its arguments is reported through
                // this call.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_triggerEvent );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rhmi.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_rhmi_dispose(
            final Integer handle )
        {
            // Begins rhmi.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rhmi_dispose);
            // The handle is sent even if it is null or was already disposed. Whatever the peer
            // then reports comes back through the end method.
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rhmi.dispose asynchronously.
         * @param mb
         */
        public final void _end_rhmi_dispose(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The result of _endcall is ignored. The exception sorting is the same as the
                // other rhmi end methods, so a failed dispose still throws a declared type.
                _endcall( mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rhmi_dispose );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // persist

        /**
         * Invokes persist.setResource asynchronously.
         * @param type
         * @param resourceId
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_persist_setResource(
            final BMWRemoting.PersistentResourceType type, final Integer resourceId,
            final byte[] data )
        {
            // Begins persist.setResource, which carries a PersistentResourceType, a resource id
            // and bytes, but no handle or token.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_persist_setResource);
            // Shares _mf_type with the rhmi resource calls, but the value here is a
            // PersistentResourceType.
            _msg.put( ValueFactoryBMWRemoting._mf_type, type );
            // resourceId goes under _mf_resourceId, which only this request uses.
            _msg.put( ValueFactoryBMWRemoting._mf_resourceId, resourceId );
            // The payload travels under _mf_data like the other byte payloads in this stub.
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of persist.setResource asynchronously.
         * @param mb
         */
        public final void _end_persist_setResource(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // No result is returned. Only the exception path tells the caller whether the data
                // was accepted.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_persist_setResource );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes persist.checkPresistentResources asynchronously.
         * @param type
         * @return the mailbox
         */
        public final Mailbox _begin_persist_checkPresistentResources(
            final BMWRemoting.PersistentResourceType type )
        {
            // Begins persist.checkPresistentResources, whose name is spelled as the value factory
            // constant requires. Its only field is the type.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_persist_checkPresistentResources);
            // Only _mf_type is stored. The message carries no handle or token.
            _msg.put( ValueFactoryBMWRemoting._mf_type, type );
            return _begincall( _msg );
        }

        /**
         * Collects the result of persist.checkPresistentResources asynchronously.
         * @param mb
         * @return the result
         */
        public final Map<?, ?> _end_persist_checkPresistentResources(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The reply is cast to a wildcard Map. A reply of another type becomes a
                // ClassCastException that is rethrown unchanged.
                return (Map<?, ?>) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_persist_checkPresistentResources );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // am

        /**
         * Invokes am.create asynchronously.
         * @param deviceId
         * @param bluetoothAddress
         * @return the mailbox
         */
        public final Mailbox _begin_am_create(
            final String deviceId, final byte[] bluetoothAddress )
        {
            // Begins am.create from a device id and a Bluetooth address, with no token.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_create);
            // deviceId goes under _mf_deviceId, which voice.create and pia.create also use.
            _msg.put( ValueFactoryBMWRemoting._mf_deviceId, deviceId );
            // The address is sent as raw bytes under _mf_bluetoothAddress. voice.create builds its
            // message with the same two keys but a different request type.
            _msg.put( ValueFactoryBMWRemoting._mf_bluetoothAddress, bluetoothAddress );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_am_create(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The Integer result may be null. The am_ calls below take an Integer handle
                // argument.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_create );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes am.registerApp asynchronously.
         * @param handle
         * @param appId
         * @param values
         * @return the mailbox
         */
        public final Mailbox _begin_am_registerApp(
            final Integer handle, final String appId, final Map<?, ?> values )
        {
            // Begins am.registerApp with a handle, an app id and a values map.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_registerApp);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_appId, appId );
            // The same _mf_values key that rhmi.setProperty uses, holding a wildcard Map that is
            // not checked here.
            _msg.put( ValueFactoryBMWRemoting._mf_values, values );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.registerApp asynchronously.
         * @param mb
         */
        public final void _end_am_registerApp(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. A refused registration appears as one of the three narrowed
                // exceptions.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_registerApp );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes am.showLoadingHint asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_am_showLoadingHint(
            final Integer handle )
        {
            // Begins am.showLoadingHint. The three hint calls differ only in their request and
            // result types, and each sends just the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_showLoadingHint);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.showLoadingHint asynchronously.
         * @param mb
         */
        public final void _end_am_showLoadingHint(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The exception narrowing is identical across the three hint calls.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingHint );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes am.showLoadedSuccessHint asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_am_showLoadedSuccessHint(
            final Integer handle )
        {
            // Begins am.showLoadedSuccessHint, with the same single handle field as the other
            // hints.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_showLoadedSuccessHint);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.showLoadedSuccessHint asynchronously.
         * @param mb
         */
        public final void _end_am_showLoadedSuccessHint(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Uses the success-hint result type. A Mailbox from a different hint call does not
                // belong here.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadedSuccessHint );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes am.showLoadingFailHint asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_am_showLoadingFailHint(
            final Integer handle )
        {
            // Begins am.showLoadingFailHint with the handle only.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_showLoadingFailHint);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.showLoadingFailHint asynchronously.
         * @param mb
         */
        public final void _end_am_showLoadingFailHint(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Same pattern as the other hint end methods.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_showLoadingFailHint );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes am.addAppEventHandler asynchronously.
         * @param handle
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_am_addAppEventHandler(
            final Integer handle, final String ident )
        {
            // Begins am.addAppEventHandler with a handle and an ident.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_addAppEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // The ident uses the shared _mf_ident key. am.removeAppEventHandler sends the same
            // pair of keys.
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.addAppEventHandler asynchronously.
         * @param mb
         */
        public final void _end_am_addAppEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. A failed registration is known only through the exceptions below.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_addAppEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes am.removeAppEventHandler asynchronously.
         * @param handle
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_am_removeAppEventHandler(
            final Integer handle, final String ident )
        {
            // Begins am.removeAppEventHandler. Its fields mirror the add call.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_removeAppEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.removeAppEventHandler asynchronously.
         * @param mb
         */
        public final void _end_am_removeAppEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Uses the remove result type, kept separate from the add call's.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_removeAppEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes am.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_am_dispose(
            final Integer handle )
        {
            // Begins am.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_am_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of am.dispose asynchronously.
         * @param mb
         */
        public final void _end_am_dispose(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Unlike av.dispose and voice.dispose, this dispose declares the three checked
                // exceptions and rethrows them unwrapped.
                _endcall( mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_am_dispose );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // cds

        /**
         * Invokes cds.create asynchronously.
         * @param token
         * @return the mailbox
         */
        public final Mailbox _begin_cds_create(
            final String token )
        {
            // Begins cds.create from a token alone.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_create);
            // The token uses the same _mf_token key as the sas and other create calls.
            _msg.put( ValueFactoryBMWRemoting._mf_token, token );
            return _begincall( _msg );
        }

        /**
         * Collects the result of cds.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_cds_create(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Returns the Integer from the reply, possibly null. The cds_ calls below take an
                // Integer handle argument.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_cds_create );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes cds.getVersion asynchronously.
         * @return the mailbox
         */
        public final Mailbox _begin_cds_getVersion()
        {
            // No argument is stored. The message carries only its request type.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_getVersion);
            // Even with no fields, a Mailbox is returned and must be passed to _end_cds_getVersion
            // to obtain the VersionInfo.
            return _begincall( _msg );
        }

        /**
         * Collects the result of cds.getVersion asynchronously.
         * @param mb
         * @return the result
         */
        public final BMWRemoting.VersionInfo _end_cds_getVersion(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The reply is cast to VersionInfo, the same type sas.login sends under
                // _mf_version.
                return (BMWRemoting.VersionInfo) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_cds_getVersion );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes cds.getPropertyAsync asynchronously.
         * @param handle
         * @param propertyName
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_cds_getPropertyAsync(
            final Integer handle, final String propertyName, final String ident )
        {
            // Begins cds.getPropertyAsync with a handle, a property name and an ident.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_getPropertyAsync);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // propertyName goes under _mf_propertyName, which all the cds property requests share.
            _msg.put( ValueFactoryBMWRemoting._mf_propertyName, propertyName );
            // ident is also sent, under the shared _mf_ident key.
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of cds.getPropertyAsync asynchronously.
         * @param mb
         */
        public final void _end_cds_getPropertyAsync(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. This end method returns nothing, so it hands no property value back
                // to the caller.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_cds_getPropertyAsync );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes cds.setPropertyAsync asynchronously.
         * @param handle
         * @param propertyName
         * @param ident
         * @param propertyValue
         * @return the mailbox
         */
        public final Mailbox _begin_cds_setPropertyAsync(
            final Integer handle, final String propertyName,
            final String ident, final String propertyValue )
        {
            // Begins cds.setPropertyAsync with four string or integer fields.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_setPropertyAsync);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_propertyName, propertyName );
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            // propertyValue is a String under _mf_propertyValue. The request carries no numeric or
            // structured value.
            _msg.put( ValueFactoryBMWRemoting._mf_propertyValue, propertyValue );
            return _begincall( _msg );
        }

        /**
         * Collects the result of cds.setPropertyAsync asynchronously.
         * @param mb
         */
        public final void _end_cds_setPropertyAsync(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Only exceptions are reported back. A successful return carries no value.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_cds_setPropertyAsync );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes cds.addPropertyChangedEventHandler asynchronously.
         * @param handle
         * @param propertyName
         * @param ident
         * @param intervalLimit
         * @return the mailbox
         */
        public final Mailbox _begin_cds_addPropertyChangedEventHandler(
            final Integer handle, final String propertyName,
            final String ident, final Integer intervalLimit )
        {
            // Begins cds.addPropertyChangedEventHandler.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_addPropertyChangedEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_propertyName, propertyName );
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            // intervalLimit goes under _mf_intervalLimit, which only this request uses. A null or
            // zero value is sent as it is, with no check here.
            _msg.put( ValueFactoryBMWRemoting._mf_intervalLimit, intervalLimit );
            return _begincall( _msg );
        }

        /**
         * Collects the result of cds.addPropertyChangedEventHandler asynchronously.
         * @param mb
         */
        public final void _end_cds_addPropertyChangedEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result, with the usual three-type narrowing.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_cds_addPropertyChangedEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes cds.removePropertyChangedEventHandler asynchronously.
         * @param handle
         * @param propertyName
         * @param ident
         * @return the mailbox
         */
        public final Mailbox _begin_cds_removePropertyChangedEventHandler(
            final Integer handle, final String propertyName, final String ident )
        {
            // Begins cds.removePropertyChangedEventHandler with the same keys as the add call,
            // minus intervalLimit.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_removePropertyChangedEventHandler);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_propertyName, propertyName );
            _msg.put( ValueFactoryBMWRemoting._mf_ident, ident );
            return _begincall( _msg );
        }

        /**
         * Collects the result of cds.removePropertyChangedEventHandler asynchronously.
         * @param mb
         */
        public final void _end_cds_removePropertyChangedEventHandler(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Uses the remove result type, not the add one.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_cds_removePropertyChangedEventHandler );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes cds.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_cds_dispose(
            final Integer handle )
        {
            // Begins cds.dispose with the handle only.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_cds_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of cds.dispose asynchronously.
         * @param mb
         */
        public final void _end_cds_dispose(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // A dispose failure is raised here like any other cds error.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_cds_dispose );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // av

        /**
         * Invokes av.create asynchronously.
         * @param token
         * @param instanceID
         * @param id
         * @return the mailbox
         */
        public final Mailbox _begin_av_create(
            final String token, final Integer instanceID, final String id )
        {
            // Begins av.create from a token, an instance id and an id string.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_create);
            _msg.put( ValueFactoryBMWRemoting._mf_token, token );
            // _mf_instanceID keeps the capital ID of the parameter name, and only this request
            // uses it.
            _msg.put( ValueFactoryBMWRemoting._mf_instanceID, instanceID );
            // The id string goes under _mf_id, which is distinct from _mf_instanceID and
            // _mf_deviceId.
            _msg.put( ValueFactoryBMWRemoting._mf_id, id );
            return _begincall( _msg );
        }

        /**
         * Collects the result of av.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_av_create(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The Integer cast may yield null. The av_ calls below take an Integer handle
                // argument.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_av_create );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes av.requestConnection asynchronously.
         * @param handle
         * @param connectionType
         * @return the mailbox
         */
        public final Mailbox _begin_av_requestConnection(
            final Integer handle, final BMWRemoting.AVConnectionType connectionType )
        {
            // Begins av.requestConnection with a handle and an AVConnectionType.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_requestConnection);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // connectionType goes under _mf_connectionType. av.playerStateChanged and
            // av.closeConnection also send it.
            _msg.put( ValueFactoryBMWRemoting._mf_connectionType, connectionType );
            return _begincall( _msg );
        }

        /**
         * Collects the result of av.requestConnection asynchronously.
         * @param mb
         */
        public final void _end_av_requestConnection(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. A refused connection is reported only through the exceptions below.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_av_requestConnection );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes av.playerStateChanged asynchronously.
         * @param handle
         * @param connectionType
         * @param playerState
         * @return the mailbox
         */
        public final Mailbox _begin_av_playerStateChanged(
            final Integer handle, final BMWRemoting.AVConnectionType connectionType,
            final BMWRemoting.AVPlayerState playerState )
        {
            // Begins av.playerStateChanged with three fields.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_playerStateChanged);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_connectionType, connectionType );
            // playerState is an AVPlayerState enum value under _mf_playerState, which no other
            // request uses.
            _msg.put( ValueFactoryBMWRemoting._mf_playerState, playerState );
            return _begincall( _msg );
        }

        /**
         * Collects the result of av.playerStateChanged asynchronously.
         * @param mb
         */
        public final void _end_av_playerStateChanged(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The three declared types are narrowed here, unlike av.dispose further on.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_av_playerStateChanged );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes av.closeConnection asynchronously.
         * @param handle
         * @param connectionType
         * @return the mailbox
         */
        public final Mailbox _begin_av_closeConnection(
            final Integer handle, final BMWRemoting.AVConnectionType connectionType )
        {
            // Begins av.closeConnection with the same two fields as requestConnection.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_closeConnection);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_connectionType, connectionType );
            return _begincall( _msg );
        }

        /**
         * Collects the result of av.closeConnection asynchronously.
         * @param mb
         */
        public final void _end_av_closeConnection(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result with the usual narrowing.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_av_closeConnection );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes av.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_av_dispose(
            final Integer handle )
        {
            // Begins av.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_av_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of av.dispose asynchronously.
         * @param mb
         */
        public final void _end_av_dispose(
            final Mailbox mb )
        {
            // This end method declares no checked exceptions, so the catch below has just the
            // runtime check and the wrap.
            try
            {
                // The void result is discarded. Failures are still raised here, but only as
                // unchecked exceptions.
                _endcall( mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_av_dispose );
            }
            catch ( Exception x )
            {
                // Unlike the other av end methods, this one has no branch for
                // IllegalArgumentException or the other declared types. Any of them that is
                // checked is wrapped on the next line.
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // For example, a checked ServiceException from av.dispose reaches the caller as a
                // RuntimeException whose cause is that ServiceException.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // voice

        /**
         * Invokes voice.create asynchronously.
         * @param deviceId
         * @param bluetoothAddress
         * @return the mailbox
         */
        public final Mailbox _begin_voice_create(
            final String deviceId, final byte[] bluetoothAddress )
        {
            // Begins voice.create with the same deviceId and bluetoothAddress keys that am.create
            // uses.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_create);
            _msg.put( ValueFactoryBMWRemoting._mf_deviceId, deviceId );
            _msg.put( ValueFactoryBMWRemoting._mf_bluetoothAddress, bluetoothAddress );
            return _begincall( _msg );
        }

        /**
         * Collects the result of voice.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_voice_create(
            final Mailbox mb )
        {
            try
            {
                // The Integer result is returned without any checked exceptions declared, so every
                // failure reaches the caller unchecked.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_voice_create );
            }
            catch ( Exception x )
            {
                // A RuntimeException, including a ClassCastException from a reply that is not an
                // Integer, is rethrown unchanged.
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                // Every checked exception, whatever its type, is wrapped here, because
                // voice.create declares none.
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes voice.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_voice_dispose(
            final Integer handle )
        {
            // Begins voice.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of voice.dispose asynchronously.
         * @param mb
         */
        public final void _end_voice_dispose(
            final Mailbox mb )
        {
            try
            {
                // The same unchecked-only handling as voice.create and av.dispose.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_voice_dispose );
            }
            catch ( Exception x )
            {
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes voice.requestSession asynchronously.
         * @param handle
         * @param priority
         * @param filterType
         * @return the mailbox
         */
        public final Mailbox _begin_voice_requestSession(
            final Integer handle, final BMWRemoting.VoicePriorityType priority,
            final Map<?, ?> filterType )
        {
            // Begins voice.requestSession with a handle, a priority and a filter map.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_requestSession);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // priority is a VoicePriorityType enum value under _mf_priority, which only this
            // request uses.
            _msg.put( ValueFactoryBMWRemoting._mf_priority, priority );
            // filterType is a wildcard Map, despite its name, and is stored without checks under
            // _mf_filterType.
            _msg.put( ValueFactoryBMWRemoting._mf_filterType, filterType );
            return _begincall( _msg );
        }

        /**
         * Collects the result of voice.requestSession asynchronously.
         * @param mb
         */
        public final void _end_voice_requestSession(
            final Mailbox mb )
        {
            try
            {
                // Void result. Failures surface as unchecked exceptions only.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_voice_requestSession );
            }
            catch ( Exception x )
            {
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes voice.stopSession asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_voice_stopSession(
            final Integer handle )
        {
            // Begins voice.stopSession with the handle only.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_voice_stopSession);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of voice.stopSession asynchronously.
         * @param mb
         */
        public final void _end_voice_stopSession(
            final Mailbox mb )
        {
            try
            {
                // Like the other voice end methods, this one has no checked exception branches.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_voice_stopSession );
            }
            catch ( Exception x )
            {
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // log

        /**
         * Invokes log.create asynchronously.
         * @param token
         * @param name
         * @return the mailbox
         */
        public final Mailbox _begin_log_create(
            final String token, final String name )
        {
            // Begins log.create from a token and a name.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_log_create);
            _msg.put( ValueFactoryBMWRemoting._mf_token, token );
            // name goes under _mf_name, the same key that rhmi.checkResource uses for its resource
            // name.
            _msg.put( ValueFactoryBMWRemoting._mf_name, name );
            return _begincall( _msg );
        }

        /**
         * Collects the result of log.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_log_create(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The Integer may be null. log.log and log.dispose take an Integer handle
                // argument.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_log_create );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes log.log asynchronously.
         * @param handle
         * @param level
         * @param message
         * @return the mailbox
         */
        public final Mailbox _begin_log_log(
            final Integer handle, final BMWRemoting.LogLevel level, final String message )
        {
            // Begins log.log, which builds its message on one line with the same request-type
            // pattern as the others.
            Message _msg = _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_log_log);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // level is a LogLevel enum value under _mf_level.
            _msg.put( ValueFactoryBMWRemoting._mf_level, level );
            // The message text goes under _mf_message, unchecked, so an empty or null string is
            // sent as it is.
            _msg.put( ValueFactoryBMWRemoting._mf_message, message );
            return _begincall( _msg );
        }

        /**
         * Collects the result of log.log asynchronously.
         * @param mb
         */
        public final void _end_log_log(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Each log line costs a full round trip, because the synchronous log_log waits on
                // this end half.
                _endcall( mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_log_log );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes log.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_log_dispose(
            final Integer handle )
        {
            // Begins log.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_log_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of log.dispose asynchronously.
         * @param mb
         */
        public final void _end_log_dispose(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Unlike voice.dispose, this one declares and narrows the three checked types.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_log_dispose );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // diag

        /**
         * Invokes diag.echo asynchronously.
         * @param data
         * @param mode
         * @param parameter
         * @return the mailbox
         */
        public final Mailbox _begin_diag_echo(
            final Object data, final Integer mode, final Integer parameter )
        {
            // Begins diag.echo with an arbitrary data object, a mode and a parameter.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_echo);
            // data is typed Object here, though the same _mf_data key carries byte arrays in most
            // other requests.
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            _msg.put( ValueFactoryBMWRemoting._mf_mode, mode );
            _msg.put( ValueFactoryBMWRemoting._mf_parameter, parameter );
            return _begincall( _msg );
        }

        /**
         * Collects the result of diag.echo asynchronously.
         * @param mb
         * @return the result
         */
        public final Object _end_diag_echo(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // There is no cast, so the Object from _endcall is returned as it is. Unlike the
                // other value-returning end methods, this one cannot throw a ClassCastException of
                // its own.
                return _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_diag_echo );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes diag.perf_start asynchronously.
         * @param mode
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_diag_perf_start(
            final Integer mode, final Object data )
        {
            // Begins diag.perf_start with a mode and an arbitrary data object.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_start);
            _msg.put( ValueFactoryBMWRemoting._mf_mode, mode );
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of diag.perf_start asynchronously.
         * @param mb
         */
        public final void _end_diag_perf_start(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result with the usual three-type narrowing.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_start );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes diag.perf_twoway asynchronously.
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_diag_perf_twoway(
            final Object data )
        {
            // Begins diag.perf_twoway with only the data object.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_twoway);
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of diag.perf_twoway asynchronously.
         * @param mb
         */
        public final void _end_diag_perf_twoway(
            final Mailbox mb )
        {
            // This end method declares no checked exceptions, unlike the other diag calls.
            try
            {
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_twoway );
            }
            catch ( Exception x )
            {
                // Any checked exception from the peer is wrapped on the next line instead of being
                // rethrown.
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes diag.perf_end asynchronously.
         * @return the mailbox
         */
        public final Mailbox _begin_diag_perf_end()
        {
            // Begins diag.perf_end with no fields, so only the request type is sent.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_diag_perf_end);
            return _begincall( _msg );
        }

        /**
         * Collects the result of diag.perf_end asynchronously.
         * @param mb
         * @return the result
         */
        public final Object _end_diag_perf_end(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Returns the reply as an uncast Object, as diag.echo does.
                return _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_diag_perf_end );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // pia

        /**
         * Invokes pia.create asynchronously.
         * @param token
         * @param deviceId
         * @return the mailbox
         */
        public final Mailbox _begin_pia_create(
            final String token, final String deviceId )
        {
            // Begins pia.create from a token and a device id.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_create);
            _msg.put( ValueFactoryBMWRemoting._mf_token, token );
            _msg.put( ValueFactoryBMWRemoting._mf_deviceId, deviceId );
            return _begincall( _msg );
        }

        /**
         * Collects the result of pia.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_pia_create(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // The Integer may be null. The pia_ calls below take an Integer handle argument.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_pia_create );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes pia.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_pia_dispose(
            final Integer handle )
        {
            // Begins pia.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of pia.dispose asynchronously.
         * @param mb
         */
        public final void _end_pia_dispose(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Unlike pia.exportResult, this end method declares and narrows the three checked
                // types.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_pia_dispose );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes pia.request asynchronously.
         * @param handle
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_pia_request(
            final Integer handle, final byte[] data )
        {
            // Begins pia.request with a handle and raw bytes under the shared _mf_data key.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_request);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of pia.request asynchronously.
         * @param mb
         */
        public final void _end_pia_request(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result. This end method returns nothing to the caller.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_pia_request );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes pia.import asynchronously.
         * @param handle
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_pia_import(
            final Integer handle, final byte[] data )
        {
            // Begins pia.import with the same two keys as pia.request, telling them apart by
            // request type only.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_import);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of pia.import asynchronously.
         * @param mb
         */
        public final void _end_pia_import(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Same narrowing as pia.request.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_pia_import );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes pia.exportResult asynchronously.
         * @param handle
         * @param success
         * @return the mailbox
         */
        public final Mailbox _begin_pia_exportResult(
            final Integer handle, final Boolean success )
        {
            // Begins pia.exportResult with a handle and a boxed Boolean success flag.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_pia_exportResult);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_success, success );
            return _begincall( _msg );
        }

        /**
         * Collects the result of pia.exportResult asynchronously.
         * @param mb
         */
        public final void _end_pia_exportResult(
            final Mailbox mb )
        {
            try
            {
                // The void result is discarded, and no checked exceptions are declared for this
                // call.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_pia_exportResult );
            }
            catch ( Exception x )
            {
                // Any checked exception is wrapped on the next line, because this method declares
                // none.
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // map

        /**
         * Invokes map.create asynchronously.
         * @return the mailbox
         */
        public final Mailbox _begin_map_create()
        {
            // Begins map.create with no fields.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_create);
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_map_create(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The Integer may be null. The map_ calls below take an Integer handle argument.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_create );
            }
            catch ( Exception x )
            {
                // map.create narrows only ServiceException and SecurityException, so a checked
                // IllegalArgumentException would be wrapped.
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_map_dispose(
            final Integer handle )
        {
            // Begins map.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.dispose asynchronously.
         * @param mb
         */
        public final void _end_map_dispose(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // The value is ignored. The exception handling differs from map.create's.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_dispose );
            }
            catch ( Exception x )
            {
                // The map_ end methods test ServiceException before IllegalArgumentException, the
                // reverse of most of this stub. Unless one type extends the other, the outcome is
                // the same. A checked SecurityException is not narrowed here and would be wrapped.
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.highlight asynchronously.
         * @param handle
         * @param filename
         * @param overlayId
         * @param location
         * @return the mailbox
         */
        public final Mailbox _begin_map_highlight(
            final Integer handle, final String filename,
            final Short overlayId, final String location )
        {
            // Begins map.highlight with a handle, a filename, an overlay id and a location.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_highlight);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_filename, filename );
            // overlayId is a boxed Short, the only Short field in this stub. Passing an int
            // literal needs a cast at the call site.
            _msg.put( ValueFactoryBMWRemoting._mf_overlayId, overlayId );
            // location is a plain String under _mf_location. No format is checked here.
            _msg.put( ValueFactoryBMWRemoting._mf_location, location );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.highlight asynchronously.
         * @param mb
         */
        public final void _end_map_highlight(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Void result with the map-style two-type narrowing.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_highlight );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.showOverlay asynchronously.
         * @param handle
         * @param filename
         * @param overlayId
         * @return the mailbox
         */
        public final Mailbox _begin_map_showOverlay(
            final Integer handle, final String filename, final Short overlayId )
        {
            // Begins map.showOverlay with the same handle, filename and overlayId keys as
            // map.hideOverlay.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_showOverlay);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_filename, filename );
            _msg.put( ValueFactoryBMWRemoting._mf_overlayId, overlayId );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.showOverlay asynchronously.
         * @param mb
         */
        public final void _end_map_showOverlay(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Uses the showOverlay result type. A Mailbox from hideOverlay does not belong
                // here.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_showOverlay );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.hideOverlay asynchronously.
         * @param handle
         * @param filename
         * @param overlayId
         * @return the mailbox
         */
        public final Mailbox _begin_map_hideOverlay(
            final Integer handle, final String filename, final Short overlayId )
        {
            // Begins map.hideOverlay, which mirrors showOverlay field for field.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_hideOverlay);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_filename, filename );
            _msg.put( ValueFactoryBMWRemoting._mf_overlayId, overlayId );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.hideOverlay asynchronously.
         * @param mb
         */
        public final void _end_map_hideOverlay(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Same narrowing as showOverlay.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_hideOverlay );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.remove asynchronously.
         * @param handle
         * @param filename
         * @return the mailbox
         */
        public final Mailbox _begin_map_remove(
            final Integer handle, final String filename )
        {
            // Begins map.remove with a handle and a filename.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_remove);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_filename, filename );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.remove asynchronously.
         * @param mb
         */
        public final void _end_map_remove(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // A failure here is reported only as ServiceException, IllegalArgumentException or
                // an unchecked exception.
                _endcall( mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_remove );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.setMode asynchronously.
         * @param handle
         * @param mode
         * @return the mailbox
         */
        public final Mailbox _begin_map_setMode(
            final Integer handle, final BMWRemoting.MapMode mode )
        {
            // Begins map.setMode with a handle and a MapMode.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_setMode);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // _mf_mode carries a MapMode enum value here, while diag.echo and diag.perf_start
            // store an Integer under the same key.
            _msg.put( ValueFactoryBMWRemoting._mf_mode, mode );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.setMode asynchronously.
         * @param mb
         */
        public final void _end_map_setMode(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Void result, narrowed like the other map calls.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_setMode );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.initializeImport asynchronously.
         * @param handle
         * @param transferId
         * @param filename
         * @param size
         * @return the mailbox
         */
        public final Mailbox _begin_map_initializeImport(
            final Integer handle, final Integer transferId,
            final String filename, final Integer size )
        {
            // Begins map.initializeImport, the first of three calls that share a transferId.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_initializeImport);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            // transferId goes under _mf_transferId, which map.importData and map.finalizeImport
            // send too. The same value has to be passed to all three for one transfer.
            _msg.put( ValueFactoryBMWRemoting._mf_transferId, transferId );
            _msg.put( ValueFactoryBMWRemoting._mf_filename, filename );
            // size shares the _mf_size key with rhmi.checkResource. Nothing here checks it against
            // the bytes later sent by importData.
            _msg.put( ValueFactoryBMWRemoting._mf_size, size );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.initializeImport asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_map_initializeImport(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // The Integer result is cast and may be null.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_initializeImport );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.importData asynchronously.
         * @param handle
         * @param transferId
         * @param seq
         * @param data
         * @return the mailbox
         */
        public final Mailbox _begin_map_importData(
            final Integer handle, final Integer transferId,
            final Integer seq, final byte[] data )
        {
            // Begins map.importData with one chunk of a transfer.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_importData);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_transferId, transferId );
            // seq under _mf_seq orders the chunks. This stub does not number them itself, so the
            // caller must pass increasing values.
            _msg.put( ValueFactoryBMWRemoting._mf_seq, seq );
            // The chunk bytes go under the shared _mf_data key.
            _msg.put( ValueFactoryBMWRemoting._mf_data, data );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.importData asynchronously.
         * @param mb
         */
        public final void _end_map_importData(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Each chunk's failure is raised here. Because the synchronous map_importData
                // waits on this, chunks sent through it go one at a time.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_importData );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes map.finalizeImport asynchronously.
         * @param handle
         * @param transferId
         * @return the mailbox
         */
        public final Mailbox _begin_map_finalizeImport(
            final Integer handle, final Integer transferId )
        {
            // Begins map.finalizeImport with the handle and transferId only.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_map_finalizeImport);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            _msg.put( ValueFactoryBMWRemoting._mf_transferId, transferId );
            return _begincall( _msg );
        }

        /**
         * Collects the result of map.finalizeImport asynchronously.
         * @param mb
         */
        public final void _end_map_finalizeImport(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Void result with the map-style narrowing.
                _endcall(
                    mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_map_finalizeImport );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // rm

        /**
         * Invokes rm.create asynchronously.
         * @return the mailbox
         */
        public final Mailbox _begin_rm_create()
        {
            // Begins rm.create with no fields.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rm_create);
            return _begincall( _msg );
        }

        /**
         * Collects the result of rm.create asynchronously.
         * @param mb
         * @return the result
         */
        public final Integer _end_rm_create(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The Integer may be null. rm_getSummary and rm_dispose take an Integer handle
                // argument.
                return (Integer) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rm_create );
            }
            catch ( Exception x )
            {
                // Like map.create, rm.create narrows ServiceException and SecurityException only.
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rm.getSummary asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_rm_getSummary(
            final Integer handle )
        {
            // Begins rm.getSummary with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rm_getSummary);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rm.getSummary asynchronously.
         * @param mb
         * @return the result
         */
        public final String _end_rm_getSummary(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // The reply is cast to String. A null reply gives null.
                return (String) _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rm_getSummary );
            }
            catch ( Exception x )
            {
                // This method narrows ServiceException and IllegalArgumentException, not
                // SecurityException, unlike rm.create.
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        /**
         * Invokes rm.dispose asynchronously.
         * @param handle
         * @return the mailbox
         */
        public final Mailbox _begin_rm_dispose(
            final Integer handle )
        {
            // Begins rm.dispose with only the handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rm_dispose);
            _msg.put( ValueFactoryBMWRemoting._mf_handle, handle );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rm.dispose asynchronously.
         * @param mb
         */
        public final void _end_rm_dispose(
            final Mailbox mb )
            throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Same narrowing as rm.getSummary.
                _endcall( mb, ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rm_dispose );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }

        // ///////////////////////////////////////////////////////////////////////
        // rcs

        /**
         * Invokes rcs.coords asynchronously.
         * @param eventId1
         * @param x1
         * @param y1
         * @param eventId2
         * @param x2
         * @param y2
         * @param time
         * @return the mailbox
         */
        public final Mailbox _begin_rcs_coords(
            final Integer eventId1, final Integer x1, final Integer y1,
            final Integer eventId2, final Integer x2, final Integer y2,
            final Integer time )
        {
            // Begins rcs.coords, which stores seven fields and no _mf_handle.
            Message _msg =
                _newMessage(ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting_rcs_coords);
            // The first point is stored as eventId1 with x1 and y1, the second as eventId2 with x2
            // and y2. All seven are Integers, so swapped arguments compile and are sent as they
            // are.
            _msg.put( ValueFactoryBMWRemoting._mf_eventId1, eventId1 );
            _msg.put( ValueFactoryBMWRemoting._mf_x1, x1 );
            _msg.put( ValueFactoryBMWRemoting._mf_y1, y1 );
            _msg.put( ValueFactoryBMWRemoting._mf_eventId2, eventId2 );
            _msg.put( ValueFactoryBMWRemoting._mf_x2, x2 );
            _msg.put( ValueFactoryBMWRemoting._mf_y2, y2 );
            // time goes last under _mf_time. No unit or range is checked here.
            _msg.put( ValueFactoryBMWRemoting._mf_time, time );
            return _begincall( _msg );
        }

        /**
         * Collects the result of rcs.coords asynchronously.
         * @param mb
         */
        public final void _end_rcs_coords(
            final Mailbox mb )
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
                BMWRemoting.SecurityException
        {
            try
            {
                // Void result with the three-type narrowing used across most of this stub.
                _endcall( mb,
                    ValueFactoryBMWRemoting._mt_de_torvatec_idrive_BMWRemoting__result_rcs_coords );
            }
            catch ( Exception x )
            {
                if ( x instanceof BMWRemoting.IllegalArgumentException )
                    throw (BMWRemoting.IllegalArgumentException) x;
                if ( x instanceof BMWRemoting.ServiceException )
                    throw (BMWRemoting.ServiceException) x;
                if ( x instanceof BMWRemoting.SecurityException )
                    throw (BMWRemoting.SecurityException) x;
                if ( x instanceof RuntimeException )
                    throw (RuntimeException) x;
                throw new RuntimeException( "unexpected exception from peer: "
                    + x, x );
            }
        }
    }

    /**
     * The asynchronous stub.
     */
    public final RemoteBMWRemotingServer._Async _async =
        new RemoteBMWRemotingServer._Async();

    /**
     * The deprecated name for the asynchronous stub.
     */
    @Deprecated
    public final RemoteBMWRemotingServer._Async _inner = _async;

    /**
     * Runs info.getSystemInfo synchronously by passing the begin half's Mailbox straight into the
     * end half on the calling thread. The Map or the narrowed exception comes back exactly as the
     * end half produces it.
     */
    @Override
    public final Map<?, ?> info_getSystemInfo(
        final String component )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Both halves go through the single _async instance, so every synchronous method shares
        // it.
        return _async._end_info_getSystemInfo( _async._begin_info_getSystemInfo( component ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // sas

    @Override
    public final void sas_crl(
        final byte[] data )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        // Returns once the end half has collected the reply. ServiceException is not narrowed on
        // this path, as in the async version.
        _async._end_sas_crl( _async._begin_sas_crl( data ) );
    }

    /**
     * The byte[] result is returned only after the end half has collected and cast the reply.
     */
    @Override
    public final byte[] sas_certificate(
        final byte[] data )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        // A reply that is not a byte[] reaches the caller as a ClassCastException.
        return _async._end_sas_certificate( _async._begin_sas_certificate( data ) );
    }

    /**
     * sas_login is the only synchronous method here whose caller must handle
     * IllegalStateException.
     */
    @Override
    public final String sas_login(
        final byte[] data, final BMWRemoting.VersionInfo version )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.IllegalStateException,
            BMWRemoting.SecurityException
    {
        // The data and version are placed in one message before the wait for the reply begins.
        return _async._end_sas_login( _async._begin_sas_login( data, version ) );
    }

    /**
     * Returns the String from the sas.permission reply, possibly null.
     */
    @Override
    public final String sas_permission(
        final String token, final String key )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        return _async._end_sas_permission( _async._begin_sas_permission( token, key ) );
    }

    /**
     * Completes sas.logout before returning, so any failure is thrown here rather than lost.
     */
    @Override
    public final void sas_logout(
        final String token )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        _async._end_sas_logout( _async._begin_sas_logout( token ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // rhmi

    @Override
    public final Integer rhmi_create(
        final String token, final BMWRemoting.RHMIMetaData metaData )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // The returned Integer may be null, and unboxing it at the call site would throw
        // NullPointerException.
        return _async._end_rhmi_create( _async._begin_rhmi_create( token, metaData ) );
    }

    /**
     * Passes handle and component through unchanged and returns the Map from the reply.
     */
    @Override
    public final Map<?, ?> rhmi_getCapabilities(
        final Integer handle, final String component )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        return _async._end_rhmi_getCapabilities( _async._begin_rhmi_getCapabilities( handle, component ) );
    }

    /**
     * The Boolean result may be null. Comparing it with Boolean.TRUE avoids unboxing a null.
     */
    @Override
    public final Boolean rhmi_checkResource(
        final Integer handle, final BMWRemoting.RHMIResourceType type,
        final String name, final Integer size, final byte[] hash )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        return _async._end_rhmi_checkResource( _async._begin_rhmi_checkResource( handle, type, name, size, hash ) );
    }

    /**
     * A synchronous upload: the caller waits until the end half reports success or throws.
     */
    @Override
    public final void rhmi_setResource(
        final Integer handle, final BMWRemoting.RHMIResourceType type, final byte[] data )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_setResource( _async._begin_rhmi_setResource( handle, type, data ) );
    }

    /**
     * Returns nothing. A failed initialize is raised here as one of the three declared types.
     */
    @Override
    public final void rhmi_initialize(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_initialize( _async._begin_rhmi_initialize( handle ) );
    }

    /**
     * Waits for the peer to acknowledge the new state before returning.
     */
    @Override
    public final void rhmi_setState(
        final Integer handle, final Integer state )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_setState( _async._begin_rhmi_setState( handle, state ) );
    }

    /**
     * The Integer result is cast in the end half and may be null.
     */
    @Override
    public final Integer rhmi_getState(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        return _async._end_rhmi_getState( _async._begin_rhmi_getState( handle ) );
    }

    /**
     * Forwards all four arguments in the same order the begin half stores them.
     */
    @Override
    public final void rhmi_setProperty(
        final Integer handle, final Integer componentId,
        final Integer propertyId, final Map<?, ?> values )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_setProperty( _async._begin_rhmi_setProperty( handle, componentId, propertyId, values ) );
    }

    /**
     * value can be any Object. Only the begin half stores it, and nothing here checks it.
     */
    @Override
    public final void rhmi_setData(
        final Integer handle, final Integer modelId, final Object value )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_setData( _async._begin_rhmi_setData( handle, modelId, value ) );
    }

    /**
     * Blocks until the handler registration's reply has been collected.
     */
    @Override
    public final void rhmi_addActionEventHandler(
        final Integer handle, final Integer actionId, final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_addActionEventHandler( _async._begin_rhmi_addActionEventHandler( handle, actionId, ident ) );
    }

    /**
     * The removal arguments must match those given to rhmi_addActionEventHandler, because the
     * message uses the same three keys.
     */
    @Override
    public final void rhmi_removeActionEventHandler(
        final Integer handle, final Integer actionId, final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_removeActionEventHandler( _async._begin_rhmi_removeActionEventHandler( handle, actionId, ident ) );
    }

    /**
     * The acknowledgement is complete once this returns without an exception.
     */
    @Override
    public final void rhmi_ackActionEvent(
        final Integer handle, final Integer actionId,
        final Integer confirmId, final Boolean success )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_ackActionEvent( _async._begin_rhmi_ackActionEvent( handle, actionId, confirmId, success ) );
    }

    /**
     * Registers through the async pair and waits for its reply.
     */
    @Override
    public final void rhmi_addHmiEventHandler(
        final Integer handle, final Integer componentId,
        final Integer eventId, final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_addHmiEventHandler( _async._begin_rhmi_addHmiEventHandler( handle, componentId, eventId, ident ) );
    }

    /**
     * The same four keys as the add call, sent with the remove request type.
     */
    @Override
    public final void rhmi_removeHmiEventHandler(
        final Integer handle, final Integer componentId,
        final Integer eventId, final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_removeHmiEventHandler( _async._begin_rhmi_removeHmiEventHandler( handle, componentId, eventId, ident ) );
    }

    /**
     * args is forwarded unchanged as a wildcard Map.
     */
    @Override
    public final void rhmi_triggerEvent(
        final Integer handle, final Integer eventId, final Map<?, ?> args )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_triggerEvent( _async._begin_rhmi_triggerEvent( handle, eventId, args ) );
    }

    /**
     * A dispose through this path throws declared exceptions, unlike av_dispose and voice_dispose.
     */
    @Override
    public final void rhmi_dispose(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_rhmi_dispose( _async._begin_rhmi_dispose( handle ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // persist

    @Override
    public final void persist_setResource(
        final BMWRemoting.PersistentResourceType type, final Integer resourceId,
        final byte[] data )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Carries no handle or token, only the resource type, id and bytes.
        _async._end_persist_setResource( _async._begin_persist_setResource( type, resourceId, data ) );
    }

    /**
     * Returns the Map from the reply, cast in the end half.
     */
    @Override
    public final Map<?, ?> persist_checkPresistentResources(
        final BMWRemoting.PersistentResourceType type )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        return _async._end_persist_checkPresistentResources( _async._begin_persist_checkPresistentResources( type ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // am

    @Override
    public final Integer am_create(
        final String deviceId, final byte[] bluetoothAddress )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Returns the Integer from the am.create reply, which may be null.
        return _async._end_am_create( _async._begin_am_create( deviceId, bluetoothAddress ) );
    }

    /**
     * values is forwarded unchanged and is not checked here.
     */
    @Override
    public final void am_registerApp(
        final Integer handle, final String appId, final Map<?, ?> values )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_am_registerApp( _async._begin_am_registerApp( handle, appId, values ) );
    }

    /**
     * Each hint call makes its own round trip, and this returns once the reply is in.
     */
    @Override
    public final void am_showLoadingHint(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_am_showLoadingHint( _async._begin_am_showLoadingHint( handle ) );
    }

    /**
     * The same round trip as the loading hint, with a different request type.
     */
    @Override
    public final void am_showLoadedSuccessHint(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_am_showLoadedSuccessHint( _async._begin_am_showLoadedSuccessHint( handle ) );
    }

    /**
     * The same pattern as the other hint methods.
     */
    @Override
    public final void am_showLoadingFailHint(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_am_showLoadingFailHint( _async._begin_am_showLoadingFailHint( handle ) );
    }

    /**
     * Registers an app event handler by ident and waits for the reply.
     */
    @Override
    public final void am_addAppEventHandler(
        final Integer handle, final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_am_addAppEventHandler( _async._begin_am_addAppEventHandler( handle, ident ) );
    }

    /**
     * The arguments should match those given to am_addAppEventHandler.
     */
    @Override
    public final void am_removeAppEventHandler(
        final Integer handle, final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_am_removeAppEventHandler( _async._begin_am_removeAppEventHandler( handle, ident ) );
    }

    /**
     * A failure is thrown as one of the three declared types.
     */
    @Override
    public final void am_dispose(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_am_dispose( _async._begin_am_dispose( handle ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // cds

    @Override
    public final Integer cds_create(
        final String token )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Returns the Integer from the cds.create reply.
        return _async._end_cds_create( _async._begin_cds_create( token ) );
    }

    /**
     * Takes no arguments. The request carries only its type, and the reply is cast to VersionInfo.
     */
    @Override
    public final BMWRemoting.VersionInfo cds_getVersion()
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        return _async._end_cds_getVersion( _async._begin_cds_getVersion() );
    }

    /**
     * Despite its name, this method waits for the reply like every other synchronous call here and
     * returns nothing.
     */
    @Override
    public final void cds_getPropertyAsync(
        final Integer handle, final String propertyName,
        final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_cds_getPropertyAsync( _async._begin_cds_getPropertyAsync( handle, propertyName, ident ) );
    }

    /**
     * The same waiting behaviour as cds_getPropertyAsync. propertyValue is forwarded as a String.
     */
    @Override
    public final void cds_setPropertyAsync(
        final Integer handle, final String propertyName,
        final String ident, final String propertyValue )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_cds_setPropertyAsync( _async._begin_cds_setPropertyAsync( handle, propertyName, ident, propertyValue ) );
    }

    /**
     * Forwards intervalLimit unchanged, including null or zero.
     */
    @Override
    public final void cds_addPropertyChangedEventHandler(
        final Integer handle, final String propertyName,
        final String ident, final Integer intervalLimit )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_cds_addPropertyChangedEventHandler( _async._begin_cds_addPropertyChangedEventHandler( handle, propertyName, ident, intervalLimit ) );
    }

    /**
     * Sends the same handle, propertyName and ident keys as the add call.
     */
    @Override
    public final void cds_removePropertyChangedEventHandler(
        final Integer handle, final String propertyName, final String ident )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_cds_removePropertyChangedEventHandler( _async._begin_cds_removePropertyChangedEventHandler( handle, propertyName, ident ) );
    }

    /**
     * Returns once cds.dispose has been answered or has failed.
     */
    @Override
    public final void cds_dispose(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_cds_dispose( _async._begin_cds_dispose( handle ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // av

    @Override
    public final Integer av_create(
        final String token, final Integer instanceID, final String id )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Returns the Integer from the av.create reply, which may be null.
        return _async._end_av_create( _async._begin_av_create( token, instanceID, id ) );
    }

    /**
     * Waits for the connection request's reply before returning.
     */
    @Override
    public final void av_requestConnection(
        final Integer handle, final BMWRemoting.AVConnectionType connectionType )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_av_requestConnection( _async._begin_av_requestConnection( handle, connectionType ) );
    }

    /**
     * Forwards the connection type and player state and waits for the reply.
     */
    @Override
    public final void av_playerStateChanged(
        final Integer handle, final BMWRemoting.AVConnectionType connectionType,
        final BMWRemoting.AVPlayerState playerState )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_av_playerStateChanged( _async._begin_av_playerStateChanged( handle, connectionType, playerState ) );
    }

    /**
     * The same fields as av_requestConnection, with the close request type.
     */
    @Override
    public final void av_closeConnection(
        final Integer handle, final BMWRemoting.AVConnectionType connectionType )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        _async._end_av_closeConnection( _async._begin_av_closeConnection( handle, connectionType ) );
    }

    /**
     * Declares no checked exceptions, so any checked failure from the peer reaches the caller
     * wrapped in a RuntimeException.
     */
    @Override
    public final void av_dispose(
        final Integer handle )
    {
        _async._end_av_dispose( _async._begin_av_dispose( handle ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // voice

    @Override
    public final Integer voice_create(
        final String deviceId, final byte[] bluetoothAddress )
    {
        // Declares no checked exceptions. Failures arrive unchecked, and the Integer may be null.
        return _async._end_voice_create( _async._begin_voice_create( deviceId, bluetoothAddress ) );
    }

    @Override
    public final void voice_dispose(
        final Integer handle )
    {
        // Like av_dispose, this throws unchecked exceptions only.
        _async._end_voice_dispose( _async._begin_voice_dispose( handle ) );
    }

    @Override
    public final void voice_requestSession(
        final Integer handle, final BMWRemoting.VoicePriorityType priority,
        final Map<?, ?> filterType )
    {
        // filterType is forwarded as a wildcard Map, and the call throws unchecked exceptions
        // only.
        _async._end_voice_requestSession( _async._begin_voice_requestSession( handle, priority, filterType ) );
    }

    @Override
    public final void voice_stopSession(
        final Integer handle )
    {
        // Stops the session through the async pair and throws unchecked exceptions only.
        _async._end_voice_stopSession( _async._begin_voice_stopSession( handle ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // log

    @Override
    public final Integer log_create(
        final String token, final String name )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Returns the Integer from the log.create reply.
        return _async._end_log_create( _async._begin_log_create( token, name ) );
    }

    @Override
    public final void log_log(
        final Integer handle, final BMWRemoting.LogLevel level,
        final String message )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Each log line waits for its own reply before returning.
        _async._end_log_log( _async._begin_log_log( handle, level, message ) );
    }

    @Override
    public final void log_dispose(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Declares the three checked types, unlike voice_dispose.
        _async._end_log_dispose( _async._begin_log_dispose( handle ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // diag

    @Override
    public final Object diag_echo(
        final Object data, final Integer mode,
        final Integer parameter )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Returns whatever Object the peer echoes, without a cast.
        return _async._end_diag_echo( _async._begin_diag_echo( data, mode, parameter ) );
    }

    @Override
    public final void diag_perf_start(
        final Integer mode, final Object data )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Starts the measurement and waits for its reply, with the three checked types declared.
        _async._end_diag_perf_start( _async._begin_diag_perf_start( mode, data ) );
    }

    @Override
    public final void diag_perf_twoway(
        final Object data )
    {
        // Declares no checked exceptions, unlike the other diag methods.
        _async._end_diag_perf_twoway( _async._begin_diag_perf_twoway( data ) );
    }

    @Override
    public final Object diag_perf_end()
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Returns the uncast Object from the diag.perf_end reply.
        return _async._end_diag_perf_end( _async._begin_diag_perf_end() );
    }

    // ///////////////////////////////////////////////////////////////////////
    // pia

    @Override
    public final Integer pia_create(
        final String token, final String deviceId )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Returns the Integer from the pia.create reply.
        return _async._end_pia_create( _async._begin_pia_create( token, deviceId ) );
    }

    @Override
    public final void pia_dispose(
        final Integer handle )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Declares and narrows the three checked types.
        _async._end_pia_dispose( _async._begin_pia_dispose( handle ) );
    }

    @Override
    public final void pia_request(
        final Integer handle, final byte[] data )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Sends the bytes and waits. This method returns no value.
        _async._end_pia_request( _async._begin_pia_request( handle, data ) );
    }

    @Override
    public final void pia_import(
        final Integer handle, final byte[] data )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Same shape as pia_request, with the import request type.
        _async._end_pia_import( _async._begin_pia_import( handle, data ) );
    }

    @Override
    public final void pia_exportResult(
        final Integer handle, final Boolean success )
    {
        // Declares no checked exceptions, so a checked failure arrives wrapped.
        _async._end_pia_exportResult( _async._begin_pia_exportResult( handle, success ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // map

    @Override
    public final Integer map_create()
        throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Declares only ServiceException and SecurityException.
        return _async._end_map_create( _async._begin_map_create() );
    }

    @Override
    public final void map_dispose(
        final Integer handle )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // The map_ methods declare ServiceException and IllegalArgumentException, not
        // SecurityException.
        _async._end_map_dispose( _async._begin_map_dispose( handle ) );
    }

    @Override
    public final void map_highlight(
        final Integer handle, final String filename,
        final Short overlayId, final String location )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // overlayId must be a Short, the only such parameter in this interface.
        _async._end_map_highlight( _async._begin_map_highlight( handle, filename, overlayId, location ) );
    }

    @Override
    public final void map_showOverlay(
        final Integer handle, final String filename,
        final Short overlayId )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Waits for the overlay to be acknowledged before returning.
        _async._end_map_showOverlay( _async._begin_map_showOverlay( handle, filename, overlayId ) );
    }

    @Override
    public final void map_hideOverlay(
        final Integer handle, final String filename,
        final Short overlayId )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Mirrors map_showOverlay with the hide request type.
        _async._end_map_hideOverlay( _async._begin_map_hideOverlay( handle, filename, overlayId ) );
    }

    @Override
    public final void map_remove(
        final Integer handle, final String filename )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Returns once the peer has answered the removal.
        _async._end_map_remove( _async._begin_map_remove( handle, filename ) );
    }

    @Override
    public final void map_setMode(
        final Integer handle, final BMWRemoting.MapMode mode )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Forwards the MapMode under the same _mf_mode key that the diag calls fill with an
        // Integer.
        _async._end_map_setMode( _async._begin_map_setMode( handle, mode ) );
    }

    @Override
    public final Integer map_initializeImport(
        final Integer handle, final Integer transferId,
        final String filename, final Integer size )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Returns the Integer from the initializeImport reply. The same transferId must then be
        // passed to map_importData and map_finalizeImport.
        return _async._end_map_initializeImport( _async._begin_map_initializeImport( handle, transferId, filename, size ) );
    }

    @Override
    public final void map_importData(
        final Integer handle, final Integer transferId,
        final Integer seq, final byte[] data )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Each chunk is sent and confirmed before the next call can start.
        _async._end_map_importData( _async._begin_map_importData( handle, transferId, seq, data ) );
    }

    @Override
    public final void map_finalizeImport(
        final Integer handle, final Integer transferId )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Completes the transfer identified by transferId.
        _async._end_map_finalizeImport( _async._begin_map_finalizeImport( handle, transferId ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // rm

    @Override
    public final Integer rm_create()
        throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Declares ServiceException and SecurityException, and returns a possibly null Integer.
        return _async._end_rm_create( _async._begin_rm_create() );
    }

    @Override
    public final String rm_getSummary(
        final Integer handle )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Returns the String from the rm.getSummary reply.
        return _async._end_rm_getSummary( _async._begin_rm_getSummary( handle ) );
    }

    @Override
    public final void rm_dispose(
        final Integer handle )
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Declares ServiceException and IllegalArgumentException, like rm_getSummary.
        _async._end_rm_dispose( _async._begin_rm_dispose( handle ) );
    }

    // ///////////////////////////////////////////////////////////////////////
    // rcs

    @Override
    public final void rcs_coords(
        final Integer eventId1, final Integer x1,
        final Integer y1, final Integer eventId2,
        final Integer x2, final Integer y2,
        final Integer time )
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException
    {
        // Forwards all seven Integers in declaration order. Because they share one type, the
        // compiler cannot catch swapped coordinates.
        _async._end_rcs_coords( _async._begin_rcs_coords( eventId1, x1, y1, eventId2, x2, y2, time ) );
    }
}
