package weblogic.gui;

import weblogic.utils.I18nDescriptor;

/**
 * Text constants of T3GUIClient's login window. Each pairs a key string with
 * English text.
 */
public class GUII18nKey {
    public static final I18nDescriptor WEBLOGIC_LOGIN_TITLE =
        new I18nDescriptor("WebLogicLoginTitle", "Server Login");
    public static final I18nDescriptor LOGIN_DIALOG_TITLE =
        new I18nDescriptor("LoginDialogTitle", "Connect to a server");
    public static final I18nDescriptor USER_NAME =
        new I18nDescriptor("UserName", "User name");
    public static final I18nDescriptor PASSWORD =
        new I18nDescriptor("Password", "Password");
    public static final I18nDescriptor DNS_HOST_NAME =
        new I18nDescriptor("DNSHostName", "Host name");
    public static final I18nDescriptor ADVANCED =
        new I18nDescriptor("Advanced", "Advanced");
    public static final I18nDescriptor CONNECT =
        new I18nDescriptor("Connect", "Connect");
    public static final I18nDescriptor CANCEL =
        new I18nDescriptor("Cancel", "Cancel");
    public static final I18nDescriptor INVALID_PASSWORD =
        new I18nDescriptor("InvalidPassword", "Invalid user name or password");
    public static final I18nDescriptor BAD_OBJECT_NAME =
        new I18nDescriptor("BadObjectName", "No object of that name on the server");
    public static final I18nDescriptor NOT_RUNNING_PORT_WRONG =
        new I18nDescriptor("NotRunningPortWrong", "The server is not running, or the port is wrong");
    public static final I18nDescriptor UNKNOWN_HOST_USER_PASSWORD =
        new I18nDescriptor("UnknownHostUserPassword", "Unknown host, user name or password");
    public static final I18nDescriptor UNKNOWN_NAMING_EXCEPTION =
        new I18nDescriptor("UnknownNamingException", "Naming error: {0}");
    public static final I18nDescriptor UNKNOWN_HOST =
        new I18nDescriptor("UnknownHost", "Unknown host");
    public static final I18nDescriptor UNKNOWN =
        new I18nDescriptor("Unknown", "Unknown error");
    public static final I18nDescriptor NOT_CONFIGURED_FOR_TUNNELING =
        new I18nDescriptor("NotConfiguredForTunneling", "The server is not configured for tunneling");
    public static final I18nDescriptor USE_ADMIN_PROTOCOL =
        new I18nDescriptor("UseAdminProtocol", "Use the ADMIN protocol to connect to this server");
    public static final I18nDescriptor CANNOT_CONNECT =
        new I18nDescriptor("CannotConnect", "Cannot connect");
}
