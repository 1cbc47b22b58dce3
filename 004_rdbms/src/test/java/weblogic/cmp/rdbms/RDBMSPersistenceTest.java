package weblogic.cmp.rdbms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.cmp.rdbms.codegen.StoreGenerator;
import weblogic.ejb.deployment.dd.DescriptorLoader;
import weblogic.ejb.ejbc.CompilerOpts;
import weblogic.ejb.ejbc.EJBC;
import weblogic.ejb.ejbc.EJBCFactory;
import weblogic.ejb.persistence.InstalledPersistence;
import weblogic.ejb.persistence.PersistenceLoader;
import weblogic.ejb.persistence.PersistenceType;

/**
 * The RDBMS persistence type, installed as this part's jar under
 * lib/persistence of the server's home: InstalledPersistence finds and
 * validates it, and the EJB compiler has it generate and compile the store
 * of a container-managed bean.
 */
public class RDBMSPersistenceTest {

  private static final String PKG = "examples/ejb/basic/containerManaged/";

  private File home;
  private String oldHome;

  @Before
  public void install() throws Exception {
    home = Files.createTempDirectory("wlhome").toFile();
    File dir = new File(home, "lib/persistence");
    dir.mkdirs();
    jar(new File(dir, "rdbms.jar"), new String[] {InstalledPersistence.XML_FILE_ENTRY}, new String[] {null});
    oldHome = System.getProperty("weblogic.home");
    System.setProperty("weblogic.home", home.getPath());
  }

  @After
  public void uninstall() {
    if (oldHome == null) System.clearProperty("weblogic.home"); else System.setProperty("weblogic.home", oldHome);
  }

  /** Writes a jar of the named entries: the text given, or else the resource of that name. */
  private static void jar(File f, String[] names, String[] texts) throws Exception {
    ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(f));
    for (int i = 0; i < names.length; i++) {
      jar.putNextEntry(new ZipEntry(names[i]));
      if (texts[i] != null) {
        jar.write(texts[i].getBytes("UTF-8"));
        continue;
      }
      InputStream in = RDBMSPersistenceTest.class.getResourceAsStream("/" + names[i]);
      byte[] b = new byte[4096];
      for (int n; (n = in.read(b)) > 0; ) jar.write(b, 0, n);
      in.close();
    }
    jar.close();
  }

  @Test
  public void installedPersistenceListsAndValidatesTheType() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
    PrintStream o = System.out, e = System.err;
    System.setOut(new PrintStream(out));
    System.setErr(new PrintStream(err));
    try {
      InstalledPersistence.main(new String[0]);
    } finally {
      System.setOut(o);
      System.setErr(e);
    }
    assertEquals("", err.toString());
    assertTrue(out.toString(), out.toString().indexOf("typeIdentifier: WebLogic_CMP_RDBMS") > 0);
    assertTrue(out.toString().indexOf("cmp-deployer-class=weblogic.cmp.rdbms.Deployer") > 0);
  }

  /** A type's code-generation-information gives it its alternate master template. */
  @Test
  public void loaderReadsTheAlternateMasterTemplate() throws Exception {
    String xml = new String(RDBMSPersistenceTest.class.getResourceAsStream("/" + InstalledPersistence.XML_FILE_ENTRY).readAllBytes())
      .replace("<class-information>", "<code-generation-information><alternate-master-template>alt.j</alternate-master-template></code-generation-information><class-information>");
    PersistenceType type = (PersistenceType) new PersistenceLoader().getPersistenceVendor(new java.io.ByteArrayInputStream(xml.getBytes())).getTypes().next();
    assertEquals("alt.j", type.getAlternateMasterTemplate());
  }

  @Test
  public void ejbcGeneratesAndCompilesTheStoreOfACMPBean() throws Exception {
    String ejbJar = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"ejb-jar.dtd\">\n"
      + "<ejb-jar><enterprise-beans><entity><ejb-name>containerManaged</ejb-name>"
      + "<home>examples.ejb.basic.containerManaged.AccountHome</home><remote>examples.ejb.basic.containerManaged.Account</remote>"
      + "<ejb-class>examples.ejb.basic.containerManaged.AccountBean</ejb-class><persistence-type>Container</persistence-type>"
      + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>"
      + "<cmp-field><field-name>accountId</field-name></cmp-field><cmp-field><field-name>balance</field-name></cmp-field>"
      + "<cmp-field><field-name>accountType</field-name></cmp-field><primkey-field>accountId</primkey-field>"
      + "</entity></enterprise-beans></ejb-jar>";
    String wlJar = "<?xml version=\"1.0\"?>\n<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN\" \"weblogic-ejb-jar.dtd\">\n"
      + "<weblogic-ejb-jar><weblogic-enterprise-bean><ejb-name>containerManaged</ejb-name><persistence-descriptor>"
      + "<persistence-type><type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>5.1.0</type-version>"
      + "<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage></persistence-type>"
      + "<persistence-use><type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>5.1.0</type-version></persistence-use>"
      + "</persistence-descriptor><jndi-name>containerManaged.AccountHome</jndi-name></weblogic-enterprise-bean></weblogic-ejb-jar>";
    String rdbms = "<weblogic-rdbms-bean><pool-name>demoPool</pool-name><table-name>ejbAccounts</table-name><attribute-map>"
      + "<object-link><bean-field>accountId</bean-field><dbms-column>id</dbms-column></object-link>"
      + "<object-link><bean-field>balance</bean-field><dbms-column>bal</dbms-column></object-link>"
      + "<object-link><bean-field>accountType</bean-field><dbms-column>type</dbms-column></object-link></attribute-map><finder-list>"
      + "<finder><method-name>findBigAccounts</method-name><method-params><method-param>double</method-param></method-params>"
      + "<finder-query>(&gt; balance $0)</finder-query></finder>"
      + "<finder><method-name>findAccount</method-name><method-params><method-param>double</method-param></method-params>"
      + "<finder-query>(= balance $0)</finder-query></finder>"
      + "<finder><method-name>findNullAccounts</method-name><finder-query>(isNull accountType)</finder-query></finder>"
      + "</finder-list><options><use-quoted-names>false</use-quoted-names></options></weblogic-rdbms-bean>";
    File beanJar = new File(home, "account.jar");
    String[] names = {"META-INF/ejb-jar.xml", "META-INF/weblogic-ejb-jar.xml", "META-INF/weblogic-cmp-rdbms-jar.xml",
                      PKG + "Account.class", PKG + "AccountHome.class", PKG + "AccountBean.class",
                      PKG + "ProcessingErrorException.class"};
    jar(beanJar, names, new String[] {ejbJar, wlJar, rdbms, null, null, null, null});
    File out = new File(home, "classes");
    CompilerOpts opts = new CompilerOpts(out.getPath());
    opts.setKeepGenerated(Boolean.TRUE);
    EJBC ejbc = EJBCFactory.createEJBC(opts.getOpts());
    ejbc.setupEJB(new DescriptorLoader(new ZipFile(beanJar)).createDeploymentUnit());
    ejbc.compileEJB();
    String store = new String(Files.readAllBytes(new File(out, PKG + "AccountPSWebLogic_CMP_RDBMS.java").toPath()));
    assertTrue(store.indexOf("INSERT INTO ejbAccounts (id, bal, type) VALUES (?, ?, ?)") > 0);
    assertTrue(store.indexOf("SELECT id, bal, type FROM ejbAccounts WHERE bal > ?") > 0);
    assertTrue(new File(out, PKG + "AccountPSWebLogic_CMP_RDBMS.class").exists());
  }

  /** The row lists the key columns first, so with one key the first non-key field is column 2. */
  @Test
  public void beanColumnsAreReadAfterTheKeyColumns() throws Exception {
    final Class bean = Class.forName("examples.ejb.basic.containerManaged.AccountBean");
    String code = new StoreGenerator() {{
      keyFields = new java.lang.reflect.Field[] {bean.getField("accountId")};
      nonKeyFields = new java.lang.reflect.Field[] {bean.getField("balance")};
    }}.assignBeanColumnsToBean();
    assertTrue(code, code.indexOf("getDouble(2)") > 0);
  }
}
