/*
 * Keeps a table's records in step with changes made by other clients, using event messages. The
 * constructor runs the normal table setup and then registers this object as the action for events
 * named after the table. action() ignores events whose "source" is this client's own workspace ID.
 * It applies a delete, update or insert to the records hashtable, keyed by each record's unique
 * key, or refetches everything for any other command. It then passes the event on to the chained
 * ActionDef, if one is set.
 */
package weblogic.db.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;

public class EventfulTableDataSet
    extends TableDataSet
    implements ActionDef
{

  private T3Client t3;
  private ActionDef action;
  private ParamSet registrationParams;

  public EventfulTableDataSet(T3Client t3, Connection connection,
                              String tableName, KeyDef keydefval
                              )
      throws SQLException, DataSetException, EventRegistrationException
  {
    this(t3, connection, tableName, "*", keydefval);
  }

  public EventfulTableDataSet(T3Client t3, Connection connection,
                              String tableName, String attributes,
                              KeyDef keydefval
                              )
      throws DataSetException, SQLException, EventRegistrationException
  {
    super(connection, tableName, attributes, keydefval);

    this.t3 = t3;

    // The event name is "WEBLOGIC.." followed by tableName(), so the super constructor must have
    // finished setting up the table first. Passing new Action(this) makes action() below the
    // handler.
    t3.services.events().getEventRegistration(new StringBuffer().append("WEBLOGIC..").append(tableName()).toString(), new Evaluate("weblogic.event.evaluators.EvaluateTrue"), new Action(this)).register();
  }

  public KeyDef getKeyDef () {
    return keydefval;
  }

  public void setEventfulObject(ActionDef action) {
    this.action = action;
  }

  public void setServices (T3ServicesDef services) {
  }

  public void registerInit (ParamSet params) {
    registrationParams = params;
  }

  /**
   * Any exception, such as a row id that is not in the map, is printed and ends the method early.
   * In that case the chained action is not called for this event.
   */
  public void action (EventMessageDef def) {
    try {
      ParamSet params = def.getParameters();

      // dont process events that came from us.
      if (params.getParam("source").asString().equals(t3.services.workspace().getID())) {
        return;
      }

      // command 1=drop, 2=modify, 3=add, default=reset
      int command = params.getParam("command").asInt();

      EventfulRecord zombie = null;
      EventfulRecord oldrec = null;
      String rowid = null;
      switch (command) {
      case Enums.DELETE:
        rowid = params.getParam("row").asString();
        zombie = (EventfulRecord)records.get(rowid);
        // The existing record object is marked as a zombie before it leaves the map, rather than
        // simply dropped.
        zombie.markAsZombie();
        records.remove(rowid);
        break;
      case Enums.UPDATE:
        rowid = params.getParam("row").asString();
        oldrec = (EventfulRecord)records.get(rowid);
        // The new data is copied into the existing record object, so references to it stay valid.
        // It is then removed and re-put, because the key attributes may have changed its unique
        // key.
        oldrec.setRecord ((EventfulRecord)params.getParam("data").asObject());
        records.remove(rowid);
        records.put(oldrec.uniqueKey(keydefval), oldrec);
        break;
      case Enums.INSERT:
        EventfulRecord newrec = (EventfulRecord)params.getParam("data").asObject();
        // The new record is registered with the data set first and then indexed by its unique key.
        internal_addRecord(newrec);
        records.put(newrec.uniqueKey(keydefval), newrec);
        break;
      default:
        reset().fetchRecords ();
        break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }


    // Reached only when the event came from another source and was applied without an exception.
    if (action != null) {
      action.action (def);
    }
  }

  /**
   * Maps a unique-key string to its EventfulRecord, as filled by action() and addToRecords().
   */
  private Hashtable records = new Hashtable();

  public Record addRecord () throws DataSetException, SQLException {
    // The new record is bound to this client and this data set, but it is not put into records
    // here.
    return new EventfulRecord(t3, this);
  }

  public Record lookupRecord (String which) {
    // Returns null when no record has that key.
    return (Record)records.get(which);
  }

  public void addToRecords (String which, Record rec) {
    records.put(which, rec);
  }

}
