/*
 * Client that looks up MultiHelloServer0 through MultiHelloServer9 under the given URL and runs
 * ten passes on each, printing one reply per pass.
 */
package examples.rmi.multihello;

import weblogic.rmi.Naming;

public class sayHello {
  public static void main(String[] args) throws Exception {
    for (int i=0; i<10; i++)
    {
  		if (args.length != 1) {
  			System.out.println("Usage: java examples.rmi.multihello.sayHello WebLogicURL");
  			return;
  		}

	      Hello hello = (Hello) Naming.lookup(args[0] + "/MultiHelloServer" + i);

		for (int j = 0; j < 10; j++) {
        hello.sayHello();
  			System.out.println(hello.sayHello() + " " + j);
		}
    }
  }
}
