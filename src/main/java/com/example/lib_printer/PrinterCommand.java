package com.example.lib_printer;

/**
 * 打印机指令集：小票 ESC、标签 TSC、便携 CPCL
 */
public enum PrinterCommand {
    ESC, TSC, CPCL
}
