package com.hw.commons.lang.type;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 替代厂商库 hw-commons-lang 的 TDateTime：毫秒时刻。
 */
public class TDateTime {
    private final long millis;

    private TDateTime(long millis) {
        this.millis = millis;
    }

    public static TDateTime now() {
        return new TDateTime(System.currentTimeMillis());
    }

    /** 加若干秒后的新时刻 */
    public TDateTime addSecondsToNew(int seconds) {
        return new TDateTime(millis + seconds * 1000L);
    }

    /** 毫秒数 */
    public long ticks() {
        return millis;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(millis));
    }
}
