/*
 * Holds connection settings for a WebLogic server, opens or closes a T3Client from them, and
 * announces the outcome on the InfoBus. connect() builds the URL from protocol, host and port,
 * connects, and fires availability of the services and initialized items; disconnect() revokes the
 * services item before closing. InfoBus requests for services, server URL or client are answered
 * from the state that connect() leaves behind.
 */
package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusItemRequestedEvent;

import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3User;

public class Login extends WebLogicBean implements Serializable {

    private String protocol = "t3", hostname = "localhost";
    private int port = 7001;
    private String userName = "";
    private String password = "";
    private String url = "";

    /**
     * Connection state is transient, so a deserialized Login starts with no client or services.
     */
    private transient T3Client t3;
    private transient T3ServicesDef services;
    private transient boolean isConnected = false;

    public void setUserName(String u) {
        userName = u;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String p) { password = p; }
    public String getPassword() { return password; }
    public void setProtocol(String p) { protocol = p; }
    public String getProtocol() { return protocol; }
    public void setHostname(String h) { hostname = h; }
    public String getHostname() { return hostname; }
    public void setPort(int port) { this.port = port; }
    public int getPort() { return port; }

    public boolean connect() {
        // Returns true at once when already connected, so repeated calls don't open a second
        // client.
        if (isConnected) {
            return true;
        }
        if (protocol != null && hostname != null) {
            url = protocol + "://" + hostname + ":" + port;
            try {
                // An empty user name connects without a T3User, whatever the password.
                if (userName != null && !userName.equals("") && password != null) {
                    t3 = new T3Client(url, new T3User(userName, password));
                }
                else
                {
                    t3 = new T3Client(url);
                }
                t3.connect();
                services = t3.services;
                // The flag is set before the events fire, so a listener that calls isConnected()
                // during them sees true.
                isConnected = true;
                getInfoBus().fireItemAvailable(WEBLOGIC_SERVICES, WebLogicBean.IMMEDIATE_FLAVOR, this);
                getInfoBus().fireItemAvailable(WEBLOGIC_INITIALIZED, WebLogicBean.IMMEDIATE_FLAVOR, this);
                return true;
            } catch (Exception ex) {
                // A failure while building or connecting the client is logged and reported only
                // through the false return.
                logError(ex);
            }
        }
        return false;
    }


    public boolean disconnect() {
        if (isConnected) {
            // Services are revoked before the client is closed, so no listener picks them up from
            // a closing connection.
            getInfoBus().fireItemRevoked(WEBLOGIC_SERVICES, this);

            try {
                t3.disconnect();
                t3 = null;
                services = null;
                isConnected = false;
                return true;
            } catch (Exception connectionFailed) {
                logError(connectionFailed);
                // When disconnecting fails the connection state is left as it was, so the services
                // item is announced again to undo the revoke.
                getInfoBus().fireItemAvailable(WEBLOGIC_SERVICES, WebLogicBean.IMMEDIATE_FLAVOR, this);
            }
        }
        return false;
    }


    public boolean isConnected() {
        return isConnected;
    }

    public T3ServicesDef getServices() {
        return services;
    }

    public void inputEventReceived(WebLogicBeanEvent e) {
    }

    public void dataItemRequested(InfoBusItemRequestedEvent e) {
        // Services are handed out only while non-null; a name that matches none of the three
        // leaves the item unset.
        if (e.getDataItemName().equals(WEBLOGIC_SERVICES) && services != null) {
            e.setDataItem(services);
        } else if (e.getDataItemName().equals(WEBLOGIC_SERVER_URL)) {
            e.setDataItem(url);
        } else if (e.getDataItemName().equals(WEBLOGIC_CLIENT)) {
            e.setDataItem(t3);
        }
    }

    /**
     * Resets the connection state; LoginButton calls this when it is built and again after
     * deserialization.
     */
    public void init() {
        isConnected = false;
        services = null;
    }

}
