package utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Prints this host's name and IP address, or those of the host named as the argument.
 */
public class myip {
    public static void main(String[] args) throws UnknownHostException {
        InetAddress addr = (args.length > 0 && !args[0].startsWith("-"))
            ? InetAddress.getByName(args[0]) : InetAddress.getLocalHost();
        System.out.println(addr.getHostName() + " " + addr.getHostAddress());
    }
}
