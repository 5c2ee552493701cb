/*
 * Decides whether the app is running on an emulator. isEmulator first compares Build fields
 * against emulator marker strings, then looks for emulator channel files under /dev, and last
 * calls hasX86Cpu, which scans the text readCpuInfo gets by running cat on /proc/cpuinfo. The
 * first check that matches returns true, and false comes back only when every check fails. The
 * Build comparisons are case-sensitive, while the CPU text is lowercased before it is searched.
 */
package app.storage;

import android.os.Build;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class EmulatorDetector {

    /**
     * 多维度模拟器检测
     */
    public static boolean isEmulator() {
        // 1. Build属性检测
        if (Build.PRODUCT.contains("sdk") ||
                Build.PRODUCT.contains("sdk_x86") ||
                Build.PRODUCT.contains("sdk_google") ||
                Build.PRODUCT.contains("Andy") ||
                Build.PRODUCT.contains("Droid4X") || // Droid4X 特征
                Build.PRODUCT.contains("nox") ||
                Build.PRODUCT.contains("vbox86p")) { // VirtualBox 特征
            // These are substring tests, so "sdk" by itself already matches the longer sdk_
            // product names listed after it.
            return true;
        }

        // 2. Build.MANUFACTURER检测
        if (Build.MANUFACTURER.equals("Genymotion") ||
                Build.MANUFACTURER.contains("Andy") ||
                Build.MANUFACTURER.contains("nox") ||
                Build.MANUFACTURER.contains("TiantianVM")) { // 天天模拟器
            // Only the first MANUFACTURER test is an exact match; the others match the marker
            // anywhere in the name.
            return true;
        }

        // 3. Build.BRAND检测
        if (Build.BRAND.contains("Andy")) {
            return true;
        }

        // 4. Build.DEVICE检测
        if (Build.DEVICE.contains("Andy") ||
                Build.DEVICE.contains("Droid4X") ||
                Build.DEVICE.contains("nox") ||
                Build.DEVICE.contains("vbox86p")) {
            return true;
        }

        // 5. Build.MODEL检测
        if (Build.MODEL.contains("Emulator") ||
                Build.MODEL.equals("google_sdk") ||
                Build.MODEL.contains("Droid4X") ||
                Build.MODEL.contains("TiantianVM") ||
                Build.MODEL.contains("Andy") ||
                Build.MODEL.equals("Android SDK built for x86_64") ||
                Build.MODEL.equals("Android SDK built for x86")) {
            // MODEL mixes exact and substring tests: a model that merely contains "google_sdk"
            // matches no test here, while any model containing "Emulator" matches.
            return true;
        }

        // 6. Build.HARDWARE检测
        if (Build.HARDWARE.equals("vbox86") ||
                Build.HARDWARE.contains("nox") ||
                Build.HARDWARE.contains("ttVM_x86")) { // 天天模拟器硬件标识
            return true;
        }

        // 7. Build.FINGERPRINT检测
        if (Build.FINGERPRINT.contains("generic/sdk/generic") ||
                Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86") ||
                Build.FINGERPRINT.contains("Andy") ||
                Build.FINGERPRINT.contains("ttVM_Hdragon") || // 天天模拟器
                Build.FINGERPRINT.contains("generic/google_sdk/generic") ||
                Build.FINGERPRINT.contains("vbox86p") ||
                Build.FINGERPRINT.contains("generic/vbox86p/vbox86p")) { // VirtualBox
            return true;
        }

        // 8. 检测关键通信通道文件是否存在
        if (new java.io.File("/dev/socket/qemud").exists() ||
                new java.io.File("/dev/qemu_pipe").exists()) {
            // Either path existing is enough. A missing path makes exists return false, so the
            // check falls through.
            return true;
        }

        // 9. CPU架构检测（辅助）
        if (hasX86Cpu()) {
            // This is the only check that starts a process, and it is reached only after every
            // Build and file check above has failed.
            return true;
        }

        // This is also the result when the CPU read fails, because readCpuInfo then returns an
        // empty string.
        return false;
    }

    /**
     * 检测CPU是否为x86架构
     */
    public static boolean hasX86Cpu() {
        // On any IOException this is an empty string, so both contains tests below are false.
        String cpuInfo = readCpuInfo();
        // 检查指令集特征
        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }

    /**
     * Starts cat on /proc/cpuinfo as a child process and returns its output, joined and
     * lowercased. If starting the process or reading its output throws IOException, it returns an
     * empty string.
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            try {
                StringBuffer sb = new StringBuffer();
                String readLine;
                BufferedReader responseReader = new BufferedReader(
                        new InputStreamReader(process.getInputStream(), "utf-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        // readLine strips line endings and none are added back, so every line runs
                        // together in one string.
                        sb.append(readLine);
                    }
                } finally {
                    // Closing in finally releases the stream even when readLine throws.
                    responseReader.close();
                }
                result = sb.toString().toLowerCase();
            } finally {
                // destroy runs even when reading fails, so the child process is ended on every
                // path.
                process.destroy();
            }
        } catch (IOException ex) {

        }
        return result;
    }
}
