/*
 * Creates replication tokens, statements, signatures and row sets, and hands out a set of shared
 * instances that boot builds. Most getRep methods return a new object on every call. The reusable
 * rows, the projectors and the statement and row context-end tokens are the same objects each
 * time, and they are null until boot runs. getFixedTokenByType maps a token type code to one of
 * these objects, and registerFormatClasses pairs each token class name with its format number.
 */
package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._111._900;
import COM.dradevo._12._537;
import COM.dradevo._140._1767;
import COM.dradevo._140._1819;
import COM.dradevo._140._1820;
import COM.dradevo._140._1832;
import COM.dradevo._140._1834;
import COM.dradevo._140._1836;
import COM.dradevo._140._1866;
import COM.dradevo._140._1867;
import COM.dradevo._140._1891;
import COM.dradevo._140._1892;
import COM.dradevo._140._1903;
import COM.dradevo._140._2023;
import COM.dradevo._140._2029;
import COM.dradevo._140._2030;
import COM.dradevo._140._2031;
import COM.dradevo._140._2033;
import COM.dradevo._140._2034;
import COM.dradevo._140._2064;
import COM.dradevo._140._2370;
import COM.dradevo._142._1938;
import COM.dradevo._142._2000;
import COM.dradevo._23._501;
import COM.dradevo._23._543;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;
import COM.dradevo._49._405;
import COM.dradevo._7._2659;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.util.Properties;

public class ReplicationFactory
  implements _1836, _900
{
  /**
   * All shared fields stay null until boot assigns them, so accessors called earlier return null.
   */
  _1903 reusableInsertRow;
  _1903 reusableDeleteRow;
  _1903 reusableUpdateRow;
  MigrateOutProjector reusableMigrateOutProjector;
  MigrateInProjector reusableMigrateInProjector;
  _1805 reusableUpdateProjector;
  _1871 rowContextEnd;
  _1917 statementContextEnd;

  public ReplicationFactory()
  {
  }

  /**
   * Codes 3, 4 and 5 match the ones MixedRowSet switches on and return the shared insert, delete
   * and update rows. Codes 9, 10 and 11 return the end markers.
   */
  public _1867 getFixedTokenByType(int fixedTokenType)
  {
    switch (fixedTokenType)
    {
    case 3: // '\003'
      return getReusableInsertRow();

    case 5: // '\005'
      return getReusableDeleteRow();

    case 4: // '\004'
      return getReusableUpdateRow();

    // Unlike codes 9 and 10, the transaction end token is created new on each call.
    case 11: // '\013'
      return getRepTxnContextEnd();

    case 10: // '\n'
      return getRepStatementContextEnd();

    case 9: // '\t'
      return getRepRowContextEnd();
    }
    // Any other code yields null rather than an exception.
    return null;
  }

  public _1866 getRepBegin()
  {
    return new _2041();
  }

  public _2034 getRepDDLStatement(UUID sessionId, UUID txnId, _402 ddlText)
  {
    return new _2050(sessionId, txnId, ddlText);
  }

  /**
   * Each statement factory builds the statement and attaches the caller's context manager before
   * returning it.
   */
  public _2033 getRepDeleteStatement(UUID xid, _701 lcm)
    throws _324
  {
    _1901 statement = new _1901(xid);
    statement.setContextManager(lcm);
    return statement;
  }

  public _2033 getRepUpdateStatement(UUID xid, int map[], _701 lcm)
    throws _324
  {
    _1852 statement = new _1852(xid, map);
    statement.setContextManager(lcm);
    return statement;
  }

  public _2033 getRepInsertStatement(UUID xid, _501 name, Properties prop, _701 lcm)
    throws _324
  {
    _1857 statement = new _1857(xid, name, prop);
    statement.setContextManager(lcm);
    return statement;
  }

  /**
   * The insert, update and delete signatures differ only in the class created, and each one wraps
   * the same descriptor array it is given.
   */
  public _2031 getRepInsertRowSignature(_1767 cd[])
  {
    return new _2110(cd);
  }

  public _2031 getRepUpdateRowSignature(_1767 cd[])
  {
    return new _1719(cd);
  }

  public _2031 getRepDeleteRowSignature(_1767 cd[])
  {
    return new _2111(cd);
  }

  /**
   * Add and drop share one class, and the two-argument drop form carries no columns.
   */
  public _1832 getRepAddStageTableSignature(UUID publicationId, String translationName, _1767 cd[], int columnIds[])
  {
    return new _1911(cd, columnIds, publicationId, translationName);
  }

  public _1832 getRepDropStageTableSignature(UUID publicationId, String translationName)
  {
    return new _1911(publicationId, translationName);
  }

  public _1834 getRepAddStagePubParamSignature(UUID publicationId, String translationName, _537 params[])
  {
    return new _2054(params, publicationId, translationName);
  }

  public _1834 getRepDropStagePubParamSignature(UUID publicationId, String translationName)
  {
    return new _2054(publicationId, translationName);
  }

  public _1819 getRepAddPublishedTableInfo(UUID publicationId, UUID replicatedTableId, int columnMap[], int pubAs[], String fName, String fText)
  {
    return new _2087(publicationId, replicatedTableId, columnMap, pubAs, fName, fText);
  }

  /**
   * This form builds a drop record, whose column and filter fields stay null.
   */
  public _1819 getRepDropPublishedTableInfo(UUID publicationId, UUID replicatedTableId)
  {
    return new _2087(publicationId, replicatedTableId);
  }

  public _2370 getTearOffToken(UUID pubId, UUID tabId)
    throws _324
  {
    return new _2429(pubId, tabId);
  }

  public _1903 getRepCopyRow(int l)
  {
    return new _2036(l);
  }

  /**
   * Unlike the getReusable methods, these return a new row on every call.
   */
  public _1903 getRepInsertRow()
    throws _324
  {
    return new _2043();
  }

  public _1903 getRepUpdateRow()
    throws _324
  {
    return new _2044();
  }

  public _1903 getRepDeleteRow()
    throws _324
  {
    return new _2042();
  }

  /**
   * Package-private accessors that return whatever boot stored, without creating anything.
   */
  _1903 getReusableInsertRow()
  {
    return reusableInsertRow;
  }

  _1903 getReusableDeleteRow()
  {
    return reusableDeleteRow;
  }

  _1903 getReusableUpdateRow()
  {
    return reusableUpdateRow;
  }

  MigrateInProjector getMigrateInProjector()
  {
    return reusableMigrateInProjector;
  }

  MigrateOutProjector getMigrateOutProjector()
  {
    return reusableMigrateOutProjector;
  }

  _1805 getUpdateProjector()
  {
    return reusableUpdateProjector;
  }

  public _1767 getRepColumnDescriptor(_543 dataType, String columnName, int columnPos)
  {
    return new _2028(dataType, columnName, columnPos);
  }

  public _1891 getRepTxnContextEnd()
  {
    return new _1870();
  }

  /**
   * Returns the single instance made in boot, not a new token.
   */
  public _1820 getRepStatementContextEnd()
  {
    return statementContextEnd;
  }

  public _1892 getRepRowContextEnd()
  {
    return rowContextEnd;
  }

  public _2029 getRepMarker(UUID markId)
    throws _324
  {
    return new _2040(markId);
  }

  public _405 getRepResultSet(_1938 rowContext, _1096 source, _2031 rowSig, _2000 empties, String schemaName, String tableName, String correlationName)
    throws _324
  {
    return new _2027(rowContext, source, rowSig, empties, schemaName, tableName, correlationName);
  }

  /**
   * The key signature comes before the row signature here, matching the constructor order of
   * MixedRowSet.
   */
  public _2064 getMixedRowSet(_1938 rowContext, _2031 keySig, _2031 rowSig, int changedColumnIds[])
    throws _324
  {
    return new MixedRowSet(rowContext, keySig, rowSig, changedColumnIds);
  }

  public _2023 getSignatureSet()
  {
    return new _2026();
  }

  public _2030 getRepCallWorkStatement(UUID xid, _2659 parms[], _989 arcds[])
    throws _324
  {
    return new _1926(xid, parms, arcds);
  }

  /**
   * Accepts any start parameters.
   */
  public boolean canSupport(Properties startParams)
  {
    return true;
  }

  /**
   * Both arguments are ignored, and calling boot again replaces every shared object with a new
   * one.
   */
  public void boot(boolean newDatabase, Properties startParams)
  {
    reusableInsertRow = new _2043();
    reusableDeleteRow = new _2042();
    reusableUpdateRow = new _2044();
    reusableMigrateInProjector = new MigrateInProjector();
    reusableMigrateOutProjector = new MigrateOutProjector();
    reusableUpdateProjector = new _1805();
    rowContextEnd = new _1871();
    statementContextEnd = new _1917();
  }

  public void stop()
  {
  }

  /**
   * Each number matches the FORMAT_NUMBER of the class it is paired with, as shown for _2087,
   * _2110, _2111 and _2429. A wrong pairing would give a class another class's format id.
   */
  public static void registerFormatClasses()
  {
    _904.register("COM.dradevo._124._2087", 16450);
    _904.register("COM.dradevo._124._2429", 16660);
    _904.register("COM.dradevo._124._2041", 16446);
    _904.register("COM.dradevo._124._2028", 16435);
    _904.register("COM.dradevo._124._2036", 16451);
    _904.register("COM.dradevo._124._2050", 16433);
    _904.register("COM.dradevo._124._2042", 16440);
    _904.register("COM.dradevo._124._2111", 16437);
    _904.register("COM.dradevo._124._1901", 16445);
    _904.register("COM.dradevo._124._2043", 16439);
    _904.register("COM.dradevo._124._2110", 16436);
    _904.register("COM.dradevo._124._1857", 16434);
    _904.register("COM.dradevo._124._2040", 16447);
    _904.register("COM.dradevo._124._1871", 16442);
    _904.register("COM.dradevo._124._1917", 16443);
    _904.register("COM.dradevo._124._1870", 16448);
    _904.register("COM.dradevo._124._2044", 16441);
    _904.register("COM.dradevo._124._1719", 16438);
    _904.register("COM.dradevo._124._1852", 16444);
    _904.register("COM.dradevo._124._2054", 16452);
    _904.register("COM.dradevo._124._1911", 16449);
    _904.register("COM.dradevo._124._1926", 16577);
  }
}
