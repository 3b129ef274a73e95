package com.sylelor.sdk;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020047;
    }
    public static final class id {
        public static final int button1=0x7f0d0031;
        public static final int button2=0x7f0d0032;
        public static final int button3=0x7f0d0033;
        public static final int button4=0x7f0d0034;
        public static final int button5=0x7f0d0035;
        public static final int button6=0x7f0d0036;
        public static final int button7=0x7f0d0037;
    }
    public static final class layout {
        public static final int mainlayout=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f05003f;
    }
}
