/*
 * Describes one printer entry for an account with five string fields and plain getters and
 * setters. autoPrinter and defaultPrinter are strings, not booleans, so callers must compare them
 * against the exact text they store. Nothing in this class limits how many entries are marked as
 * default, and no field is checked or converted.
 */
package com.app.huadaxia.bean;

public class PrinterListBean {

    private String accountCode;
    private String printerName;
    private String autoPrinter;
    private String printerCode;
    private String defaultPrinter;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getAutoPrinter() {
        return autoPrinter;
    }

    public void setAutoPrinter(String autoPrinter) {
        this.autoPrinter = autoPrinter;
    }

    public String getPrinterCode() {
        return printerCode;
    }

    public void setPrinterCode(String printerCode) {
        this.printerCode = printerCode;
    }

    public String getDefaultPrinter() {
        return defaultPrinter;
    }

    public void setDefaultPrinter(String defaultPrinter) {
        this.defaultPrinter = defaultPrinter;
    }
}
