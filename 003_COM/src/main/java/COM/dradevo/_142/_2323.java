package COM.dradevo._142;

import COM.dradevo._111._1171;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Loads an exported target database into the prebooted
 * target database.
 */
public interface _2323 {

  /**
   * Magic number identifying a copy file.
   */
  public static final long COPY_FILE_MAGIC_NUMBER = -1425926264L;

  /**
   * The first phase of loading the target: pre-boot.
   */
  public Properties preBoot() 
    throws _324, _1171;

  /**
   * The second phase of loading the target: copy properties.
   */  
  public void loadProperties() throws _324;

  /**
   * The third phase of loading the target: copy contents.
   */
  public void loadTarget() throws _324;

}
