/*
 * Stand-in for a Cisco IOS router or a Unix host reachable over Telnet or a serial console,
 * written because no such device can be had here. The CLI Configuration Application and the
 * CLI Browser talk to it as they would to the real device: it keeps a running configuration in
 * memory and prints IOS-like show output from it, or (--shell) runs each line with /bin/sh.
 */
package stubs;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A small IOS router (default) or Unix shell (--shell), served over Telnet on 127.0.0.1 or over
 * stdin/stdout (--stdio, for a serial line made with socat).
 * <pre>java stubs.DeviceStandIn [--port N] [--user U --password P] [--enable-password E] [--shell] [--stdio]</pre>
 */
public class DeviceStandIn
{
    private static final int IAC = 255, SB = 250, SE = 240, WILL = 251, DONT = 254;
    private static final int PAGE = 24;
    private static final String MORE = " --More-- ", ERASE = "\b\b\b\b\b\b\b\b\b\b          \b\b\b\b\b\b\b\b\b\b";
    /** Settings a new line replaces rather than adds to. */
    private static final String[] SINGLE = {"ip address ", "encapsulation ", "snmp-server contact ",
        "ip ftp source-interface ", "ip telnet source-interface "};

    private int port = 2323;
    private String user, password, enablePassword;
    private boolean shell, stdio;

    // the running configuration, shared by all sessions of one device
    private volatile String hostname = "Router";
    private final List<String> globalLines = new ArrayList<String>();
    private final Map<String, List<String>> interfaces = new LinkedHashMap<String, List<String>>();
    private final long startTime = System.currentTimeMillis();

    private DeviceStandIn(String[] args)
    {
        for (int i = 0; i < args.length; i++)
        {
            String a = args[i];
            if (a.equals("--port")) port = Integer.parseInt(args[++i]);
            else if (a.equals("--user")) user = args[++i];
            else if (a.equals("--password")) password = args[++i];
            else if (a.equals("--enable-password")) enablePassword = args[++i];
            else if (a.equals("--shell")) shell = true;
            else if (a.equals("--stdio")) stdio = true;
            else throw new IllegalArgumentException("unknown option " + a);
        }
        for (String name : new String[] {"Ethernet0", "Serial0", "Serial1"})
        {
            interfaces.put(name, new ArrayList<String>());
        }
    }

    /** Starts a device listening on 127.0.0.1 on a daemon thread; returns the bound port. */
    public static int start(String[] args)
    {
        return new DeviceStandIn(args).listen();
    }

    public static void main(String[] args) throws Exception
    {
        DeviceStandIn device = new DeviceStandIn(args);
        if (device.stdio)
        {
            device.new Session(System.in, System.out).run();
            return;
        }
        System.out.println("DeviceStandIn listening on 127.0.0.1:" + device.listen());
        Thread.currentThread().join();
    }

    private int listen()
    {
        final ServerSocket server;
        try
        {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        daemon(() ->
        {
            while (true)
            {
                try
                {
                    Socket socket = server.accept();
                    daemon(() -> serve(socket));
                }
                catch (IOException e)
                {
                    return;
                }
            }
        });
        return server.getLocalPort();
    }

    private void serve(Socket socket)
    {
        try (Socket s = socket)
        {
            new Session(s.getInputStream(), s.getOutputStream()).run();
        }
        catch (IOException e)
        {
            // the client went away
        }
    }

    private static void daemon(Runnable r)
    {
        Thread t = new Thread(r, "DeviceStandIn");
        t.setDaemon(true);
        t.start();
    }

    /** One conversation with a client. */
    private class Session
    {
        private final InputStream in;
        private final OutputStream out;
        private boolean afterCR;    // a '\n' or '\0' right after '\r' is part of the same line end
        private boolean enabled;
        private String mode = "";   // "", "(config)" or "(config-if)"
        private String ifc;         // the interface configured in (config-if)

        Session(InputStream in, OutputStream out)
        {
            this.in = in;
            this.out = new BufferedOutputStream(out);
        }

        void run() throws IOException
        {
            if (shell)
            {
                if (login("login: ", "Login incorrect"))
                {
                    shell();
                }
            }
            else
            {
                if (user != null || password != null)
                {
                    print("\r\nUser Access Verification\r\n\r\n");
                }
                if (login("Username: ", "% Login invalid"))
                {
                    ios();
                }
            }
            out.flush();
        }

        /** Asks for the name and password given on the command line; 3 tries. */
        private boolean login(String userPrompt, String failure) throws IOException
        {
            if (user == null && password == null)
            {
                return true;
            }
            for (int tries = 0; tries < 3; tries++)
            {
                String name = null, pass = null;
                if (user != null)
                {
                    print(userPrompt);
                    if ((name = readLine()) == null) return false;
                    // The name is echoed only once the whole line has been read, while a router
                    // echoes each key as it is typed.
                    print(name + "\r\n");
                }
                if (password != null)
                {
                    print("Password: ");
                    if ((pass = readLine()) == null) return false;
                    print("\r\n");
                }
                if ((user == null || user.equals(name)) && (password == null || password.equals(pass)))
                {
                    return true;
                }
                print(failure + "\r\n\r\n");
            }
            return false;
        }

        private void shell() throws IOException
        {
            while (true)
            {
                print("$ ");
                String line = readLine();
                if (line == null) return;
                print(line + "\r\n");
                if (line.trim().equals("exit")) return;
                if (line.trim().length() == 0) continue;
                Process p = new ProcessBuilder("/bin/sh", "-c", line).redirectErrorStream(true).start();
                p.getOutputStream().close();
                String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
                print(text.replace("\r\n", "\n").replace("\n", "\r\n"));
            }
        }

        private String prompt()
        {
            return hostname + mode + (enabled ? "#" : ">");
        }

        private void ios() throws IOException
        {
            while (true)
            {
                print(prompt());
                String line = readLine();
                if (line == null) return;
                print(line + "\r\n");
                line = line.trim();
                if (line.length() > 0 && !(mode.length() == 0 ? exec(line) : configure(line))) return;
            }
        }

        /** Runs an exec-level command; false closes the connection. */
        private boolean exec(String line) throws IOException
        {
            String[] w = line.split("\\s+");
            if (matches(w, "enable"))
            {
                if (!enabled && enablePassword != null)
                {
                    print("Password: ");
                    String p = readLine();
                    print("\r\n");
                    if (!enablePassword.equals(p))
                    {
                        print("% Bad secrets\r\n\r\n");
                        return true;
                    }
                }
                enabled = true;
            }
            else if (matches(w, "exit") || matches(w, "logout") || matches(w, "quit"))
            {
                return false;
            }
            else if (matches(w, "disable"))
            {
                enabled = false;
            }
            else if (enabled && matches(w, "configure terminal"))
            {
                mode = "(config)";
                print("Enter configuration commands, one per line.  End with CNTL/Z.\r\n");
            }
            else if (w.length > 1 && prefix(w[0], "show"))
            {
                show(line, w);
            }
            else
            {
                invalid();
            }
            return true;
        }

        private boolean configure(String line) throws IOException
        {
            String[] w = line.split("\\s+");
            if (matches(w, "end"))
            {
                mode = "";
            }
            else if (matches(w, "exit"))
            {
                mode = mode.equals("(config-if)") ? "(config)" : "";
            }
            else if (w.length > 1 && prefix(w[0], "interface"))
            {
                ifc = addInterface(line.substring(w[0].length()).trim());
                mode = "(config-if)";
            }
            else if (w.length == 2 && prefix(w[0], "hostname"))
            {
                hostname = w[1];
            }
            else if (line.equals("no hostname"))
            {
                hostname = "Router";
            }
            else if (prefix(w[0], "show"))
            {
                invalid();
            }
            else
            {
                // Any configuration line that matches no handled command is stored without
                // checking, so a line a router would reject with an error is kept here and appears
                // in the running configuration.
                keep(mode.equals("(config-if)") ? ifc : null, line);
            }
            return true;
        }

        private void show(String line, String[] w) throws IOException
        {
            String what = line.substring(w[0].length()).trim();
            String[] rest = what.split("\\s+");
            List<String> lines;
            if (matches(rest, "running-config")) lines = runningConfig();
            else if (matches(rest, "interfaces")) lines = showInterfaces();
            else if (matches(rest, "access-lists")) lines = showAccessLists();
            else if (matches(rest, "ip nat translations")) lines = showNatTranslations();
            else if (matches(rest, "ip nat statistics")) lines = showNatStatistics();
            else if (matches(rest, "version")) lines = showVersion();
            else
            {
                invalid();
                return;
            }
            // a space shows the next page, a line end one more line, any other key ends the listing
            int pauseAt = PAGE;
            for (int i = 0; i < lines.size(); i++)
            {
                if (i == pauseAt)
                {
                    print(MORE);
                    int key = next();
                    print(ERASE);
                    if (key == ' ') pauseAt = i + PAGE;
                    else if (key == '\r' || key == '\n') pauseAt = i + 1;
                    else return;
                }
                print(lines.get(i) + "\r\n");
            }
        }

        private void invalid() throws IOException
        {
            // The caret always sits in the first column after the prompt, while a router points it
            // at the word it could not parse.
            print(" ".repeat(prompt().length()) + "^\r\n% Invalid input detected at '^' marker.\r\n\r\n");
        }

        private void print(String s) throws IOException
        {
            out.write(s.getBytes(StandardCharsets.ISO_8859_1));
        }

        /** Reads a line; null at the end of the input. */
        private String readLine() throws IOException
        {
            StringBuilder sb = new StringBuilder();
            while (true)
            {
                int b = next();
                if (b == -1) return sb.length() > 0 ? sb.toString() : null;
                if (b == '\r' || b == '\n') return sb.toString();
                if (b == 3) sb.setLength(0);                                  // ^C drops the line
                else if (b == 8 || b == 127) sb.setLength(Math.max(0, sb.length() - 1)); // backspace
                else sb.append((char) b);
            }
        }

        /** Reads a byte of data, skipping Telnet commands and the second byte of "\r\n" / "\r\0". */
        private int next() throws IOException
        {
            out.flush();
            while (true)
            {
                int b = in.read();
                // Telnet option commands are read and dropped without any reply, so no option is
                // ever agreed, while a Telnet server answers WILL and DO requests.
                while (b == IAC)
                {
                    int cmd = in.read();
                    if (cmd == IAC) break;                      // an escaped 255 data byte
                    if (cmd >= WILL && cmd <= DONT) in.read();  // the option
                    if (cmd == SB)
                    {
                        while ((b = in.read()) != -1 && !(b == IAC && in.read() == SE))
                        {
                            // skip the subnegotiation
                        }
                    }
                    b = cmd == -1 ? -1 : in.read();
                }
                boolean skip = afterCR && (b == '\n' || b == 0);
                afterCR = b == '\r';
                if (!skip) return b;
            }
        }
    }

    /** True when each word is a prefix of the command's word at the same place ("conf t"). */
    private static boolean matches(String[] words, String command)
    {
        String[] c = command.split(" ");
        if (words.length != c.length) return false;
        for (int i = 0; i < c.length; i++)
        {
            if (!prefix(words[i], c[i])) return false;
        }
        return true;
    }

    private static boolean prefix(String word, String keyword)
    {
        return word.length() > 0 && keyword.regionMatches(true, 0, word, 0, word.length());
    }

    /** "Ethernet 0", "ethernet0", "EtherNet 0" -> "Ethernet0". */
    private synchronized String addInterface(String spec)
    {
        String s = spec.replace(" ", "");
        int i = 0;
        while (i < s.length() && Character.isLetter(s.charAt(i))) i++;
        String name = s;
        for (String type : new String[] {"Ethernet", "FastEthernet", "GigabitEthernet", "Serial", "Loopback"})
        {
            if (i > 0 && prefix(s.substring(0, i), type))
            {
                name = type + s.substring(i);
                break;
            }
        }
        if (!interfaces.containsKey(name))
        {
            interfaces.put(name, new ArrayList<String>());
        }
        return name;
    }

    /**
     * Keeps a configuration line (under the interface, or global when ifc is null). "no X" removes
     * the kept lines X (and "X ..."), or is kept when there is none; a line replaces its own
     * "no" form and the earlier value of a single setting.
     */
    private synchronized void keep(String ifc, String line)
    {
        List<String> lines = ifc == null ? globalLines : interfaces.get(ifc);
        boolean negate = line.startsWith("no ");
        boolean cancelled = false;
        int at = -1;
        for (int i = lines.size() - 1; i >= 0; i--)
        {
            String old = lines.get(i);
            boolean same = old.equals(line);
            if (same || (negate ? covers(line.substring(3).trim(), old)
                : old.startsWith("no ") && covers(old.substring(3), line) || sameSetting(old, line)))
            {
                lines.remove(i);
                cancelled |= negate && !same;
                at = i;
            }
        }
        if (!cancelled)
        {
            lines.add(at < 0 || negate ? lines.size() : at, line);
        }
    }

    private static boolean covers(String what, String line)
    {
        return line.equals(what) || line.startsWith(what + " ");
    }

    private static boolean sameSetting(String old, String line)
    {
        for (String s : SINGLE)
        {
            if (old.startsWith(s) && line.startsWith(s) && !old.endsWith(" secondary") && !line.endsWith(" secondary"))
            {
                return true;
            }
        }
        return false;
    }

    private synchronized List<String> runningConfig()
    {
        List<String> body = new ArrayList<String>();
        body.add("!");
        body.add("version 12.2");
        body.add("!");
        body.add("hostname " + hostname);
        body.add("!");
        if (enablePassword != null)
        {
            body.add("enable password " + enablePassword);
            body.add("!");
        }
        for (Map.Entry<String, List<String>> e : interfaces.entrySet())
        {
            body.add("interface " + e.getKey());
            if (e.getValue().stream().noneMatch(l -> l.startsWith("ip address ")))
            {
                body.add(" no ip address");
            }
            for (String l : e.getValue())
            {
                body.add(" " + l);
            }
            body.add("!");
        }
        body.addAll(globalLines);
        body.add("!");
        body.add("end");
        int bytes = 0;
        for (String l : body)
        {
            bytes += l.length() + 1;
        }
        List<String> out = new ArrayList<String>();
        out.add("Building configuration...");
        out.add("");
        out.add("Current configuration : " + bytes + " bytes");
        out.addAll(body);
        out.add("");
        return out;
    }

    private synchronized List<String> showInterfaces()
    {
        List<String> out = new ArrayList<String>();
        for (Map.Entry<String, List<String>> e : interfaces.entrySet())
        {
            boolean serial = e.getKey().startsWith("Serial");
            boolean down = e.getValue().contains("shutdown");
            String encapsulation = serial ? "HDLC" : "ARPA";
            // An interface is up unless its lines contain "shutdown". Line protocol is never down
            // for any other reason.
            out.add(e.getKey() + " is " + (down ? "administratively down" : "up") + ", line protocol is " + (down ? "down" : "up"));
            out.add("  Hardware is " + (serial ? "HD64570" : "Lance"));
            for (String l : e.getValue())
            {
                String[] w = l.split("\\s+");
                if (l.startsWith("ip address ") && w.length >= 4)
                {
                    long mask = ip(w[3]);
                    out.add("  " + (l.endsWith(" secondary") ? "Secondary address " : "Internet address is ") + w[2] + "/"
                        + (mask < 0 ? w[3] : String.valueOf(Long.bitCount(mask))));
                }
                else if (l.startsWith("encapsulation ") && w.length > 1)
                {
                    encapsulation = w[1].toUpperCase();
                }
            }
            // MTU, bandwidth and delay depend only on whether the interface is serial. Kept "mtu"
            // or "bandwidth" lines never change this output.
            out.add("  MTU 1500 bytes, BW " + (serial ? "1544" : "10000") + " Kbit, DLY " + (serial ? "20000" : "1000") + " usec");
            out.add("  Encapsulation " + encapsulation + ", loopback not set");
        }
        return out;
    }

    private synchronized List<String> showAccessLists()
    {
        Map<Integer, List<String>> lists = new TreeMap<Integer, List<String>>();
        for (String l : globalLines)
        {
            String[] w = l.split("\\s+", 3);
            if (w[0].equals("access-list") && w.length == 3 && w[1].matches("\\d+"))
            {
                lists.computeIfAbsent(Integer.valueOf(w[1]), k -> new ArrayList<String>()).add(w[2]);
            }
        }
        List<String> out = new ArrayList<String>();
        for (Map.Entry<Integer, List<String>> e : lists.entrySet())
        {
            int n = e.getKey();
            out.add((n < 100 || n >= 1300 && n < 2000 ? "Standard" : "Extended") + " IP access list " + n);
            for (String rule : e.getValue())
            {
                out.add("    " + rule);
            }
        }
        return out;
    }

    private synchronized List<String> showNatTranslations()
    {
        String format = "%-4s%-20s%-20s%-20s%s";
        List<String> out = new ArrayList<String>();
        for (String[] w : globalWords("ip nat inside source static "))
        {
            if (w.length == 7)
            {
                out.add(String.format(format, "---", w[6], w[5], "---", "---"));
            }
        }
        if (!out.isEmpty())
        {
            out.add(0, String.format(format, "Pro", "Inside global", "Inside local", "Outside local", "Outside global"));
        }
        return out;
    }

    private synchronized List<String> showNatStatistics()
    {
        List<String> inside = new ArrayList<String>(), outside = new ArrayList<String>();
        for (Map.Entry<String, List<String>> e : interfaces.entrySet())
        {
            if (e.getValue().contains("ip nat inside")) inside.add(e.getKey());
            if (e.getValue().contains("ip nat outside")) outside.add(e.getKey());
        }
        int statics = globalWords("ip nat inside source static ").size();
        List<String> out = new ArrayList<String>();
        // Only static translations are counted, and the dynamic and extended counts are always 0.
        out.add("Total active translations: " + statics + " (" + statics + " static, 0 dynamic; 0 extended)");
        out.add("Outside interfaces:");
        out.add("  " + String.join(", ", outside));
        out.add("Inside interfaces:");
        out.add("  " + String.join(", ", inside));
        // Hits, misses and expired translations are always 0 here, since no traffic passes.
        out.add("Hits: 0  Misses: 0");
        out.add("Expired translations: 0");
        out.add("Dynamic mappings:");
        List<String[]> pools = globalWords("ip nat pool ");
        for (String[] w : globalWords("ip nat inside source list "))
        {
            if (w.length < 8) continue;
            out.add("-- Inside Source");
            out.add("access-list " + w[5] + " pool " + w[7] + " refcount 0");
            for (String[] p : pools)
            {
                if (p.length >= 8 && p[3].equals(w[7]))
                {
                    out.add(" pool " + p[3] + ": " + p[6] + " " + p[7]);
                    out.add("\tstart " + p[4] + " end " + p[5]);
                    out.add("\ttype generic, total addresses " + (ip(p[5]) - ip(p[4]) + 1) + ", allocated 0 (0%), misses 0");
                }
            }
        }
        return out;
    }

    private synchronized List<String> showVersion()
    {
        int ethernets = 0, serials = 0;
        for (String name : interfaces.keySet())
        {
            if (name.contains("Ethernet")) ethernets++;
            if (name.startsWith("Serial")) serials++;
        }
        List<String> out = new ArrayList<String>();
        // The banner, memory sizes, image file and configuration register are fixed text. Only the
        // hostname, uptime and interface counts come from the device's state.
        out.add("Cisco Internetwork Operating System Software ");
        out.add("IOS (tm) 2500 Software (C2500-IS-L), Version 12.2(1), RELEASE SOFTWARE (fc1)");
        out.add("Copyright (c) 1986-2001 by cisco Systems, Inc. (DeviceStandIn)");
        out.add("");
        // Uptime is always whole minutes, e.g. 125 for two hours and five minutes, where a router
        // would show hours and days.
        out.add(hostname + " uptime is " + (System.currentTimeMillis() - startTime) / 60000 + " minutes");
        out.add("System image file is \"flash:c2500-is-l.122-1\"");
        out.add("");
        out.add("cisco 2500 (68030) processor (revision L) with 14336K/2048K bytes of memory.");
        out.add(ethernets + " Ethernet/IEEE 802.3 interface(s)");
        out.add(serials + " Serial network interface(s)");
        out.add("32K bytes of non-volatile configuration memory.");
        out.add("");
        out.add("Configuration register is 0x2102");
        return out;
    }

    /** The words of the global lines that start with the given text. */
    private List<String[]> globalWords(String start)
    {
        List<String[]> out = new ArrayList<String[]>();
        for (String l : globalLines)
        {
            if (l.startsWith(start))
            {
                out.add(l.split("\\s+"));
            }
        }
        return out;
    }

    /** A dotted IPv4 address as a number; -1 when it is none. */
    private static long ip(String dotted)
    {
        String[] parts = dotted.split("\\.");
        long v = 0;
        try
        {
            for (String part : parts)
            {
                v = v * 256 + Integer.parseInt(part);
            }
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
        return parts.length == 4 ? v : -1;
    }
}
