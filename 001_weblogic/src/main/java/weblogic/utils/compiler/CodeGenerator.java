package weblogic.utils.compiler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.utils.Getopt2;
import weblogic.utils.classes.CodeGenerationTemplate;

/**
 * Generates source files from templates. A subclass names its outputs, one
 * source file each, with the template it is made from; a template is a
 * resource beside the generator's class (or one of its superclasses) made of
 * rules, each between "@start rule: name" and "@end rule: name". The rule
 * "main" gives the whole file; in a rule, @name is replaced by what the
 * generator's public String method name() returns, and such a method may
 * parse further rules by getProductionRule.
 */
public abstract class CodeGenerator {

  public static final String DIRECTORY = "d";
  public static final String VERBOSE_CODEGEN = "verbosecodegen";

  protected boolean verboseCodegen;
  private Getopt2 options;
  private String rootDirectoryName = ".";
  private Hashtable rules = new Hashtable();

  public CodeGenerator(Getopt2 opts) {
    options = opts;
    opts.addOption(DIRECTORY, "directory", "Directory the generated files are written under");
    opts.addFlag(VERBOSE_CODEGEN, "Tell each file as it is generated");
  }

  /**
   * The outputs (CodeGenerator.Output) made from the inputs.
   */
  public abstract Enumeration outputs(Object[] inputs) throws Exception;

  /**
   * Called before the output's templates are expanded.
   */
  protected void prepare(Output out) throws Exception {
  }

  /**
   * Reads the generator's own options, once the command line is parsed.
   */
  protected void extractOptionValues(Getopt2 opts) {
  }

  public String getRootDirectoryName() {
    return rootDirectoryName;
  }

  /**
   * Writes every output of the inputs; returns the paths of the files written.
   */
  public Vector generate(Object[] inputs) throws Exception {
    rootDirectoryName = options.getOption(DIRECTORY, ".");
    verboseCodegen = options.hasOption(VERBOSE_CODEGEN);
    extractOptionValues(options);
    Vector files = new Vector();
    for (Enumeration e = outputs(inputs); e.hasMoreElements(); ) {
      Output o = (Output) e.nextElement();
      rules = new Hashtable();
      readTemplate(o.getTemplate());
      for (Enumeration x = o.extraTemplates.elements(); x.hasMoreElements(); ) {
        readTemplate((String) x.nextElement());
      }
      prepare(o);
      File f = targetFile(o.getOutputFile(), o.getPackage());
      ensureDir(f);
      String text = parse(getProductionRule("main"));
      FileWriter w = new FileWriter(f);
      try {
        w.write(text);
      } finally {
        w.close();
      }
      if (verboseCodegen) System.out.println("Generated " + f);
      files.addElement(f.getPath());
    }
    return files;
  }

  private void readTemplate(String name) throws IOException, CodeGenerationException {
    InputStream in = null;
    for (Class c = getClass(); in == null && c != null; c = c.getSuperclass()) {
      in = c.getResourceAsStream(name);
    }
    if (in == null) throw new CodeGenerationException("Template " + name + " not found");
    BufferedReader r = new BufferedReader(new InputStreamReader(in));
    try {
      CodeGenerationTemplate.readRules(r, rules);
    } finally {
      r.close();
    }
  }

  public String getProductionRule(String name) throws CodeGenerationException {
    String rule = (String) rules.get(name);
    if (rule == null) throw new CodeGenerationException("No production rule " + name);
    return rule;
  }

  public String parse(String template) throws CodeGenerationException {
    try {
      return CodeGenerationTemplate.expand(this, template, false);
    } catch (CodeGenerationException e) {
      throw e;
    } catch (Exception e) {
      throw new CodeGenerationException("Cannot expand template: " + e);
    }
  }

  /**
   * The file the named output of the package is written to.
   */
  public File targetFile(String name, String packageName) {
    File dir = new File(rootDirectoryName);
    if (packageName != null && packageName.length() > 0) {
      dir = new File(dir, packageName.replace('.', File.separatorChar));
    }
    return new File(dir, name);
  }

  public void ensureDir(File f) {
    File dir = f.getAbsoluteFile().getParentFile();
    if (dir != null) dir.mkdirs();
  }

  /**
   * The type as written in Java source.
   */
  public String javaCodeForType(Class c) {
    if (c.isArray()) return javaCodeForType(c.getComponentType()) + "[]";
    return c.getName().replace('$', '.');
  }

  /**
   * One source file: its name, the template it is made from and its package.
   */
  public static class Output {
    private String outputFile;
    private String template;
    private String packageName;
    private Vector extraTemplates = new Vector();

    public Output(String outputFile, String template, String packageName) {
      this.outputFile = outputFile;
      this.template = template;
      this.packageName = packageName;
    }

    public String getOutputFile() { return outputFile; }
    public String getTemplate() { return template; }
    public String getPackage() { return packageName; }

    /**
     * Rules of another template that this output's templates use.
     */
    public void addExtraTemplate(String template) {
      extraTemplates.addElement(template);
    }
  }
}
