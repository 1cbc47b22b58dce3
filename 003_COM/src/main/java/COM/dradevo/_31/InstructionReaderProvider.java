/*
 * Hands out a fresh PropertiesInstructionReader per call, keyed by an object's class or a class
 * name; no state is kept between calls.
 */
package COM.dradevo._31;

import COM.dradevo._111._900;
import COM.dradevo._88._450;
import COM.dradevo._88._531;
import COM.dradevo._88._972;

import java.util.Properties;

/**
 * Supplies PropertiesInstructionReaders.
 */

public class InstructionReaderProvider implements
_450, _900 {

  public _531 getInstructionReader(Object xobj)
  throws _972 {
    return new PropertiesInstructionReader(xobj);
  }

  /**
   * Throws _972 when Class.forName cannot resolve the name or instructions.properties is absent.
   */
  public _531 getInstructionReader(
  String classname) throws _972 {
    return new PropertiesInstructionReader(classname);
  }

  public boolean canSupport(Properties initProps) {
    return true;
  }

  public void boot(boolean reload, Properties initProps) {
    // nothing to do
  }

  public void stop() {
    // nothing to do
  }

}
