// Stand-in for a Minecraft server's start, not the real one: loads the plug-in jar named by the
// argument, then takes typed lines from standard input until it ends (see README.md).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Objects;

public class Main {
    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out::println);
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Main.class.getClassLoader());
        server.load(loader, new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].startsWith("/")) {
                    server.dispatch(server.console, line);
                } else if (words[0].equals("join")) {
                    server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
                } else if (words[0].equals("quit")) {
                    server.quit(words[1]);
                } else if (words[0].equals("look")) {
                    System.out.println(Objects.requireNonNull(server.getPlayer(words[1])));
                } else if (words[0].equals("world")) {
                    System.out.println(server.world);
                } else if (words[1].startsWith("/")) {
                    server.dispatch(Objects.requireNonNull(server.getPlayer(words[0])), line.trim().substring(words[0].length()));
                } else {
                    throw new IllegalArgumentException();
                }
            } catch (Exception e) {
                System.out.println("Can't read the line: " + line);
            }
        }
        server.disable();
    }
}
