package com.example.asus.asaka_mobile_new.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtility {
    private static final int BUFFER_SIZE = 4096;

    /**
     * Извлекает zip файл в указанный каталог
     *
     * @param zipFilePath  - путь, zip файл
     * @param destDirectory - путь, каталог
     * @throws IOException
     */
    public void unzip(String zipFilePath, String destDirectory) throws IOException {
        // mkdir creates only the last level, so the parent must already exist.
        File destDir = new File(destDirectory);
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        // The trailing separator stops a sibling such as "/data/out2" from passing the prefix
        // check for "/data/out".
        String destCanonicalPath = destDir.getCanonicalPath() + File.separator;
        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
        ZipEntry entry = zipIn.getNextEntry();
        // итерация через каждую запись
        while (entry != null) {
            String filePath = destDirectory + File.separator + entry.getName();
            // Rejects entries that resolve outside the target, such as "../x". The stream is
            // closed before throwing.
            if (!new File(filePath).getCanonicalPath().startsWith(destCanonicalPath)) {
                zipIn.close();
                throw new IOException("Entry is outside of the target directory: " + entry.getName());
            }
            // A directory entry must come before its files, because extractFile creates no parent
            // directories.
            if (!entry.isDirectory()) {
                // прочитать файл, из zip и записать в выходной файл
                extractFile(zipIn, filePath);
            } else {
                // если запись является каталогом, создать каталог
                File dir = new File(filePath);
                dir.mkdir();
            }
            zipIn.closeEntry();
            entry = zipIn.getNextEntry();
        }
        } finally {
            zipIn.close();
        }
    }
    /**
     * Извлекает запись zip файла в файл
     */
    private void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        // Overwrites any existing file and copies in 4096-byte chunks until the entry ends.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        try {
        byte[] bytesIn = new byte[BUFFER_SIZE];
        int read = 0;
        while ((read = zipIn.read(bytesIn)) != -1) {
            bos.write(bytesIn, 0, read);
        }
        } finally {
            bos.close();
        }
    }
}
