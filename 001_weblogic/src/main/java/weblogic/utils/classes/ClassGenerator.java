package weblogic.utils.classes;

/**
 * A generator of classes from the rules of its templates.
 */
public abstract class ClassGenerator extends CodeGenerationTemplate {

  public abstract void generate();
}
