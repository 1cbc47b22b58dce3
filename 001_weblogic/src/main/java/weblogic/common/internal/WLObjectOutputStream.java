package weblogic.common.internal;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.BubblingAbbrever;

/* Extension of WLObjectOutputStreamBase that abbreviates strings through
 * a BubblingAbbrever and classes through a shared ClassTable.
 */
public class WLObjectOutputStream extends WLObjectOutputStreamBase {

  private BubblingAbbrever bat;
  private ClassTable cat;

  public static final byte getBubblingAbbrevTableSize() {
    return 100;
  }

  public WLObjectOutputStream(OutputStream os, boolean compat,
			      ClassTable catable, BubblingAbbrever battable)
    throws IOException {

    super(os,compat);
    bat = battable;
    cat = catable;
  }

  // handles both new and old protocol cases.
  public void writeAbbrevString(String s) throws IOException {


    // abbreviated string marker
    sendSeq(SerializationConstants.ABBREVSTRING);

    if (!abbreviate) {
      writeString(s);
      return;
    }

    int id = bat.getAbbrev(s);

    writeLength(id);

    if (id > bat.getCapacity()) {
      writeStringBody(s,false);
    }
  }

  protected short lookupAbbrev(Class c) {
    return cat.lookup(c);
  }

  protected short addAbbrev(Class c) {
    return cat.add(c);
  }
}
