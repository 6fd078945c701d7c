/*
 * Value object for banner refresh timing: a default show time, per-network show times, a precache
 * load time and a switch barrier. equals and hashCode cover the same four fields, as the Object
 * contract requires, and toString prints all four.
 */
package unnamed;

import java.util.Map;

public final class BannerRefreshRate {
    public final long defaultTimeShowMillis;
    public final Map timeShowMillisByNetwork;
    public final long precacheTimeLoadMillis;
    public final int switchBarrier;

    public BannerRefreshRate(long defaultTimeShowMillis, Map timeShowMillisByNetwork, long precacheTimeLoadMillis, int switchBarrier) {
        this.defaultTimeShowMillis = defaultTimeShowMillis;
        this.timeShowMillisByNetwork = timeShowMillisByNetwork;
        this.precacheTimeLoadMillis = precacheTimeLoadMillis;
        this.switchBarrier = switchBarrier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerRefreshRate)) {
            return false;
        }
        BannerRefreshRate that = (BannerRefreshRate) other;
        // The map is compared through this instance's map's equals, so a null map here throws
        // NullPointerException. The long and int fields compare by value.
        return this.defaultTimeShowMillis == that.defaultTimeShowMillis && this.timeShowMillisByNetwork.equals(that.timeShowMillisByNetwork) && this.precacheTimeLoadMillis == that.precacheTimeLoadMillis && this.switchBarrier == that.switchBarrier;
    }

    @Override
    public final int hashCode() {
        // Seeds with 31 times the default time's hash, mixes in the map and then the precache time
        // through helpers given 31, and adds the barrier's hash last.
        return Integer.hashCode(this.switchBarrier) + MathUtil.mixLong(StringFormatter.mixHash(this.timeShowMillisByNetwork, Long.hashCode(this.defaultTimeShowMillis) * 31, 31), 31, this.precacheTimeLoadMillis);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BannerRefreshRateImpl(defaultTimeShowMillis=");
        sb.append(this.defaultTimeShowMillis);
        sb.append(", timeShowMillisByNetwork=");
        sb.append(this.timeShowMillisByNetwork);
        // A helper appends the precache time between its label and the next one, and finishWithInt
        // adds the barrier and the closing parenthesis.
        StringBuilderHelper.appendLongBetween(sb, ", precacheTimeLoadMillis=", this.precacheTimeLoadMillis, ", switchBarrier=");
        return StringFormatter.finishWithInt(this.switchBarrier, ")", sb);
    }
}
