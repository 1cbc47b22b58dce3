package bea.jolt.pool;

/**
 * Told when the connection of a session pool ends.
 */
public interface DisconnectHandler {
    void onDisconnect();
}
