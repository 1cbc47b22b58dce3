/*
 * Builds an AWT dialog that stacks three rows, a label with this machine's IPv4-style address, a
 * read-only text area listing each product returned by ProductSet, and an OK button. The
 * constructor does all layout and fills the text area once, so later license changes are not
 * shown. show() centres the dialog over its parent before displaying it, and handleEvent hides it
 * when the window is closed or OK is pressed.
 */
package utils;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.net.InetAddress;
import java.util.Enumeration;

import weblogic.common.internal.Product;
import weblogic.common.internal.ProductSet;
import weblogic.utils.StringUtils;

/**
* Dialog box showing the licensed products.
*/
class LicenseDialog extends Dialog
{
    Label label1;
    Button okButton;

    void okButton_Clicked(Event event)
    {
        hide();
    }

    public LicenseDialog(Frame parent, boolean modal)
    {
        super(parent, modal);

        addNotify();

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        GridBagConstraints gbc = new GridBagConstraints();

        // One constraints object is reused for every row; GridBagLayout.setConstraints stores a
        // copy, so changing weighty later does not affect rows already added.
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        // REMAINDER puts every component on its own full-width row.
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        resize(640, 480);
        setTitle("WebLogic License Information");

        try {
            char[] chars =
                StringUtils.bytes2chars(InetAddress.getLocalHost().getAddress());

            // One char for each byte of the address, so four chars give the four dotted parts.
            Component ipLabel = new Label("This machines IP address: "
                 + (int) chars[0] + "." + (int) chars[1] + "."
                 + (int) chars[2] + "." + (int) chars[3]);

            ipLabel.setFont(new Font("Helvetica", Font.BOLD, 20));
            gbc.weighty =1.0;
            gbl.setConstraints(ipLabel, gbc);
            add(ipLabel);

        } catch (Exception e) {
            e.printStackTrace();
        }

        TextArea ta = new TextArea();
        ta.setEditable(false);
        // Weight 20 against 1 for the other rows gives the text area nearly all spare vertical
        // space.
        gbc.weighty = 20.0;
        gbl.setConstraints(ta, gbc);
        ta.setFont(new Font("Courier", Font.PLAIN, 14));
        add(ta);

        // Button okButton
        okButton = new Button("OK");
        gbc.weighty = 1.0;
        gbl.setConstraints(okButton, gbc);
        add(okButton);

        // This replaces the title set above, and the three-argument constructor replaces it again.
        setTitle("WebLogic Licensed Products");
        setResizable(false);

        ProductSet set = new ProductSet();
        Enumeration e = set.getAllProducts();
        while (e.hasMoreElements()) {
            Product p = (Product) e.nextElement();

            String name = p.getName();
            String ip = p.getIPAddress();
            String expiration = p.getExpiration();
            int unitsInt = p.getUnits();
            // A unit count of -1 is shown as "unlimited", while 5 is shown as "5".
            String units = (unitsInt == -1 ? "unlimited" : String.valueOf(unitsInt));
            String key = p.getKey();
            String version = p.getVersion();

            ta.appendText("Product Name:            " + name + "\n");
            ta.appendText("Product Version:         " + version + "\n");
            ta.appendText("Licensed IP Address(es): " + ip + "\n");
            ta.appendText("Expiration:              " + expiration + "\n");
            ta.appendText("Units:                   " + units + "\n");
            ta.appendText("Unique License Key:      " + key + "\n\n");
        }
    }

    public LicenseDialog(Frame parent, String title, boolean modal)
    {
	this(parent, modal);
	setTitle(title);
    }

    public void show()
    {
        Rectangle bounds = getParent().bounds();
        Rectangle abounds = bounds();

        // For a parent at x=100 with width 1000 and this 640-wide dialog, x becomes 100 + 360/2 =
        // 280.
        move(bounds.x + (bounds.width - abounds.width) / 2,
             bounds.y + (bounds.height - abounds.height)/2);
        super.show();
    }

    public boolean handleEvent(Event event)
    {
        // Closing the window is consumed here and not passed to the superclass.
        if (event.id == Event.WINDOW_DESTROY) {
            hide();

            return true;
        }

        // After OK hides the dialog, the event still falls through to the superclass handler.
        if (event.target == okButton && event.id == Event.ACTION_EVENT)
        {
            okButton_Clicked(event);
        }

        return super.handleEvent(event);
    }
}
