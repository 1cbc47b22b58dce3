/*
 * Builds rows for an HTML table of product versions. There is one shared heading row with Product
 * and Version columns, and one data row per index into version.labels and version.versions. Every
 * cell opens with a Helvetica font tag and carries a fixed background colour.
 */
package utils;

import weblogic.html.HtmlElement;
import weblogic.html.StringElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.html.TeletypeElement;

/**
 *  build of HTML versions table
 */
public class VersionHtml {
  /**
   *  table header 
   */
  static TableRowElement tableHeading = new TableRowElement()
    .addElement(new TableHeadingElement("<font face=\"Helvetica\">Product")
                        .setBgColor("#EEEEEE"))
    .addElement(new TableHeadingElement("<font face=\"Helvetica\">Version")
                        .setBgColor("#FFB35A"));
  /**
   * Every call returns the same static row object, so a change a caller makes to it shows up in
   * every later table.
   */
  public static HtmlElement toHtmlHeading(){
    return tableHeading;
  }

  public static HtmlElement toHtml(int i){
    // Out-of-range indexes give null instead of a row. The bound is checked against labels only,
    // so versions must be at least as long.
    if (i >= version.labels.length || i < 0) return null;
    TableRowElement e = new TableRowElement();
    // A missing version is shown as plain "No information found" text, and a present one is set in
    // teletype.
    e.addElement(new TableDataElement(new StringBuffer("<font face=\"Helvetica\">")
                                        .append(version.labels[i]).toString())
                          .setWidth("50%").setBgColor("#EEEEEE"))
     .addElement(new TableDataElement(
                          (version.versions[i] == null) ?
                                  new StringElement("<font face=\"Helvetica\">" +
                                                    "No information found") :
                                      new TeletypeElement("<font face=\"Helvetica\">"+
                                                   version.versions[i]))
                          .setWidth("50%").setBgColor("#FFB35A"));
    return e;
  }
}
