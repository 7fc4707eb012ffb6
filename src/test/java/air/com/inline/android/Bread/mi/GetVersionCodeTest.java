/*
 * Checks that GetVersionCode.main prints exactly 1.00 and one platform line separator to standard
 * output.
 */
package air.com.inline.android.Bread.mi;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {
    @Test
    public void printsTheVersion() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            // Restored in finally, so standard output is put back even if main throws.
            System.setOut(out);
        }
        assertEquals("1.00" + System.lineSeparator(), printed.toString());
    }
}
