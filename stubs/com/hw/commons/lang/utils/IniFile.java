package com.hw.commons.lang.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 替代厂商库 hw-commons-lang 的 IniFile：读取 [section] / key=value 格式的配置文件。
 * 文件不存在时按空文件处理；以 ; 或 # 开头的行为注释。
 */
public class IniFile {
    private final Map<String, LinkedHashMap<String, String>> sections = new LinkedHashMap<>();

    public IniFile(String path) {
        LinkedHashMap<String, String> section = null;
        try {
            for (String line : Files.readAllLines(Path.of(path), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = sections.computeIfAbsent(line.substring(1, line.length() - 1).trim(), k -> new LinkedHashMap<>());
                } else if (section != null && line.indexOf('=') > 0 && !line.startsWith(";") && !line.startsWith("#")) {
                    section.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
                }
            }
        } catch (IOException ex) {
            // 文件不存在或不可读：按空配置处理
        }
    }

    /** 节中的键，按文件中的顺序 */
    public ArrayList<String> getKeys(String section) {
        return new ArrayList<>(sections.getOrDefault(section, new LinkedHashMap<>()).keySet());
    }

    /** 键值，不存在时为 null */
    public String getValue(String section, String key) {
        return sections.getOrDefault(section, new LinkedHashMap<>()).get(key);
    }
}
