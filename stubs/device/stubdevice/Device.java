// Stand-in for the phone (device) that runs the app under Robolectric: the start command's main class.
// It boots Robolectric with the app (through Phone) and hands it the typed commands.
package stubdevice;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Start: mvn -q -B test-compile exec:java -Dexec.mainClass=stubdevice.Device -Dexec.classpathScope=test,
 * commands on standard input, or in the file named by the first argument (see Phone for the commands).
 */
public class Device {

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.setProperty("stubdevice.storage", "target/phone");
        if (args.length > 0) {
            System.setProperty("stubdevice.commands", args[0]);
        }
        // Robolectric runs Phone in its own class loader, in this JVM, so System.in still reaches it.
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
