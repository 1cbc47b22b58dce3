package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;

import weblogic.utils.BubblingAbbrever;

/**
 * Reads what WLObjectOutputStream writes: strings abbreviated through a BubblingAbbrever that
 * mirrors the writer's, classes through a ClassTable.
 */
public class WLObjectInputStream extends WLObjectInputStreamBase {

  private BubblingAbbrever bat;
  private ClassTable cat;

  public WLObjectInputStream(InputStream is, boolean compat, ClassTable catable,
			     BubblingAbbrever battable, Replacer replacer)
    throws IOException {
    super(is, compat);
    cat = catable;
    bat = battable;
    setReplacer(replacer);
  }

  public String readAbbrevString() throws IOException {
    checkSeq(SerializationConstants.ABBREVSTRING);
    if (!abbreviate) return readString();
    int id = readLength();
    if (id <= bat.getCapacity()) return (String) bat.getValue(id);
    String s = readStringBody(false);
    bat.addValue(id, s);
    return s;
  }

  public ClassTableEntry lookupClass(short num) {
    return cat.lookup(num);
  }

  public short lookupClassCode(Class c) {
    return cat.lookup(c);
  }

  public short addAbbrev(String classname, short classabbrev) {
    cat.add(classname, classabbrev);
    return classabbrev;
  }
}
