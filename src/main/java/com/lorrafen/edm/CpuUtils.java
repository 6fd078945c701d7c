/*
 * Estimates CPU load as a percentage for Unity. getCpuUsage reads sysfs files for each configured
 * core and measures where its current frequency sits between its minimum and maximum. It averages
 * those positions, with each core's min and max cached in lazily created Freq objects. A second
 * estimator computes busy time from successive /proc/stat snapshots kept in static fields. Both
 * are synchronized on the class, which guards that static state.
 */
package com.lorrafen.edm;

import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.Keep;

import java.io.RandomAccessFile;

@Keep
public final class CpuUtils {
    @Keep
    private static Freq[] coresFreq;
    @Keep
    private static final String FREC_MAX = "cpuinfo_max";
    @Keep
    private static final String FREC_MIN = "cpuinfo_min";
    @Keep
    private static final String FREC_CUR = "scaling_cur";
    /**
     * Previous /proc/stat total and busy jiffies; 0 before the first read.
     */
    @Keep
    private static long totalPrev;
    @Keep
    private static long workPrev;

    @Keep
    private static synchronized int getCoresUsageFromStat() {
        int percentAvg = 0;

        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
            String load = reader.readLine();
            // Aggregate cpu line: tokens 1–3 (user, nice, system) are busy time, and 4–7 (idle,
            // iowait, irq, softirq) are added to them to form the total.
            String[] toks = load.split("[ ]+", 9);
            reader.close();
            long work1 = sum(toks, 1, 3);
            long total1 = work1 + sum(toks, 4, 7);
            // The first call only records a baseline and returns 0. Example: a busy delta of 30
            // over a total delta of 120 gives 25.
            if (totalPrev != 0L) {
                float work = (float) (work1 - workPrev);
                float total = (float) (total1 - totalPrev);
                if (work > 0.0F && total > 0.0F) {
                    percentAvg = (int) ((work * 100.0F) / total);
                }

                if (percentAvg > 100) {
                    percentAvg = 100;
                }

                if (percentAvg < 0) {
                    percentAvg = 0;
                }
            }

            workPrev = work1;
            totalPrev = total1;
        } catch (Exception e) {
        }

        return percentAvg;
    }

    @Keep
    private static synchronized int getCoresUsageGuessFromFreq() {
        int percentAvgFreq = 0;
        int percentTotal;
        if (coresFreq == null) {
            // One Freq per configured core, offline ones included; their reads fail and contribute
            // 0.
            coresFreq = new Freq[(int) Os.sysconf(OsConstants._SC_NPROCESSORS_CONF)];

            for (int core = 0; core < coresFreq.length; ++core) {
                coresFreq[core] = new Freq();
            }
        }

        for (int core = 0; core < coresFreq.length; ++core) {
            percentAvgFreq += coresFreq[core].update(core);
        }

        if (coresFreq.length > 0) {
            // Integer average: 4 cores at 50, 50, 0 and 100 give 200 / 4 = 50.
            percentTotal = percentAvgFreq / coresFreq.length;
        } else {
            percentTotal = percentAvgFreq;
        }

        return percentTotal;
    }

    @Keep
    private static int getCpuFreq(int core, String name) {
        int freq = 0;

        try {
            // Core 2 with scaling_cur reads /sys/devices/system/cpu/cpu2/cpufreq/scaling_cur_freq;
            // a missing file or non-numeric text gives 0.
            String fname = "/sys/devices/system/cpu/cpu" + core + "/cpufreq/" + name + "_freq";
            RandomAccessFile reader = new RandomAccessFile(fname, "r");
            String load = reader.readLine();
            reader.close();
            freq = Integer.parseInt(load);
        } catch (Exception e) {
        }

        return freq;
    }

    @Keep
    public static int getCpuUsage() {
        return getCoresUsageGuessFromFreq();
    }

    @Keep
    private static long sum(String[] tokens, int s, int e) throws NumberFormatException {
        long total = 0L;

        // Both bounds are inclusive; a non-numeric token throws to the caller.
        for (int i = s; i <= e; ++i) {
            total += Long.parseLong(tokens[i]);
        }

        return total;
    }

    @Keep
    public static class Freq {
        @Keep
        private int min;
        @Keep
        private int max;
        @Keep
        private int cur;

        private Freq() {}

        @Keep
        public int update(int core) {
            int percent = 0;
            this.cur = getCpuFreq(core, FREC_CUR);
            // min and max are re-read only while 0, so once known they stay cached; cur is read on
            // every call.
            if (this.min == 0) {
                this.min = getCpuFreq(core, FREC_MIN);
            }

            if (this.max == 0) {
                this.max = getCpuFreq(core, FREC_MAX);
            }

            // Example: min 300000, max 1800000 and cur 1050000 give 750000 * 100 / 1500000 = 50.
            if (this.max - this.min > 0 && this.max > 0 && this.cur > 0 && this.min > 0) {
                percent = (this.cur - this.min) * 100 / (this.max - this.min);
            }

            return percent;
        }
    }
}
