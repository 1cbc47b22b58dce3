/*
 * Declares a named, shut-down file that stores objects under string keys. It supports retrieval,
 * key enumeration, a replacer setting and querying by a where expression.
 */
package weblogic.persist.tx;

import java.io.IOException;
import java.util.Enumeration;

import weblogic.common.internal.Replacer;
import weblogic.utils.expressions.ExpressionEvaluationException;
import weblogic.utils.expressions.ExpressionParserException;

public interface TxIndexedFile extends TxFile {
  
  public static final int BATCH_SIZE = 10;

  public void store(String key,Object object) 
      throws IOException;

  public Object retrieve(String key);
  
  /**
   * 
   * @return an Enumeration over the keys to the values in the database.
   */
  public Enumeration keys();

  public void setReplacer(Replacer replacer);
  
  /**
   * Parse and evaluation failures of the where expression surface as the two declared exceptions.
   */
  public Enumeration where(String where)
      throws ExpressionEvaluationException,ExpressionParserException;
}
