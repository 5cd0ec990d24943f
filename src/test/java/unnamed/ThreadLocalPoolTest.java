/*
 * Checks that the formatter from ThreadLocalPool(1) writes HTTP-style dates in GMT while the
 * default zone is Tokyo, restoring the default zone afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class ThreadLocalPoolTest {
    @Test
    public void httpDateIsWrittenInGmtWhateverTheLocalZone() {
        TimeZone local = TimeZone.getDefault();
        // Tokyo is nine hours ahead, so a formatter in the local zone would print 09:00:00 for the
        // epoch.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            SimpleDateFormat format = (SimpleDateFormat) new ThreadLocalPool(1).get();
            assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", format.format(new Date(0)));
        } finally {
            TimeZone.setDefault(local);
        }
    }
}
