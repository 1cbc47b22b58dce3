/*
 * Load-tests a URL from several threads, each built on itertest and running doTest for a given
 * number of iterations. doTest fetches the whole resource and records success or failure in static
 * counters guarded by the class lock. It then prints the average elapsed milliseconds per success
 * since start.
 */
package utils;

import java.io.BufferedInputStream;
import java.net.URL;
import java.util.Date;

import weblogic.common.ParamSetException;
import weblogic.net.http.Handler;

public class httptest extends itertest {
    static String url;
    static int threads;
    static int running;
    static int count;
    static int fail;
    static long start;
    
    httptest(int ites, int mine) throws ParamSetException {
        super(ites, mine);
    }
    
    public void doTest(int iteration) {
        
        boolean success = false;
        try {
            URL res = new URL(url);
            BufferedInputStream i;
            i = new BufferedInputStream(res.openStream());
            byte[] buf = new byte[1024];
            try {
                while((i.read(buf,0,buf.length)) != -1);
            } finally {
                i.close();
            }
            
            success = true;
        } catch(Throwable t) {
            t.printStackTrace();
        } finally {
            synchronized (httptest.class) {
                if (success) {
                    count++;
                } else {
                    fail++;
                }
            }
            
            long now = (new Date()).getTime();
            // Elapsed time since start is divided by total successes across all threads, e.g. 5000
            // ms after 50 successes gives 100.0. Before any success, count is 0 and the double
            // division prints Infinity.
            say("success/fail = "+count+"/"+fail+" speed: "+((double)(now-start))/count);
        }
    }
    

    public static void main(String[] argv) throws Exception {

        if (argv.length != 3) {
            System.out.println("Usage: java utils.httptest url #threads #iterations");
            return;
        }
		Handler.init();
        url = argv[0];
        try {
            threads = Integer.parseInt(argv[1]);
        } catch (Exception e) {
            threads = 5;
        }
        
        int ite;
        try {
            ite = Integer.parseInt(argv[2]);
        } catch (Exception e) {
            ite = 10000;
        }
 
        start = (new Date()).getTime();
        
        for(int i=0;i<threads;i++){
            new httptest(ite,i).start();
            sleep(50);
        }
    }
}
