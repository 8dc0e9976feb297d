/*
 * Lists the device's already-paired Bluetooth devices and returns the address of the tapped one to
 * the calling activity, then closes. The list is built once in onCreate from the bonded set, so
 * devices paired later appear only when the screen is reopened. With Bluetooth off or absent, the
 * list is empty.
 */
package com.app.huadaxia.printer.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择蓝牙打印机：列出已配对设备，点选后以 "mac_address" 交回地址
 */
public class BluetoothDeviceActivity extends AppCompatActivity {

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择蓝牙打印机");
        List<Map<String, Object>> list = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", device.getName());
                map.put("mac_address", device.getAddress());
                map.put("status", "选择");
                list.add(map);
            }
        }
        BluetoothDeviceAdapter deviceAdapter = new BluetoothDeviceAdapter(list);
        // The row's connect button acts as the selection. No print listener is set, so rows show
        // no print button. list.get(position) reads the same list the adapter displays.
        deviceAdapter.setOnConnClickListener(position -> {
            setResult(RESULT_OK, new Intent().putExtra("mac_address", list.get(position).get("mac_address").toString()));
            finish();
        });
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceAdapter);
        setContentView(recyclerView);
    }
}
