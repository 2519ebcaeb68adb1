package com.hw.commons.lang.utils;

/**
 * 替代厂商库 hw-commons-lang 的 Process。
 */
public class Process {
    /** 当前进程号 */
    public static long getCurProcessID() {
        return ProcessHandle.current().pid();
    }
}
