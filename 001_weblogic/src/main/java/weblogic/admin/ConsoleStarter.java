/*
 * Startup hook that launches the console by passing its arguments to T3Cnsl.main.
 */
package weblogic.admin;

import weblogic.utils.model.StartupDef;

public class ConsoleStarter implements StartupDef
{
  public void startup( String[] args ) {
    T3Cnsl.main( args );
  }
}
