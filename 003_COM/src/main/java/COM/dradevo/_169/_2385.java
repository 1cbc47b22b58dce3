/*
 * Holds one _537 parameter and, when executed, stores it through the data dictionary inside the
 * activation's current transaction. The parameter comes from the constructor or from readExternal,
 * and writeExternal sends it out again as a single object.
 */
package COM.dradevo._169;

import COM.dradevo._10._904;
import COM.dradevo._12._537;
import COM.dradevo._144._1798;
import COM.dradevo._39._1117;
import COM.dradevo._47._159;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public class _2385 implements _402
{
  public static final String CLASS_NAME = "COM.dradevo._169._2385";
  public static final int FORMAT_NUMBER = 16665;
  _537 parameter;
  /**
   * Built once in the static block from 16665, the same number as FORMAT_NUMBER, and returned by
   * getFormatId.
   */
  private static final byte[] FORMAT_ID;

  /**
   * Leaves parameter null until readExternal fills it.
   */
  public _2385()
  {
  }

  public _2385(_537 parameter)
  {
    this.parameter = parameter;
  }

  public void executeConstantAction(_1096 activation)
    throws _324
  {
    _709 languageConnectionContext = activation.getLanguageConnectionContext();

    _1798 dataDictionary = (_1798)languageConnectionContext.getDataDictionaryContext().getDataDictionary();

    _1117 transaction = languageConnectionContext.getTransaction();
    // writeTargetParameterValues takes an array, so the single parameter is wrapped in a
    // one-element array.
    _537[] parameters = new _537[1];
    parameters[0] = parameter;
    dataDictionary.writeTargetParameterValues(parameters, transaction);
  }

  public byte[] getFormatId()
  {
    return FORMAT_ID;
  }

  public void readExternal(ObjectInput input)
    throws IOException, ClassNotFoundException
  {
    try
    {
      parameter = ((_537)input.readObject());
    }
    catch (ClassCastException e)
    {
      // An object of the wrong type in the stream is reported as corrupt stream data instead of a
      // cast failure.
      throw new StreamCorruptedException(e.getMessage());
    }
  }

  public void writeExternal(ObjectOutput output)
    throws IOException
  {
    output.writeObject(parameter);
  }

  public void trace(_159 stream, int depth)
  {
    stream.println("ADD_PARAMETER_CONSTANT_ACTION. Parameter = " + parameter);
  }

  static
  {
    FORMAT_ID = _904.getFormatId(16665);
  }
}
