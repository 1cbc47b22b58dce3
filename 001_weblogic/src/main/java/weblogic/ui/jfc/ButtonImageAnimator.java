package weblogic.ui.jfc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ImageDef;
import weblogic.utils.model.I18nStringDef;

/**
 * Cycles a button through images on a Swing timer and shows a still image when stopped. The button
 * must be a JfcButton, since every image change casts to it.
 */
public class ButtonImageAnimator implements ActionListener 
{
    private static final boolean debug = false;
    private ButtonDef myBtn;
    private Timer myTimer;
    private ImageDef [] myImages;
    private ImageDef myStillImage;
    private int myNext;

    //
    // myBtn:    Button for the animation
    // imgName:  Resource name of the still image used when not animating
    // imgLabel: Description given to every image
    // imgNames: Resource names of the images to display in animation sequence
    // delay:    How often to switch to the next image, in milliseconds
    //
    public ButtonImageAnimator( ButtonDef myBtn, 
				String imgName, 
				I18nStringDef imgLabel,
				String[] imgNames, 
				int delay ) 
    {
	super();
	this.myBtn = myBtn;
	// Resource names resolve relative to this class.
	myStillImage = JfcImage.createImage( ButtonImageAnimator.class.getResource(imgName),
					     imgLabel );
	int nInFrames = imgNames.length;
	myImages = new ImageDef[nInFrames];
	int imgNo;
	for( imgNo = 0; imgNo < nInFrames; ++imgNo )
	    myImages[imgNo] = JfcImage.createImage( ButtonImageAnimator.class.getResource(imgNames[imgNo]), imgLabel );
	myTimer = new Timer( delay, this );
	// start shows frame 0 itself, so the first tick shows the frame after it (frame 0 again
	// when there is only one).
	myNext = ( nInFrames > 1 ) ? 1 : 0;
    }

    public void start() 
    {
	((JfcButton)(myBtn)).setImage( myImages[0] );
	myBtn.repaint();
	myTimer.start();
    }

    public void stop() 
    {
	// Stopping keeps myNext, so a later start shows frame 0 and then continues from where the
	// cycle stopped.
	myTimer.stop();
	((JfcButton)(myBtn)).setImage( myStillImage );
    }
    
    /**
     * Runs on the Swing event thread, where javax.swing.Timer fires.
     */
    public void actionPerformed( ActionEvent e )
    {
	((JfcButton)(myBtn)).setImage( myImages[myNext] );
	myBtn.repaint();
	// increment to next image, but modulo the number of images...
	myNext = ((myNext + 1) % myImages.length);
    }
    

}
