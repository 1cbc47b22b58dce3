/*
 * Abstract worker thread for repeated tests: a subclass supplies doTest, and run calls it once per
 * iteration for ites iterations.
 */
package utils;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;

public abstract class itertest extends Thread {
    static String url;
    static int threads;
    static int running;
    static int count;
    static int fail;
    static int sleep;
    int ites;
    int mine;
 
    ParamSet ps = new ParamSet();

    
    itertest(int ites, int mine) throws ParamSetException { 
        super();
        this.ites = ites;
        this.mine = mine;
        ps.setParam("client", mine);
    }

    public void say(String s) {
        System.out.println("("+mine+"/"+running+"): " +s);
    }
    
    public abstract void doTest(int iteration);
    
    public void run() {
        try {
            // Staggers starts by client number, e.g. mine 3 with threads 50 waits 1000*3*(1+2) =
            // 9000 ms. An interrupt just ends the wait early.
            sleep(1000*mine*(1+threads/25));
        } catch (InterruptedException e) {
        }
        say("Starting...");
        running++;
        for(int i=0; i<ites;i++) {
            doTest(i);
        }
        say("...Finished");
    }
}
