package COM.dradevo._60;

import COM.dradevo._4.Action;
import COM.dradevo._4.Update;
import COM.dradevo._73.StoreException;
import COM.dradevo._84.Record;
import COM.dradevo._84.Change;

import java.io.InputStream;

/** Journal is the main entry point to the Journaling Manager. */
public interface Journal {
  /** Logs the action for the change and performs it. */
  public LogEntry logAndDo(Change change, Action action) throws StoreException;

  /** Logs the update for the change and undoes it. */
  public LogEntry logAndUndo(Change change, Update update,
		LogEntry before, InputStream backstore) throws StoreException;

  /** Flushes the journal up to the given entry. */
  public void flush(LogEntry before) throws StoreException;

  /** Called on error in logAndDo/logAndUndo. */
  public void undo(Change change, Record record, LogEntry before, LogEntry fromLoc)
  	throws StoreException;

}
