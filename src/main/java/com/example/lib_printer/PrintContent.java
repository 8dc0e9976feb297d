package com.example.lib_printer;

import java.nio.charset.Charset;

/**
 * 打印内容：ESC 小票、TSC 标签、CPCL 页面，中文按 GBK 编码
 */
public class PrintContent {
    private static final Charset GBK = Charset.forName("GBK");

    /** ESC 小票：初始化，标题居中倍宽倍高，正文左对齐，走纸后切纸 */
    public static byte[] receipt(String title, String body) {
        return ("\u001B@\u001Ba\u0001\u001D!\u0011" + title + "\n\u001D!\u0000\u001Ba\u0000" + body + "\n\n\n\n\u001DV\u0001").getBytes(GBK);
    }

    /** ESC 测试小票 */
    public static byte[] getReceipt() {
        return receipt("打印测试", "蓝牙打印机已连接\n指令：ESC");
    }

    /** TSC 测试标签（60×40 mm） */
    public static byte[] getLabel() {
        return ("SIZE 60 mm,40 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\nTEXT 40,40,\"TSS24.BF2\",0,1,1,\"打印测试\"\r\n"
                + "TEXT 40,100,\"TSS24.BF2\",0,1,1,\"指令：TSC\"\r\nPRINT 1,1\r\n").getBytes(GBK);
    }

    /** CPCL 测试页 */
    public static byte[] getCPCL() {
        return ("! 0 200 200 240 1\r\nTEXT 24 0 40 40 打印测试\r\nTEXT 24 0 40 100 指令：CPCL\r\nFORM\r\nPRINT\r\n").getBytes(GBK);
    }
}
