/*
 * Wraps a java.sql.Clob so it can be stored as an IClobHolder.
 */
package weblogic.jdbc20.common.internal;

import java.sql.Clob;

import weblogic.jdbc.common.internal.IClobHolder;

public class ClobHolder implements IClobHolder
{
  public Clob clob = null;

  public ClobHolder(Clob clob) { this.clob = clob; }

}
