/*
 * RecyclerView adapter that renders a list of maps as printer rows and reports taps on each row's
 * connect and print buttons through two optional listeners. The list is held by reference, so
 * changes to it show after a notify call, and each row shows the map's values at bind time.
 */
package com.app.huadaxia.printer.bluetooth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;

import java.util.List;
import java.util.Map;

/**
 * 蓝牙设备列表：每行 "title" 名称、"mac_address" 地址、"status" 连接按钮的字样，另有打印测试按钮
 */
public class BluetoothDeviceAdapter extends RecyclerView.Adapter<BluetoothDeviceAdapter.ViewHolder> {
    protected final List<Map<String, Object>> list;
    private OnConnClickListener onConnClickListener;
    private onPrintClickListener onPrintClickListener;

    public BluetoothDeviceAdapter(List<Map<String, Object>> list) {
        this.list = list;
    }

    public interface OnConnClickListener {
        void onConnClick(int position);
    }

    public interface onPrintClickListener {
        void onPrintClick(int position);
    }

    public void setOnConnClickListener(OnConnClickListener onConnClickListener) {
        this.onConnClickListener = onConnClickListener;
    }

    public void setOnPrintClickListener(onPrintClickListener onPrintClickListener) {
        this.onPrintClickListener = onPrintClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_printer_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = list.get(position);
        Object title = map.get("title");
        // A device with a null name shows the 未知设备 placeholder instead.
        holder.tvName.setText(title != null ? title.toString() : "未知设备");
        // String.valueOf turns a missing address or status into the text "null" instead of
        // throwing.
        holder.tvAddress.setText(String.valueOf(map.get("mac_address")));
        holder.tvConn.setText(String.valueOf(map.get("status")));
        // Listeners are read at click time, not at bind time, so one set after rows appear still
        // gets clicks. getAdapterPosition gives the row's current index, or NO_POSITION (-1) if
        // the row was just removed.
        holder.tvConn.setOnClickListener(v -> {
            if (onConnClickListener != null) onConnClickListener.onConnClick(holder.getAdapterPosition());
        });
        // 没有设打印监听的列表不显示打印按钮
        holder.tvPrint.setVisibility(onPrintClickListener != null ? View.VISIBLE : View.GONE);
        holder.tvPrint.setOnClickListener(v -> {
            if (onPrintClickListener != null) onPrintClickListener.onPrintClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvAddress, tvConn, tvPrint;

        ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_printer_device; otherwise findViewById returns null and
            // the first setText in onBindViewHolder fails.
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvAddress = itemView.findViewById(R.id.tv_device_address);
            tvConn = itemView.findViewById(R.id.tv_device_conn);
            tvPrint = itemView.findViewById(R.id.tv_device_print);
        }
    }
}
