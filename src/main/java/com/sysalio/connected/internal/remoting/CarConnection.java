/*
 * Abstract entry point to the platform: createCarConnection builds the concrete connection,
 * connect and disconnect take a timeout and report failure as ConnectionException, and adapters
 * are looked up through getService with one of the string constants below.
 */
package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Version;
import com.sysalio.connected.internal.remoting.etch.EtchCarConnection;

/**
 * Provides a connection to a service within the Connected Platform.
 *
 */
public abstract class CarConnection {

    /**
     * Each constant's value equals its field name; these are the names passed to getService.
     */
    public static final String CAPABILITY_ADAPTER = "CAPABILITY_ADAPTER";

    public static final String RHMI_ADAPTER = "RHMI_ADAPTER";

    public static final String CDS_ADAPTER = "CDS_ADAPTER";

    public static final String MAP_ADAPTER = "MAP_ADAPTER";

    public static final String AUDIO_ADAPTER = "AUDIO_ADAPTER";

    public static final String VOICE_ADAPTER = "VOICE_ADAPTER";

    public static final String REMOTE_CONTROL_ADAPTER = "REMOTE_CONTROL_ADAPTER";

    public static final String SAS_ADAPTER = "SAS_ADAPTER";

    public static final String PERSIST_ADAPTER = "PERSIST_ADAPTER";

    public static final String AM_ADAPTER = "AM_ADAPTER";

    public static final String LIMITATION_ADAPTER = "LIMITATION_ADAPTER";

    public static final String PIA_ADAPTER = "PIA_ADAPTER";

    protected CarConnection() {
    }

    /**
     * Always returns an EtchCarConnection, passing the address and both ports to its constructor
     * in the same order.
     */
    public static CarConnection createCarConnection(CarContext context, String serverAddress,
            int tcpPort, int portNumber) {
        CarConnection carConnection = new EtchCarConnection(context, serverAddress, tcpPort, portNumber);
        return carConnection;
    }

    public abstract void connect(int timeout) throws ConnectionException;

    public abstract void disconnect(int timeout) throws ConnectionException;

    public abstract Version getVersion();

    /**
     * The result is an untyped Object, so the caller must cast it to the interface matching the
     * name, for example REMOTE_CONTROL_ADAPTER to RemoteControlAdapter.
     */
    public abstract Object getService(String serviceName);

}
