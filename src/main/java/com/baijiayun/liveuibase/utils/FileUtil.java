/*
 * Copies a file to a target path, replacing any file already there.
 */
package com.baijiayun.liveuibase.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {
    /** Copies the file over the target, creating the target's folder. */
    public static void copy(File src, File target) throws IOException {
        File parent = target.getParentFile();
        // Missing parent folders are created first; if they cannot be created, an IOException is
        // thrown before any copying starts.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
