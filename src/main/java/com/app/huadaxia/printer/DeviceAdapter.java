/*
 * Adds nothing to BluetoothDeviceAdapter; rows show a print button only after
 * setOnPrintClickListener.
 */
package com.app.huadaxia.printer;

import com.app.huadaxia.printer.bluetooth.BluetoothDeviceAdapter;

import java.util.List;
import java.util.Map;

/**
 * 打印机设置页的蓝牙打印机列表：连接/断开、打印测试
 */
public class DeviceAdapter extends BluetoothDeviceAdapter {
    public DeviceAdapter(List<Map<String, Object>> list) {
        super(list);
    }
}
