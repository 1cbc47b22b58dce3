/*
 * Shows property tables for whichever item the DRP admin browser has selected, by switching cards
 * in a CardLayout. The cards are a blank panel, a package table and a server table, registered
 * under names from propsViewNames. setValue picks the setter from the value's type, and each
 * setter fills its table and switches to its card.
 */
package weblogic.drp.admin;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.JTableHeader;

import weblogic.osd.Pakage;

/**
**
** Shows the properties of the item (package or server or local dir)
** currently selected in the DRP admin browser
**/


public class ZACPropertySheet extends JPanel implements PublisherConstants {
  private PackagePropertiesTable packageProps;
  private ServerPropertiesTable serverProps;

  public ZACPropertySheet() {
    super(new CardLayout());

    GridBagConstraints c = new GridBagConstraints();
    c.weightx = 1;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    

    JPanel JP = new JPanel(new GridBagLayout());		// blank panel
    JP.add(new JLabel(""), c);
    // Every card uses the same constraints, with weight 1 and fill BOTH, so each table's scroll
    // pane fills its card.
    add(JP, propsViewNames[0]);

    packageProps = new PackagePropertiesTable ();
    JP = new JPanel(new GridBagLayout());
    JP.add(new JScrollPane(packageProps), c);
    // A zero minimum size lets the surrounding layout shrink the sheet below the table's preferred
    // size.
    JP.setMinimumSize(new Dimension(0,0));
    add(JP, propsViewNames[1]);

    serverProps = new ServerPropertiesTable ();
    JP = new JPanel(new GridBagLayout());
    JP.add(new JScrollPane(serverProps), c);
    JP.setMinimumSize(new Dimension(0,0));
    add(JP, propsViewNames[3]);

    setView(0);
  }


  /**
   * Field initializers run after super(new CardLayout()), so this cast gets the layout passed
   * there.
   */
  private CardLayout layout = (CardLayout)getLayout();

  /**
   * child indexes propsViewNames; each setter below uses a fixed index.
   */
  public void setView(int child) {
    layout.show(this, propsViewNames[child]);
  }
  
  public void setLocalPackage(PackageDescriptor pak) {
    packageProps.setPackage(pak);
    // A null package still goes to the table but keeps the card currently shown.
    if (pak != null) setView(1);
  }

  public void setServerPackage(Pakage pak) {
    packageProps.setPackage(pak);
    if (pak != null) setView(2);
  }
  
  public void setServer(HostItem hi) {
    serverProps.setServer(hi);
    if (hi != null) setView(3);
  }

  /**
   * Any value not matched here, including null, shows the blank card.
   */
  public void setValue(Object obj) {
    if (obj instanceof PackageDescriptor) setLocalPackage((PackageDescriptor)obj);
    else if (obj instanceof Pakage) setServerPackage((Pakage)obj);
    else if (obj instanceof HostItem) setServer((HostItem)obj);
    else setView(0);
  }

  public void setHeaderShown(boolean shown) {
    if (shown) {
      // Headers are created only when packageProps has none; hiding removes the headers from both
      // tables.
      if (packageProps.getTableHeader() == null) {
        packageProps.setTableHeader(new JTableHeader());
        serverProps.setTableHeader(new JTableHeader());
      }
    } else {
      packageProps.setTableHeader(null);
      serverProps.setTableHeader(null);
    }
  }
}
