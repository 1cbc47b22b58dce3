package weblogic.xml.beans;

import weblogic.utils.compiler.CodeGenerator;

public class BeanOutput extends CodeGenerator.Output {

  private Object object;

  BeanOutput(String outputFile,
             String packageName,
             String template,
             Object object) 
  {
    super(outputFile, template, packageName);
    addExtraTemplate("common.j");
    this.object = object;
  }

  public Object getObject() {
    return object;
  }
  /**
   * override equals to validate target and compilation unit.
   */
  public boolean equals(Object o) {
    if (o != null && o instanceof BeanOutput) {
      CodeGenerator.Output output = (BeanOutput)o;
      // check if both have same target and same compilation unit.
      if (!output.getOutputFile().equals(getOutputFile())
          || !output.getPackage().equals(getPackage()))
        return false;
      return true;
    }
    return false;
  }

  
}
