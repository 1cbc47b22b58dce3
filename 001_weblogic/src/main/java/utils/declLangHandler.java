package utils;

import java.io.PrintStream;
import java.util.Hashtable;

/**
 * This defines a language processor for declaration language.
 * It collects the message instance variable declarations and
 * writes them out as a language fragment.
 */
class declLangHandler extends langHandler{


  declLangHandler(Hashtable productions){ super(productions); }

  // overwrite processVariable... we generate this not in 
  // normal java but in messages (ascii output java).
  void processVariable(String name, String type, 
                              String accessControl, boolean readonly){
    
    // Writes one tab-separated line per variable as name, type, access. readonly is not written.
    MINps.println(new StringBuffer()
      .append("\t").append(name).append("\t")
                                .append(type).append("\t")
                                .append(accessControl).append(";").toString());
  }


  /**
   * Emits everything collected in MINbaos between BEGIN and END marker comments.
   */
  void output(PrintStream ps){
    ps.println("\t// BEGIN message instance variables: ");
    ps.println(MINbaos.toString());
    ps.println("\t// END message instance variables");
  }
}
