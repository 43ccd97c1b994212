/*
 * Immutable record of one alert entry. It holds the message fields, a numeric ts in epoch seconds,
 * and an optional sent string. isRecent chooses a reference time for the 600-second window: a
 * parseable sent string wins over ts. equals, hashCode and toString cover all fourteen fields, so
 * two entries match only if every field matches.
 */
package app.teldelix;

import android.os.Build;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Objects;

public final class WatchItem {
    public final String key;
    public final double ts;
    public final String identifier;
    public final String msgType;
    public final Integer mmi;
    public final String sent;
    public final String headline;
    public final String region;
    public final String magnitude;
    public final boolean drill;
    public final boolean siren;
    public final ArrayList<String> references;
    public final Integer expectedMmi;
    public final Double sArrivalTs;

    public WatchItem(String key, double ts, String identifier, String msgType, Integer mmi,
                     String sent, String headline, String region, String magnitude,
                     boolean drill, boolean siren, ArrayList<String> references,
                     Integer expectedMmi, Double sArrivalTs) {
        this.key = key;
        this.ts = ts;
        this.identifier = identifier;
        this.msgType = msgType;
        this.mmi = mmi;
        this.sent = sent;
        this.headline = headline;
        this.region = region;
        this.magnitude = magnitude;
        this.drill = drill;
        this.siren = siren;
        this.references = references;
        this.expectedMmi = expectedMmi;
        this.sArrivalTs = sArrivalTs;
    }

    /// 기준 시각(sent 를 해석할 수 있으면 그 시각, 아니면 ts)에서 600초 이내이면 true.
    public boolean isRecent(double now) {
        double ts = this.ts;
        // java.time exists only from API 26 (O), so older devices always fall back to ts.
        if (sent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The first attempt needs a zone offset in sent, and the result is converted to
                // epoch seconds with millisecond precision.
                ts = OffsetDateTime.parse(sent).toInstant().toEpochMilli() / 1000.0;
            } catch (Exception ignored) {
                try {
                    // The second attempt is for strings without an offset, which are read as local
                    // time in the device's default zone. If both parses fail, ts is used
                    // unchanged.
                    ts = LocalDateTime.parse(sent)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000.0;
                } catch (Exception ignored2) {
                }
            }
        }
        // Example: with now=1000, a reference of 400 gives 600 <= 600, so the result is true,
        // while 399 gives false. A reference later than now gives a negative difference and
        // therefore counts as recent.
        return now - ts <= 600;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WatchItem)) return false;
        WatchItem other = (WatchItem) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. references is
        // dereferenced directly, so it must be non-null.
        return Objects.equals(key, other.key) && Double.compare(ts, other.ts) == 0
            && Objects.equals(identifier, other.identifier) && Objects.equals(msgType, other.msgType)
            && Objects.equals(mmi, other.mmi) && Objects.equals(sent, other.sent)
            && Objects.equals(headline, other.headline) && Objects.equals(region, other.region)
            && Objects.equals(magnitude, other.magnitude) && drill == other.drill && siren == other.siren
            && references.equals(other.references) && Objects.equals(expectedMmi, other.expectedMmi)
            && Objects.equals(sArrivalTs, other.sArrivalTs);
    }

    @Override
    public final int hashCode() {
        // key, identifier, msgType, headline, region, magnitude and references are dereferenced
        // directly and must be non-null. Only mmi, sent, expectedMmi and sArrivalTs may be null,
        // and a null one adds 0.
        int result = key.hashCode() * 31;
        result = (Double.hashCode(ts) + result) * 31;
        result = (identifier.hashCode() + result) * 31;
        result = (msgType.hashCode() + result) * 31;
        result = (result + (mmi == null ? 0 : mmi.hashCode())) * 31;
        result = (result + (sent == null ? 0 : sent.hashCode())) * 31;
        result = (headline.hashCode() + result) * 31;
        result = (region.hashCode() + result) * 31;
        result = (magnitude.hashCode() + result) * 31;
        result = (Boolean.hashCode(drill) + result) * 31;
        result = (Boolean.hashCode(siren) + result) * 31;
        result = (references.hashCode() + result) * 31;
        result = (result + (expectedMmi == null ? 0 : expectedMmi.hashCode())) * 31;
        return result + (sArrivalTs == null ? 0 : sArrivalTs.hashCode());
    }

    @Override
    public final String toString() {
        return "WatchItem(key=" + key + ", ts=" + ts + ", identifier=" + identifier + ", msgType=" + msgType
            + ", mmi=" + mmi + ", sent=" + sent + ", headline=" + headline + ", region=" + region
            + ", magnitude=" + magnitude + ", drill=" + drill + ", siren=" + siren
            + ", references=" + references + ", expectedMmi=" + expectedMmi + ", sArrivalTs=" + sArrivalTs + ")";
    }
}
