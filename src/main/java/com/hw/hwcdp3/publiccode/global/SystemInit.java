/*
 * Records where the running module lives and what it is called, then writes its heartbeat and PID
 * files. init should run before any PublicFun call that relies on these fields.
 */
package com.hw.hwcdp3.publiccode.global;

import com.hw.commons.lang.io.DirAndFile;
import com.hw.commons.lang.utils.ClassUtils;

/**
 * @Description: 全局变量SystemInit
 */
public class SystemInit {
    /*
     * 模块当前运行路径 E:\Java\UpperAir\Bin
     */
    public static String jarCurDir;

    /*
     * 模块名称 Micaps2Grb
     */
    public static String jarName;

    /*
     * 模块初始化
     */
    public static void init(Class<?> mainClass) {

            try {
                jarCurDir = DirAndFile.getClassDir(mainClass);
                jarName = DirAndFile.getFileNameNoExt(ClassUtils.getClassJarFileName(mainClass));
            } catch (Exception ex) {
                // Index 2 is init's caller, so on failure the name comes from that caller's source
                // file; jarCurDir may then remain null.
                jarName = DirAndFile.getFileNameNoExt(Thread.currentThread().getStackTrace()[2].getFileName());
            }
        PublicFun.writeHeartLog();
        PublicFun.writePID();
    }


}
