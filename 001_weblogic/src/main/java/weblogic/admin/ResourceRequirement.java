package weblogic.admin;

import weblogic.gui.SwingUtils;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.jfc.JfcFrame;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Runs the memory, JDK, JIT and Swing checks and combines them. A larger status constant means a
 * worse result, so the combined status is the largest one.
 */
public class ResourceRequirement {

    /**
     * The order OK < UNKNOWN < NOT_OK is relied on by the "status > rc" comparisons.
     */
    public static final int OK = 1;
    public static final int UNKNOWN = 2;
    public static final int NOT_OK = 3;

    private static final boolean debug = false;
    private static final int MEG = (1024*1024);
    private static final int MEM_TEST_CHUNK_SIZE = (256*1024);

    private int myMemReq = 0;
    private JDKVersion[] myValidJDKs = null;
    private String mySwingVer = null;
    private String myJDKReq = null;
    private String myJITReq = null;


    public ResourceRequirement() {
    }

    public void setMemoryRequirement(int bytes) {
    	myMemReq = bytes;
    }

    public void setJDKRequirement(JDKVersion[] validJDKs) {
    	myValidJDKs = validJDKs;
    }

    public void setSwingRequirement(String ver) {
    	mySwingVer = ver;
    }

    /**
     * Returns the worst status among the reported checks. The dialog is shown, and blocks until
     * dismissed, only when that status is NOT_OK.
     */
    public int checkRequirements() {

	// check the requirements
    	int memStatus = checkMemory();
    	// checkJDK and checkJIT fill myJDKReq and myJITReq, which the messages below read, so they
    	// must run first.
    	int jdkStatus = checkJDK();
    	int jitStatus = checkJIT();
    	int swingStatus = checkSwing();

	// set the default status of the checks
	int rc = OK;

	// if any of the checks are not ok display a message
	// containing ALL of the bad checks.
	// else, do nothing and OK will be returned.
        if(memStatus != OK || jdkStatus != OK || jitStatus != OK || swingStatus != OK) {
            I18nStringDef titleKey = I18nString.create(ConsoleI18nKey.RES_REQ_TITLE);
            JfcFrame myFrame = new JfcFrame(titleKey);
            ErrorBox errBox = new ErrorBox(myFrame, titleKey);

            // if memory is insufficient then display a suitable message
            String errorMsg = I18nString.create(ConsoleI18nKey.RES_REQ_1).getLocalizedString();
            I18nStringDef myStr;
            // Both slots are rewritten before each message is created, so one array serves all
            // four messages.
            Object[] myArgs = new Object[2];
            if(memStatus != OK && myMemReq > 0) {
        	// Whole megabytes, truncated: 3,000,000 bytes shows as 2.
        	myArgs[0] = Integer.toString(myMemReq / MEG);
        	myArgs[1] = decodeResourceStatus(memStatus);
		myStr = I18nString.create(ConsoleI18nKey.RES_REQ_MEM, myArgs);
		errorMsg += myStr.getLocalizedString();
		if(memStatus > rc) rc = memStatus;
            }

            // if jdk version is not ok then display a suitable message
            if(jdkStatus != OK && myValidJDKs != null) {
        	myArgs[0] = myJDKReq;
        	myArgs[1] = decodeResourceStatus(jdkStatus);
		myStr = I18nString.create(ConsoleI18nKey.RES_REQ_JDK, myArgs);
		errorMsg += myStr.getLocalizedString();
		if(jdkStatus > rc) rc = jdkStatus;
            }

            // if the JIT is not present or incompatible then display a message
            if(jitStatus != OK && myValidJDKs != null) {
        	myArgs[0] = myJITReq;
        	myArgs[1] = decodeResourceStatus(jitStatus);
		myStr = I18nString.create(ConsoleI18nKey.RES_REQ_JIT, myArgs);
		errorMsg += myStr.getLocalizedString();
		if(jitStatus > rc) rc = jitStatus;
            }

            // if swing is not ok then display a message
            if(swingStatus != OK) {
        	myArgs[0] = mySwingVer;
        	myArgs[1] = decodeResourceStatus(swingStatus);
		myStr = I18nString.create(ConsoleI18nKey.RES_REQ_SWING, myArgs);
		errorMsg += myStr.getLocalizedString();
		if(swingStatus > rc) rc = swingStatus;
            }

            if(rc == NOT_OK) {
        	errBox.setErrorMessage(errorMsg);
        	errBox.post(null, true);
        	errBox.waitForDismiss();
            }

        } // if any test fail

        return rc;
    }


    /* Try to allocate a chunk of memory at a time until we get an exception.
     * But our goal of testing the memory capabilities of host system is not
     * complete as we test only with 60% of memory that we are supposed to
     * test. 40% is allocated to the garbage collection.
     */
    public int checkMemory() {

	Runtime runTime = Runtime.getRuntime();
	runTime.gc();

	int status = UNKNOWN;
	if(myMemReq > 0) {

    	    // Memory in use, rounded up to whole megabytes: 1.5 MB in use counts as 2 MB.
    	    long blockMemory = runTime.totalMemory() - runTime.freeMemory();
    	    blockMemory = ((blockMemory + (long)MEG - 1)/(long)MEG) * (long)MEG;
    	    long testMemory = Math.max(0L, myMemReq - blockMemory);
    	    // With a 64 MB requirement and 10 MB in use, this is 60% of 54 MB, or 33,973,862
    	    // bytes. That makes 130 chunks of 256 KB.
    	    testMemory = testMemory * 6/10;

    	    int numChunks = (int)((testMemory + MEM_TEST_CHUNK_SIZE - 1)/MEM_TEST_CHUNK_SIZE);

	    byte[][] byteArray = new byte[numChunks][];
	    for(int i = 0; i < numChunks; i++) {
    		try {
    		    byteArray[i] = new byte[MEM_TEST_CHUNK_SIZE];
    		    // Stays UNKNOWN when no chunk is attempted.
    		    status = OK;
    		} catch (OutOfMemoryError e) {
		    status = NOT_OK;
    		    break;
    		}
	    }

	    // dereference everything and force garbage collection of the memory
	    // we allocated.  This will return some of the memory to the pool.
	    byteArray = null;
	    runTime.gc();
        } // if memory > 0

	return status;
    }

    /**
     * The first entry whose applies() is true decides, so array order matters. With no match the
     * result is UNKNOWN and myJDKReq is left as it was.
     */
    public int checkJDK() {
    	int status = UNKNOWN;
    	if(myValidJDKs != null) {
	    for(int i = 0; i < myValidJDKs.length; i++) {
		if (myValidJDKs[i].applies()) {
		    status = myValidJDKs[i].isVersionOK();
		    myJDKReq = myValidJDKs[i].getJDKVersion();
		    break;
		}
	    }
	} // if myValidJDKs != null
	return status;
    }

    public int checkJIT() {
    	int status = UNKNOWN;
    	if(myValidJDKs != null) {
	    for(int i = 0; i < myValidJDKs.length; i++) {
		if (myValidJDKs[i].applies()) {
		    status = myValidJDKs[i].isJITOK();
		    myJITReq = myValidJDKs[i].getJITVersion();
		    break;
		}
	    }
	} // if myValidJDKs != null
	return status;
    }

    public int checkSwing() {
    	int status = UNKNOWN;
    	if(mySwingVer != null) {
	    if(SwingUtils.isSwingCompatible(mySwingVer))
		status = OK;
	    else
		status = NOT_OK;
	} // if mySwingVer != null
	return status;
    }

    /**
     * Any value other than OK or UNKNOWN reads as incompatible.
     */
    private String decodeResourceStatus(int status) {
	String rc;
	if(status == OK)
	    rc = I18nString.create(ConsoleI18nKey.OK).getLocalizedString();
	else if(status == UNKNOWN)
	    rc = I18nString.create(ConsoleI18nKey.UNKNOWN).getLocalizedString();
	else
	    rc = I18nString.create(ConsoleI18nKey.INCOMPATIBLE).getLocalizedString();
	return rc;
    }

}
