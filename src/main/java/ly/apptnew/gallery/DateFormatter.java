package ly.apptnew.gallery;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Day labels for albums, in the form the creations timeline uses.
 */
public class DateFormatter {
    public static String format(Date date) {
        return new SimpleDateFormat("dd MMMM yyyy").format(date);
    }
}
