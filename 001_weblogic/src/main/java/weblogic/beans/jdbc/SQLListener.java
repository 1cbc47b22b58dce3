/*
 * Receives SQL bean row batches and errors on the reading thread.
 */
package weblogic.beans.jdbc;

import java.util.EventListener;

public interface SQLListener extends EventListener {
   void rowsReturned(weblogic.beans.jdbc.SQLEvent sqlEvent);
}
