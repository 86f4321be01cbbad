package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DefaultServerFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.MailboxManager;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/**
 * Static wiring only. It joins transports, delivery services, remote stubs and local
 * implementations for either side.
 */
public abstract class BMWRemotingHelper extends TransportHelper
{
		
	/**
	 * creates a server listening for clients to connect to it at uri.
	 * When a client connects, implFactory will be consulted to create
	 * the server for that client.
	 * @param uri the uri of the listener.
	 * @param resources could be null.
	 * @param implFactory the factory to create the server.
	 * @return the server factory
	 * @throws Exception if the URI cant be bound to.
	 */
	public static ServerFactory newListener( String uri, Resources resources, final BMWRemotingServerFactory implFactory )
		throws Exception
	{
		Resources res = TransportHelper.initResources( resources );
		final Transport<ServerFactory> listener = TransportFactory.getListener( uri, res );
		return new DefaultServerFactory( listener, implFactory )
		{
			/**
			 * creates a delivery service for the client and passes it to the service factory.
			 */
			@Override
			public void newServer( final TransportMessage t, final String uri, final Resources r ) throws Exception
			{
				// Casts whatever the resources hold under this key. A missing entry yields a null
				// value factory for the client stub.
				final ValueFactory vf = (ValueFactory) r.get( "Transport.valueFactory" );
				final MailboxManager x = new PlainMailboxManager(t,uri,r);
				DeliveryService d = new DefaultDeliveryService(x, uri, r);
				RemoteBMWRemotingClient client = new RemoteBMWRemotingClient( d, vf );
				// The remote client is built first so that the factory can keep it for calls back
				// to the peer.
				BMWRemotingServer server = implFactory.newBMWRemotingServer( client );
				
				// these are usually created internally by the api.
				Pool qp = (Pool)r.get( "QUEUED_POOL" );
				Pool fp = (Pool)r.get( "FREE_POOL" );
				// Constructed only for its effect on d. No reference is kept here.
				new StubBMWRemotingServer( d, server, qp, fp );
				
				// Started last, after the server stub is attached, so that incoming messages have
				// a stub to dispatch to.
				client._start();
			}

			@Override
			public ValueFactory newValueFactory(String uri) {
				return new ValueFactoryBMWRemoting(uri);
			}

			@Override
			public String toString()
			{
				return "BMWRemotingHelper.ServerFactory/"+listener;
			}
		};
	}
	
	/**
	 * creates a client and connects it to uri.
	 * @return the server.
	 * @throws Exception if the URI is not bound to by a server.
	 */
	public static RemoteBMWRemotingServer newServer( String uri, Resources resources, BMWRemotingClientFactory implFactory )
		throws Exception
	{
		Resources res = TransportHelper.initResources( resources );
		ValueFactoryBMWRemoting vf = new ValueFactoryBMWRemoting(uri);
		// Must be stored before getTransport, which receives res and may read the factory from it.
		res.put( "Transport.valueFactory", vf );
		URL u = new URL(uri);
		// connect a transport to the IN port of the DeliveryService
		TransportMessage m = TransportFactory.getTransport(uri,res);
		// create a mailbox manager and connect to OUT port of the delivery service
		MailboxManager r = new PlainMailboxManager(m,u,resources);
		// create the delivery service and call it d
		DeliveryService d = new DefaultDeliveryService(r,u,resources);
		RemoteBMWRemotingServer server = new RemoteBMWRemotingServer( d, vf );
		BMWRemotingClient client = implFactory.newBMWRemotingClient( server );
		
		// these are usually created internally by the api.
		Pool qp = (Pool)res.get( "QUEUED_POOL" );
		Pool fp = (Pool)res.get( "FREE_POOL" );
		// Constructed only for its effect on d, as in newListener.
		new StubBMWRemotingClient( d, client, qp, fp );
		
		// Unlike newListener, this does not call _start, so the returned stub is not started yet.
		return server;
	}
	
	/**
	 * Factory for creating the client implementation that receives calls
	 * from the server.
	 */
	public static interface BMWRemotingClientFactory
	{
		/**
		 * @param server the remote server stub.
		 * @return the client implementation.
		 */
		public BMWRemotingClient newBMWRemotingClient( RemoteBMWRemotingServer server )
			throws Exception;
	}
	
	/**
	 * BMWRemotingServerFactory
	 */
	public static interface BMWRemotingServerFactory
	{
		
		/**
		 * @param client the client peerside stub.
		 * @return the server implementation.
		 */
		public BMWRemotingServer newBMWRemotingServer( RemoteBMWRemotingClient client )
			throws Exception;
	}
	
}
