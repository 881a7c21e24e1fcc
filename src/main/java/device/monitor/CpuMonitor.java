/*
 * Reports this process's CPU usage as a whole-number percentage. getCpuUsage picks the source by
 * API level. Before Android 8.0 it computes usage from tick deltas between two reads of /proc/stat
 * and /proc/<pid>/stat, and keeps the previous totals in static fields. From 8.0 on it returns
 * cpuUsage, which only sampleTop writes, so sampleTop must run elsewhere for that value to leave
 * 0.
 */
package device.monitor;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * CPU使用率监获取
 * API26以前，通过读取进程文件获取，Android8.0+ 通过shell top命令获取
 */

public class CpuMonitor {
    /**
     * Last value sampleTop parsed for this process, already divided by the core count; 0 until
     * then.
     */
    public static int cpuUsage = 0;
    /**
     * Tick totals from the previous computeStatUsage read; null until the first successful read,
     * which only stores them and returns 0.
     */
    public static Long lastProcessTime = null;
    public static Long lastTotalTime = null;
    public static Object lock = new Object();
    /**
     * Opened on first use and kept open; each read seeks back to 0 to get fresh contents.
     */
    public static RandomAccessFile statFile;
    public static RandomAccessFile processStatFile;


    public static int getCpuUsage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getTopUsage();
        } else {
            return computeStatUsage();
        }
    }

    public static int getTopUsage() {
        return cpuUsage;
    }

    /**
     * Usage is 100 × process-tick delta / total-tick delta since the previous call, e.g. 30
     * process ticks out of 300 total gives 10. A parse failure returns 0 without moving the
     * baseline, and other exceptions are printed and give 0.
     */
    public static int computeStatUsage() {
        int cpuUsage = 0;
        try {
            if (statFile == null) {
                statFile = new RandomAccessFile("/proc/stat", "r");
            }
            if (processStatFile == null) {
                int pid = android.os.Process.myPid();
                processStatFile = new RandomAccessFile("/proc/" + pid + "/stat", "r");
            }
            if (statFile != null && processStatFile != null) {
                statFile.seek(0);
                processStatFile.seek(0);
                String cpuInfo = statFile.readLine();
                String processInfo = processStatFile.readLine();
                if (cpuInfo != null && !cpuInfo.isEmpty() && processInfo != null && !processInfo.isEmpty()) {
                    String[] cpuInfos = cpuInfo.split(" ");
                    String[] processInfos = processInfo.split(" ");
                    long cputime = 0;
                    // The first line of /proc/stat is the aggregate "cpu" line followed by two
                    // spaces, so splitting on one space leaves index 1 empty; summing from 2 adds
                    // every time column.
                    for (int i = 2; i < cpuInfos.length; i++) {
                        try {
                            cputime += Long.parseLong(cpuInfos[i]);
                        } catch (NumberFormatException ex) {
                            return 0;
                        }
                    }
                    long procTime = 0;
                    try {
                        // Indexes 13 and 14 are the process's user and system ticks; with fewer
                        // than 15 fields procTime stays 0.
                        if (processInfos.length >= 15) {
                            procTime = Long.parseLong(processInfos[13]) + Long.parseLong(processInfos[14]);
                        }
                    } catch (NumberFormatException ex) {
                        return 0;
                    }
                    synchronized (lock) {
                        if (lastTotalTime != null || lastProcessTime != null) {
                            // A zero total delta, as with two reads in the same tick, leaves the
                            // result 0 but still moves the baseline.
                            if ((cputime - lastTotalTime) > 0) {
                                cpuUsage = (int) (100 * (procTime - lastProcessTime) / (cputime - lastTotalTime));
                            }
                            lastTotalTime = cputime;
                            lastProcessTime = procTime;
                            return cpuUsage;
                        } else {
                            lastTotalTime = cputime;
                            lastProcessTime = procTime;
                            return 0;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cpuUsage;
    }

    /**
     * Returns the index of the first whitespace-separated token containing "CPU", e.g. 8 for the
     * header "PID USER PR NI VIRT RES SHR S %CPU", or -1 if none.
     */
    public static int findCpuColumn(String string) {
        if (string.contains("CPU")) {
            String[] headers = string.split("\\s+");
            for (int i = 0; i < headers.length; i++) {
                if (headers[i].contains("CPU")) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Runs top once and reads its output line by line, taking the column from the latest header
     * line and skipping rows before any header. Each later row is left-trimmed and split. Its CPU
     * token, with any % removed, must look like a positive number, so a 0.0 row or the header's
     * own "%CPU" is skipped.
     */
    public static void sampleTop() {
        Process process = null;
        float sum = 0;
        int cpuColumn = -1;
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    Thread.sleep(1);
                    continue;
                }
                int headersLen = findCpuColumn(line);
                if (headersLen != -1) {
                    cpuColumn = headersLen;
                }
                if (cpuColumn == -1) {
                    Thread.sleep(1);
                    continue;
                }
                line = line.replaceFirst("^\\s+", "");
                String[] tokens = line.split("\\s+");
                if (tokens.length <= cpuColumn) {
                    Thread.sleep(1);
                    continue;
                }
                String cpu = tokens[cpuColumn];
                if (cpu.endsWith("%")) {
                    cpu = cpu.substring(0, cpu.lastIndexOf("%"));
                }
                if (cpu.matches("^([1-9]\\d*\\.?\\d+)|(0\\.\\d*[1-9])|(\\d+)$")) {
                    // Matches the row whose first column, the PID, equals this process's pid.
                    if (tokens[0].equals(String.valueOf(android.os.Process.myPid()))) {

                        // Per-core share, rounded: 12.5 on 4 cores gives 3.
                        cpuUsage = Math.round(Float.parseFloat(cpu) / Runtime.getRuntime().availableProcessors());
                    }
                    float pcpu = 0;
                    try {
                        pcpu = Float.parseFloat(cpu);
                    } catch (NumberFormatException ex) {
                        // ignore
                    }
                    sum += pcpu;
                } else {
                    Thread.sleep(1);
                }
            }
            int total = Math.round(sum / Runtime.getRuntime().availableProcessors());
        } catch (Exception ex) {
            Thread.currentThread().interrupt();
            ex.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

    }

}
