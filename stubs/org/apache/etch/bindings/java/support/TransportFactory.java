/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/**
 * Makes the transports of tcp:// URLs.
 */
public final class TransportFactory {

    private TransportFactory() {
    }

    /**
     * @return a connection to the URL's host, made when it is started; it encodes with the value
     *         factory of the resources' "Transport.valueFactory".
     */
    public static TransportMessage getTransport(String uri, Resources resources) throws Exception {
        return new TransportMessage(tcp(uri), null, (ValueFactory) resources.get("Transport.valueFactory"));
    }

    /**
     * @return a listener bound to the URL's host and port. Once it has a session it accepts
     *         clients, each of them on a new connection with its own value factory.
     */
    public static Transport<ServerFactory> getListener(String uri, Resources resources)
            throws Exception {
        return new Listener(uri, tcp(uri), resources);
    }

    private static URL tcp(String uri) {
        URL url = new URL(uri);
        if (!"tcp".equals(url.getScheme())) {
            throw new IllegalArgumentException("not a tcp:// URL: " + uri);
        }
        return url;
    }

    private static final class Listener implements Transport<ServerFactory>, Runnable {

        private final String mUri;

        private final URL mUrl;

        private final Resources mResources;

        private final ServerSocket mServerSocket = new ServerSocket();

        private ServerFactory mSession;

        Listener(String uri, URL url, Resources resources) throws IOException {
            mUri = uri;
            mUrl = url;
            mResources = resources;
            mServerSocket.setReuseAddress(true);
            mServerSocket.bind(new InetSocketAddress(url.getHost(), url.getPort()));
        }

        @Override
        public void setSession(ServerFactory session) {
            mSession = session;
            Thread accepter = new Thread(this, "etch listener " + mUri);
            accepter.setDaemon(true);
            accepter.start();
        }

        @Override
        public void run() {
            while (true) {
                Socket socket;
                try {
                    socket = mServerSocket.accept();
                } catch (IOException e) {
                    return;
                }
                try {
                    Resources resources = new Resources();
                    resources.putAll(mResources);
                    ValueFactory vf = mSession.newValueFactory(mUri);
                    resources.put("Transport.valueFactory", vf);
                    mSession.newServer(new TransportMessage(mUrl, socket, vf), mUri, resources);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        socket.close();
                    } catch (IOException closed) {
                        // nothing more to do
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "Listener(" + mUri + ")";
        }
    }
}
