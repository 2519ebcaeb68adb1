package com.hw.commons.lang.io;

import com.hw.commons.lang.type.TDateTime;
import com.hw.commons.lang.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * 替代厂商库 hw-commons-lang 的 DirAndFile：目录和文件操作。
 */
public class DirAndFile {
    /** 类所在 jar 的目录，或其 classes 目录，带结尾分隔符 */
    public static String getClassDir(Class<?> cls) throws Exception {
        File location = ClassUtils.getClassLocation(cls);
        return dirWithSeparator((location.isFile() ? location.getParentFile() : location).getPath());
    }

    /** 不带目录和扩展名的文件名 */
    public static String getFileNameNoExt(String file) {
        String name = new File(file).getName();
        return name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    /** 目录加结尾分隔符；null 或空串返回空串 */
    public static String dirWithSeparator(String dir) {
        if (dir == null || dir.isEmpty() || dir.endsWith("/") || dir.endsWith("\\"))
            return dir == null ? "" : dir;
        return dir + File.separator;
    }

    /** 写入当前时间（心跳） */
    public static void writeHeartTime(String file) {
        saveStrToFile(TDateTime.now().toString(), file);
    }

    /** 字符串写入文件，目录不存在时创建 */
    public static void saveStrToFile(String str, String file) {
        try {
            Path path = Path.of(file).toAbsolutePath();
            Files.createDirectories(path.getParent());
            Files.write(path, str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
