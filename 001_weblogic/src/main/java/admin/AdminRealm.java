/*
 * Lists the contents of the current security realm: its ACLs with each entry's principal and
 * permissions, its users, and its groups with their members. composePage needs the realm to be a
 * ListableRealm; otherwise it writes and logs an error line and stops. The ACL table comes first,
 * then a two-column layout with users on the left and groups on the right, all under a heading
 * naming the realm and its class. Principals named "RMI loopback" are left out of the user and
 * group lists.
 */
package admin;

import java.io.IOException;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.AclEntry;
import java.security.acl.Group;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.T3Services;
import weblogic.common.T3ServicesDef;
import weblogic.html.AlignType;
import weblogic.html.AnchorElement;
import weblogic.html.FontElement;
import weblogic.html.HeadingElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.ListableRealm;
import weblogic.security.acl.Security;

public class AdminRealm extends AdminServlet
{

  /**
   * Services reference (don't call T3Services too much...)
   */
  private T3ServicesDef services;
  /**
   * Looks up the services object on first use and reuses it afterwards; only the error path of
   * composePage calls this.
   */
  private T3ServicesDef getServices()
  {
    if (services != null)
      return services;

    services = T3Services.getT3Services();
    return services;
  }

  boolean composePage(HttpServletRequest req, HttpServletResponse resp,
		                 ServletPage sp)
  {
    // need a ListableRealm to print ACLs
    ListableRealm lr;
    // These lookups sit outside the try, so exceptions from them leave composePage instead of
    // being shown on the page.
    BasicRealm realm = Security.getRealm();
    String realmClass = realm.getClass().getName();
    String realmName  = realm.getName();
    try {
      this.setTitle("WebLogic Realm");
      //show all ACLs
      try {
        // A realm that is not a ListableRealm cannot be enumerated; the cast failure is caught,
        // reported in the body and the server log, and the page ends with just that message.
        lr = (ListableRealm) realm;
      } catch (Throwable e) {
        String message = "Error: Unable to dump realm contents due to ClassCastException. The realm " +
            realmClass + "is not a ListableRealm.";
        sp.getBody().addElement(message);
        try { getServices().log().error(message); }
        catch (Exception ignore) { ignore.printStackTrace(); }
        return true;
      }
      // The header has a name column and an entries column, each colored like the data cells below
      // it.
      TableElement aclTable = new TableElement().setBorder(1).setCellPadding(2)
         .setWidth("100%");
      aclTable.addElement(
          new TableRowElement()
          .addElement(new TableHeadingElement(new
              FontElement("ACL name").setFontFace("Helvetica"))
                                 .setBgColor("#FFAD40"))
          .addElement(new TableHeadingElement(new FontElement(
                                   "ACL entries/permissions")
                                   .setFontFace("Helvetica"))
                                   .setBgColor("#CCA5C6")));
      // Get all ACLs
      Enumeration en = lr.getAcls();
      // A null enumeration means no ACL rows, not an error.
      if (en != null)
        while (en.hasMoreElements()) {
          // Each ACL becomes one row: its name on the left and a nested borderless table of its
          // entries on the right.
          TableRowElement tr = new TableRowElement();
          Acl a = (Acl) en.nextElement();
          Enumeration en2 = null;
          Enumeration elems = a.entries();
          try {
            String rowText = "";
            TableElement permissions = new TableElement().setBorder(0);
            TableElement entries  = new TableElement().setBorder(0);
            AclEntry entry = null;
            Enumeration permEn = null;
            Vector permElems = null;
            Permission permElem = null;
            while (elems.hasMoreElements()) {
              entry = (AclEntry) elems.nextElement();
              // Principals that are Groups are tagged " (Group)" and all others " (User) ".
              boolean isGroup = (entry.getPrincipal() instanceof Group);
              permEn = entry.permissions();
              permElems = new Vector();
              rowText = "";
              // Permissions are joined with line breaks: two permissions whose toString values are
              // read and write give "read<br>write<br>".
              while (permEn.hasMoreElements()) {
                permElem = (Permission)permEn.nextElement();
                rowText = new StringBuffer(String.valueOf(rowText)).append(permElem.toString())
                                    .append("<br>").toString();
              }
              // Each entry adds a nested row: a 200-wide principal cell and the permission text.
              permissions
              .addElement(new TableRowElement()
                    .addElement(new TableDataElement(new FontElement(
                       new StringBuffer(String.valueOf(entry.getPrincipal().getName()))
                         .append((isGroup?" (Group)":" (User) ")).toString()).setFontFace("Helvetica"))
                       .setBgColor("#CCA5C6").setVAlign(AlignType.top).setWidth("200"))
                    .addElement(new FontElement(rowText).setFontFace("Helvetica")));
            }
            tr.addElement(new TableDataElement(new FontElement(a.getName()).setFontFace("Helvetica"))
                          .setVAlign(AlignType.top).setBgColor("#FFAD40"))
                 .addElement(new TableDataElement(permissions)
                    .setVAlign(AlignType.top).setBgColor("#CCA5C6"));

          } catch (NoSuchElementException ibipi) { ; }
          // If an enumeration runs out early, the NoSuchElementException is swallowed and the row
          // is still added as far as it was built, which may leave it empty.
          aclTable.addElement(tr);
        }
      en = null;
      // users
      TableElement userTable = new TableElement().setCellPadding(2).setWidth("100%")
                 .setBorder(1);
      // Header row for the user list; users follow one per row in the order the realm returns
      // them.
      userTable.addElement(new TableRowElement()
                   .addElement(new FontElement("Username")
                     .setFontFace("Helvetica")
                     .asBoldElement()).setBgColor("#FFF0C7")
                     .setVAlign(AlignType.top));
      en = lr.getUsers();
      if (en != null) {
        while(en.hasMoreElements()) {
          String name = en.nextElement().toString();
          // Users named "RMI loopback" are skipped.
          if (!name.equals("RMI loopback"))
            userTable.addElement(new TableRowElement(
               new TableDataElement(new FontElement(name)
                                      .setFontFace("Helvetica"))
            .setBgColor("#FFF0C7").setVAlign(AlignType.top)));
        }
        en = null;
      }

    // groups
      TableElement groupTable = new TableElement().setCellPadding(2).setWidth("100%")
                .setBorder(1);
      groupTable.addElement(new TableRowElement()
        .addElement(new TableHeadingElement(new FontElement("Group")
                       .setFontFace("Helvetica"))
                       .setBgColor("#EEEEEE").setVAlign(AlignType.top))
        .addElement(new TableHeadingElement(new FontElement("User")
                         .setFontFace("Helvetica"))
        .setBgColor("#EEEEEE").setVAlign(AlignType.top))
                     );
      // Each group yields one row per member, repeating the group name, so a group with three
      // members gives three rows and an empty group none; members that are themselves groups get "
      // Subgroup" appended.
      en = lr.getGroups();
      if (en != null) {
        while(en.hasMoreElements()) {
          Group g =  (Group) en.nextElement();
          Enumeration en2 = g.members();
            while (en2.hasMoreElements()) {
              Principal p = (Principal) en2.nextElement();
              // Members named "RMI loopback" are skipped, as in the user list.
              if (!p.getName().equals("RMI loopback"))
                groupTable.addElement(new TableRowElement()
                   .addElement(new TableDataElement(new FontElement(g.getName())
                         .setFontFace("Helvetica"))
                     .setBgColor("#EEEEEE").setVAlign(AlignType.top))
                         .addElement(new TableDataElement(new FontElement(
                                new StringBuffer(String.valueOf(p.getName())).append((p instanceof Group?" Subgroup":"")).toString())
                              .setFontFace("Helvetica"))
                    .setBgColor("#EEEEEE").setVAlign(AlignType.top)
                         ));
              }
            }
        en = null;
      }

    // layout table
      TableElement layout = new TableElement().setCellSpacing(5).setBorder(0)
          .setWidth("100%");
      // The first layout row holds the Users and Groups headings, the second the two tables, each
      // aligned to the top.
      layout.addElement(new TableRowElement()
          .addElement(new TableDataElement(new HeadingElement(
                      new FontElement("Users")
                      .setFontFace("Helvetica"), 4))
                            .setWidth("50%"))
          .addElement(new TableDataElement(new HeadingElement(
                                   new FontElement("Groups")
                                   .setFontFace("Helvetica"), 4))
                                   .setWidth("50%"))
                        )
        .addElement(new TableRowElement()
        .addElement(new TableDataElement(userTable).setVAlign(AlignType.top))
        .addElement(new TableDataElement(groupTable).setVAlign(AlignType.top))
                         );
      // Body order: realm heading with its name and class, the ACL heading and table, the users
      // and groups layout, then the realm help link.
      sp.getBody()
        .addElement(new HeadingElement(new StringBuffer("For realm ")
              .append(realmName)
              .append(" (realm class ")
              .append(realmClass)
              .append(")").toString(), 3))
        .addElement(new HeadingElement("ACLs", 4))
        .addElement(MarkupElement.BeginParagraph)
        .addElement(aclTable)
        .addElement(MarkupElement.BeginParagraph)
        .addElement(layout)
        .addElement(MarkupElement.BeginParagraph)
        .addElement(new AnchorElement(AdminServlet.realmHelpURL,
                                      "Realms help", AdminServlet.helpWindow))
        .addElement(MarkupElement.BeginParagraph);
    } catch (Exception e) { try { showException(e, resp.getOutputStream()); }
                    catch (IOException nope) { ; }
     }
    // true is returned whether the page was built, stopped at the cast or interrupted by a shown
    // exception.
    return true;
  }

}
