package weblogic.jdbc20.common.internal;

import java.sql.Blob;

import weblogic.jdbc.common.internal.IBlobHolder;

/**
 * Wraps a java.sql.Blob as an IBlobHolder; BlobProxy casts back to reach the blob.
 */
public class BlobHolder implements IBlobHolder
{
  public Blob blob = null;

  public BlobHolder(Blob blob) { this.blob = blob; }

}
