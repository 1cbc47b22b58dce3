package weblogic.jms.server.upgrade;

import java.io.IOException;

import javax.jms.Message;

/**
 * Reads a message stored by an earlier JMS version. The implementation
 * (UpgradeHelperImpl) ships in that version's jar and is loaded with
 * UpgradeClassLoader, so it deserializes with that version's classes.
 */
public interface UpgradeHelper {

    Message bytesToMessage(byte[] bytes) throws IOException, ClassNotFoundException;
}
