/*
 * Supplies factory methods that turn their arguments into concrete constant-action objects, each
 * with one constructor call that passes the arguments on in the same order. Several methods accept
 * targets as Object and cast them to _1867 or _2031 on the way in, so a caller passing another
 * type gets a ClassCastException when the action is created, not when it runs. The methods named
 * Rep return their concrete classes, such as _2401 and _2385, so callers need no further casts.
 */
package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._12._468;
import COM.dradevo._12._478;
import COM.dradevo._12._537;
import COM.dradevo._140._1867;
import COM.dradevo._140._2031;
import COM.dradevo._24._606;
import COM.dradevo._49._183;
import COM.dradevo._5._1054;
import COM.dradevo._5._1136;
import COM.dradevo._5._1207;
import COM.dradevo._5._1208;
import COM.dradevo._5._1209;
import COM.dradevo._5._165;
import COM.dradevo._5._2311;
import COM.dradevo._5._2348;
import COM.dradevo._5._78;
import COM.dradevo._7._2659;
import COM.dradevo._73._324;

import java.util.Properties;

public abstract class _2430 extends _1136
{
  public _78 getCreateTableConstantAction(_468 descriptor, UUID firstId, UUID secondId, String name, int type, long number, _1054[] columns, _165[] constraints, Properties properties)
  {
    return new _2236(descriptor, firstId, secondId, name, type, number, columns, constraints, properties);
  }

  public _1207 getDeleteConstantAction(long conglomerateId, _478[] indexRows, long[] indexConglomerateIds, _183 description, boolean firstFlag, boolean secondFlag, UUID targetId, int lockMode, Object firstTarget, Object secondTarget, int[] columnMap, long number, String firstName, String secondName, _2348[] foreignKeys, _606 columns, UUID otherId)
    throws _324
  {
    // firstTarget becomes a _1867 and secondTarget a _2031. All other arguments, the arrays
    // included, go to _2177 in their declared order.
    return new _2177(conglomerateId, indexRows, indexConglomerateIds, description, firstFlag, secondFlag, targetId, lockMode, (_1867)firstTarget, (_2031)secondTarget, columnMap, number, firstName, secondName, foreignKeys, columns, otherId);
  }

  public _1208 getInsertConstantAction(long conglomerateId, _478[] indexRows, long[] indexConglomerateIds, boolean firstFlag, boolean secondFlag, UUID targetId, int lockMode, Object firstTarget, Object secondTarget, String firstName, String secondName, Properties properties, _2348[] foreignKeys, boolean[] flags, UUID otherId)
    throws _324
  {
    // Uses the same casts as the delete factory, firstTarget to _1867 and secondTarget to _2031,
    // before building an _2176.
    return new _2176(conglomerateId, indexRows, indexConglomerateIds, firstFlag, secondFlag, targetId, lockMode, (_1867)firstTarget, (_2031)secondTarget, firstName, secondName, properties, foreignKeys, flags, otherId);
  }

  public _1209 getUpdateConstantAction(long conglomerateId, _478[] indexRows, long[] indexConglomerateIds, _183 description, boolean firstFlag, UUID targetId, int lockMode, boolean secondFlag, int[] firstColumns, int[] secondColumns, Object target, _2348[] foreignKeys, _606 columns, boolean thirdFlag)
    throws _324
  {
    // Update has only one Object target, cast to _1867, and no second target argument.
    return new _2175(conglomerateId, indexRows, indexConglomerateIds, description, firstFlag, targetId, lockMode, secondFlag, firstColumns, secondColumns, (_1867)target, foreignKeys, columns, thirdFlag);
  }

  public _2189 getRepCallWorkConstantAction(UUID id, _2659[] parameters, String name)
  {
    return new _2189(id, parameters, name);
  }

  public _2181 getRepMixedConstantAction(long conglomerateId, _478[] indexRows, long[] indexConglomerateIds, UUID targetId, _2031 firstTarget, _2031 secondTarget, int[] columnMap, int lockMode, _2348[] foreignKeys, UUID otherId)
    throws _324
  {
    // Unlike delete and insert, both targets already arrive typed as _2031, so no cast happens
    // here.
    return new _2181(conglomerateId, indexRows, indexConglomerateIds, targetId, firstTarget, secondTarget, columnMap, lockMode, foreignKeys, otherId);
  }

  public _2336 getRepAddTargetDbPropertyConstantAction(UUID id, String key, String value)
  {
    return new _2336(id, key, value);
  }

  public _2401 getRepDropTargetDbPropertyConstantAction(UUID id, String key)
  {
    // Builds the action defined in _2401, which clears this key in the transaction when executed.
    return new _2401(id, key);
  }

  public _2384 getRepAddTargetJarConstantAction(UUID id, String schemaName, String jarName, long number)
  {
    return new _2384(id, schemaName, jarName, number);
  }

  public _2196 getRepReplaceTargetJarConstantAction(UUID id, String schemaName, String jarName, long number)
  {
    return new _2196(id, schemaName, jarName, number);
  }

  public _2311 getRepDropTargetJarConstantAction(UUID id, String schemaName, String jarName)
  {
    // The declared return type is _2311 while the object built is _2301, so callers get only the
    // _2311 view of it.
    return new _2301(id, schemaName, jarName);
  }

  public _2385 getRepAddParameterConstantAction(_537 parameter)
  {
    // Builds the action defined in _2385, which writes this one parameter through the data
    // dictionary when executed.
    return new _2385(parameter);
  }
}
