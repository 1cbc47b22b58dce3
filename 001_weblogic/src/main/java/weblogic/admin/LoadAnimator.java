/*
 * Shows a button whose image animates while any managed-object load is running. When the button is
 * clicked and exactly one load is running, it asks that load's loader to stop. Load events record
 * each node with its loader in myNodesInProcess; the button is enabled on the first entry and
 * disabled, with the still image, once the map is empty. The map also serves as the lock for these
 * updates.
 */
package weblogic.admin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import weblogic.ui.def.ImageDef;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.jfc.JfcImage;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.model.I18nStringDef;

class LoadAnimator extends JfcButton implements LoadListener,
                                                ActionListener
{
  private static final boolean debug = false;

  private UnsyncHashtable myNodesInProcess = new UnsyncHashtable(4);
  private ImageDef        myStillImage;
  private ImageDef        myAnimatedImage;
  
  // ---------------------------------------------------------------------------
  
  public LoadAnimator () {
    myStillImage    = JfcImage.createImage(
      LoadAnimator.class.getResource("/weblogic/admin/images/t3ServerLoadingMO.gif"), (I18nStringDef) null);
    myAnimatedImage = JfcImage.createImage(
      LoadAnimator.class.getResource("/weblogic/admin/images/t3ServerLoadingAnimated.gif"), (I18nStringDef) null);

    setActionCommand("StopMOLoading");
    addActionListener( this );
  }
    
  // ---------------------------------------------------------------------------
  
  public void startedLoading (LoadEvent evnt) {
    ManagedObjectNode node = evnt.getNode();

    synchronized (myNodesInProcess)
    {
      // A second start for the same node only replaces its entry, so a single finish removes it.
      myNodesInProcess.put(node, evnt.getSource());
      if (myNodesInProcess.size() == 1)  // we weren't previously animating
      {
        setEnabled(true);
        setImage(myAnimatedImage);
      }
    }
  }

  // ---------------------------------------------------------------------------
  
  public void finishedLoading (LoadEvent evnt) {
    ManagedObjectNode node = evnt.getNode();

    synchronized (myNodesInProcess)
    {
      myNodesInProcess.remove(node);
      if (myNodesInProcess.size() == 0) // all done
      {
        setImage(myStillImage);
        setEnabled(false);
      }
    }
  }

  // ---------------------------------------------------------------------------
  public void actionPerformed(ActionEvent evnt)
  {
    String command = evnt.getActionCommand();

    if ( command.equals("StopMOLoading"))
    {
      synchronized ( myNodesInProcess )
      {
        // With two or more loads running, the click does nothing; the single key is the node, and
        // its value is the loader that started it.
        if ( myNodesInProcess.size() == 1 )
        {
          ManagedObjectNode key = (ManagedObjectNode)myNodesInProcess.keys().nextElement();
          // The event source is a ManagedObjectLoader, as LoadEvent's constructor requires.
          ManagedObjectLoader loader = (ManagedObjectLoader)myNodesInProcess.get(key);
          loader.stopLoading(key);
        }
      }
    }
  }
  
}
