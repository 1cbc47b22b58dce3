/*
 * Stand-in for com.adventnet.utils.agent.AgentParamOptions of the AdventNet SNMP agent API:
 * the agent's command-line options: -p port, -v v1|v2c, -d debug level.
 */
package com.adventnet.utils.agent;

public class AgentParamOptions {

  private int port = 161;
  private int version = 0;
  private int debugLevel = 0;

  public AgentParamOptions() { }

  public AgentParamOptions(String[] args) {
    for (int i = 0; args != null && i + 1 < args.length; i++) {
      if (args[i].equals("-p")) port = Integer.parseInt(args[++i]);
      else if (args[i].equals("-v")) version = args[++i].equalsIgnoreCase("v1") ? 0 : 1;
      else if (args[i].equals("-d")) debugLevel = Integer.parseInt(args[++i]);
    }
  }

  public int getPort() { return port; }
  public int getVersion() { return version; }
  public int getDebugLevel() { return debugLevel; }
}
