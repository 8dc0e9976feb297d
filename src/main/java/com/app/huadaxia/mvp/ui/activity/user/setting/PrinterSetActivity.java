/*
 * Lets the user pick cloud printing or Bluetooth printing, manage cloud printers through the
 * presenter, and discover, connect and test-print Bluetooth printers. initData asks the presenter
 * for the printer config, then initView checks permissions, builds the Bluetooth device list,
 * registers the receivers and starts the adapter, and setOnClick wires the mode buttons. The
 * presenter answers through the cb* callbacks, which set the toggle buttons and rebuild the cloud
 * list. Bluetooth devices are kept in the shared `lists` field, keyed by "mac_address".
 * Bonded-device loading and discovery both add to it, and the connection receiver changes its
 * "status" values. Variable.isBluetooth is a global flag that the Bluetooth buttons write and the
 * config callback reads.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.Variable;
import com.app.huadaxia.bean.PrinterConfigBean;
import com.app.huadaxia.bean.PrinterListBean;
import com.app.huadaxia.di.component.DaggerPrinterSetComponent;
import com.app.huadaxia.mvp.contract.PrinterSetContract;
import com.app.huadaxia.mvp.presenter.PrinterSetPresenter;
import com.app.huadaxia.printer.DeviceAdapter;
import com.app.huadaxia.printer.bluetooth.BluetoothDeviceActivity;
import com.app.huadaxia.printer.bluetooth.BluetoothDeviceAdapter;
import com.app.huadaxia.service.PrinterService;
import com.example.lib_printer.DeviceConnFactoryManager;
import com.example.lib_printer.PrintContent;
import com.example.lib_printer.PrinterCommand;
import com.example.lib_printer.ThreadFactoryBuilder;
import com.example.lib_printer.ThreadPool;
import com.github.iielse.switchbutton.SwitchView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * 打印机
 * <p>
 */
public class PrinterSetActivity extends BaseActivity<PrinterSetPresenter> implements PrinterSetContract.View {
    @BindView(R.id.ll_PrinterAdd)
    LinearLayout ll_PrinterAdd;
    @BindView(R.id.ll_Refresh)
    LinearLayout ll_Refresh;
    @BindView(R.id.tv_Close_Bluetooth)
    TextView tv_Close_Bluetooth;
    @BindView(R.id.tv_Start_Bluetooth)
    TextView tv_Start_Bluetooth;
    @BindView(R.id.tv_Close_up)
    TextView tv_Close_up;
    @BindView(R.id.tv_Start_up)
    TextView tv_Start_up;
    @BindView(R.id.ll_printer_listorAdd)
    LinearLayout ll_printer_listorAdd;
    @BindView(R.id.ll_printer_listorBluetooth)
    LinearLayout ll_printer_listorBluetooth;
    @BindView(R.id.rv_BluetoothList)
    RecyclerView rv_BluetoothList;
    @BindView(R.id.rv_CloudList)
    RecyclerView rv_CloudList;
    /**
     * Built anew each time cbDataPrinterListList delivers a cloud printer list.
     */
    private CommonAdapter<PrinterListBean> xDataAdapter;
    @BindView(R.id.mSwitchView)
    SwitchView mSwitchView;
    /**
     * Index 0 is the cloud "start" button and index 1 the "close" button; changeCurrBtn highlights
     * one of them by this index.
     */
    private TextView[] arr_tv;
    /**
     * Same layout for the Bluetooth buttons: index 0 starts and index 1 closes, as used by
     * changeCurrBtnBluetooth.
     */
    private TextView[] arr_tv_Bluetooth;
    /**
     * Stays null until the config callback or the switch sets it; while null, the cloud buttons
     * send "1" as the auto-switch value.
     */
    private String autoSwitch;
    private String cloudSwitch;
    /**
     * True while cloud mode is selected; starting Bluetooth checks it to turn cloud printing off
     * first.
     */
    private Boolean iscloudOpenOrClose = false;
    private Boolean isBluetoothOpenOrClose = false;
    /**
     * The list last delivered by the presenter; the item click handler reads the clicked printer
     * from it by position.
     */
    private List<PrinterListBean> clouddata;

    private static final String TAG = BluetoothDeviceActivity.class.getName();
    /**
     * onActivityResult acts only on REQUEST_DISCOVERABLE_BLE; after an enable request, the flow
     * continues through the STATE_ON branch of discoveryReceiver.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_ENABLE_BLE = 2;
    private static final int REQUEST_DISCOVERABLE_BLE = 3;
    /**
     * Wraps `lists`. It is created in initView only after the GPS check passes, so it stays null
     * when initView returns early.
     */
    private DeviceAdapter adapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Posts the one-second delayed scans on the main thread; onDestroy removes any that are still
     * pending.
     */
    private Handler handler = new Handler();
    /**
     * Supplies the threads for the connect tasks queued from the device list.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;

    /**
     * 初始化蓝牙
     */
    private void initBluetoothAdapter() {
        // Reached from initView after both receivers are registered, so a later STATE_ON broadcast
        // is caught.
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);

        // The assignment inside the condition sets the field that every later Bluetooth call uses.
        // With no adapter, or no BLE feature, the screen shows a message and closes.
        if ((bluetoothAdapter = bluetoothManager.getAdapter()) == null || !getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showMessage("当前设备不支持蓝牙");
            finish();
        } else if (!bluetoothAdapter.isEnabled()) {
            // The user is asked to turn Bluetooth on; if they do, discoveryReceiver gets STATE_ON
            // and runs the same scan-mode branch as below.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BLE);
        } else {
            // The switch has no default case, so any other scan mode neither loads devices nor
            // scans.
            switch (bluetoothAdapter.getScanMode()) {
                case BluetoothAdapter.SCAN_MODE_NONE:
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                    // Asks for 300 seconds of discoverability; the answer arrives in
                    // onActivityResult under REQUEST_DISCOVERABLE_BLE.
                    intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                    startActivityForResult(intent, REQUEST_DISCOVERABLE_BLE);
                    break;
                case BluetoothAdapter.SCAN_MODE_CONNECTABLE:
                case BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE:
                    // Bonded devices are listed at once, and discovery starts one second later;
                    // found devices then arrive as ACTION_FOUND broadcasts.
                    setPairingDevice();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanDevice();
                        }
                    }, 1000);
            }
        }
    }

    /**
     * 检查蓝牙权限
     */
    private void checkPermission() {
        //检测权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) !=
                        PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            // Asks for the whole set if any single permission is missing. The call does not block,
            // so initView goes on before the user answers, and a denial is handled in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    REQUEST_PERMISSION);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the discoverable request is handled here; on RESULT_OK it loads bonded devices and
        // schedules a scan, the same way initBluetoothAdapter does.
        if (requestCode == REQUEST_DISCOVERABLE_BLE) {
            // 允许被其他蓝牙设备发现
            if (resultCode == RESULT_OK) {
                setPairingDevice();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanDevice();
                    }
                }, 1000);
            } else {
                //否则提示开启可见性
                showMessage(
                        "请开启可见性");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //权限请求返回结果
            case REQUEST_PERMISSION:
                // A single denied permission closes the screen. An empty grantResults, as from a
                // cancelled request, passes the loop and leaves the screen open.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        showMessage("请授予位置权限");
                        finish();
                        return;
                    }
                }
                break;

            default:
        }
    }

    /**
     * Rebuilds the list from bonded devices only; clearing first drops devices found by earlier
     * scans, so each refresh starts again from the bonded set.
     */
    private void setPairingDevice() {
        lists.clear();
        //获取配对设备
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            BluetoothDevice[] bluetoothDevicesArray = pairedDevices.toArray(new BluetoothDevice[pairedDevices.size()]);
            for (int i = 0; i < bluetoothDevicesArray.length; i++) {
                BluetoothDevice device = bluetoothDevicesArray[i];
                // Each entry holds "title", "mac_address", "conn method", "btenable" and "status",
                // and "status" starts as the "connect" text. connStatusReceiver later rewrites
                // "status" by MAC.
                Map<String, Object> map = new HashMap<>();
                map.put("title", device.getName());
                map.put("mac_address", device.getAddress());
                map.put("conn method", DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH.toString());
                map.put("btenable", "enable");
                map.put("status", getString(R.string.connect));
                // The overridden contains on `lists` compares only "mac_address", so a device
                // already listed under any name is skipped.
                if (!lists.contains(map)) {
                    lists.add(map);
                    // Uses the MAC as both address and id. The click handlers look the manager up
                    // in deviceConnFactoryManagers by this same MAC.
                    DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(device.getAddress())
                            .setId(device.getAddress());
                    build.build();
                }
            }
        }
        // One refresh after the loop covers every entry added, and also shows the list emptied
        // when there are no bonded devices.
        adapter.notifyDataSetChanged();
    }

    private void scanDevice() {
        // Cancelling a running discovery first makes startDiscovery begin a fresh scan rather than
        // join the old one.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }


    /**
     * action_connect_state 连接状态
     * android.hardware.usb.action.USB_DEVICE_DETACHED usb设备断开广播
     */
    private void registerConnStatusReceiver() {
        // Listens for the library's "action_connect_state" broadcasts, which carry "state" and
        // "id" extras, plus USB detach. connStatusReceiver only has a case for the first.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        registerReceiver(connStatusReceiver, filter);
    }


    /**
     * Covers the adapter's scan start and end, its on/off changes, and device found, bond and ACL
     * events; discoveryReceiver handles them.
     */
    private void registerDiscoveryReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);//开始扫描
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);//扫描结束
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//本机蓝牙开关状态改变

        filter.addAction(BluetoothDevice.ACTION_FOUND);//发现远程设备
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);//远程设备蓝牙配对状态改变意图
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//蓝牙机连接
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);       //断开（已断开）低级（ACL）连接的意图。
        registerReceiver(discoveryReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed scans so scanDevice does not run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // The adapter is created just before the receivers are registered in initView, so it is
        // null only when initView returned before registering them.
        if (adapter != null) {
            unregisterReceiver(discoveryReceiver);
            unregisterReceiver(connStatusReceiver);
        }
        // Discovery is a system-wide operation, so it is stopped explicitly when this screen goes
        // away.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

    }


    // 按 mac_address 判断设备是否已在列表中
    private List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>() {
        @Override
        public boolean contains(Object o) {
            // Entries are compared on "mac_address" alone: a found device with MAC X counts as
            // present whenever any entry already has X, whatever its title or status.
            Map<String, Object> t = (Map<String, Object>) o;
            for (int i = 0; i < size(); i++) {
                if (get(i) != null && get(i).get("mac_address").equals(t.get("mac_address"))) {
                    return true;
                }
            }
            return false;
        }
    };

    private BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Null for adapter-level actions such as scan start and end; it is read only in the
            // device-level cases.
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    Log.e("TAG", "正在搜索附近的蓝牙设备");
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    Log.e("TAG", "搜索结束");
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    Log.e("TAG", "与" + bluetoothDevice.getName() + "蓝牙已连接");
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    Log.e("TAG", "与" + bluetoothDevice.getName() + "蓝牙连接已结束");
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    // Bonded devices are skipped because setPairingDevice has already listed them;
                    // only new unbonded ones are added here.
                    if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                        // 在搜索到的蓝牙列表中添加即可，add完成后手动刷新适配器
                        Map<String, Object> map = new HashMap<>();
                        String BLUETOOTH = getString(R.string.str_bluetooth);
                        String ADDRESS = getString(R.string.str_address);
                        String deviceAddress = bluetoothDevice.getAddress();
                        map.put("title", bluetoothDevice.getName());
                        map.put("mac_address", bluetoothDevice.getAddress());
                        map.put("conn method", DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH.toString());
                        map.put("btenable", "enable");
                        map.put("status", getString(R.string.connect));
                        // Unlike setPairingDevice, the list is refreshed after each new device, so
                        // results appear as they are found.
                        if (!lists.contains(map)) {
                            lists.add(map);
                            DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build()
                                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                    .setMacAddress(bluetoothDevice.getAddress())
                                    .setId(bluetoothDevice.getAddress());
                            build.build();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Bond changes are received but not acted on.
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (state) {
                        // Repeats initBluetoothAdapter's scan-mode branch, so scanning resumes
                        // once the user turns Bluetooth on after the enable request.
                        case BluetoothAdapter.STATE_ON:
                            showMessage("蓝牙已开启");
                            switch (bluetoothAdapter.getScanMode()) {
                                case BluetoothAdapter.SCAN_MODE_NONE:
                                    Intent intent1 = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                                    intent1.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                                    startActivityForResult(intent1, REQUEST_DISCOVERABLE_BLE);
                                    break;
                                case BluetoothAdapter.SCAN_MODE_CONNECTABLE:
                                case BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE:
                                    setPairingDevice();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scanDevice();
                                        }
                                    }, 1000);
                                    break;
                            }
                            break;

                        // Turning Bluetooth off while this screen is open closes it.
                        case BluetoothAdapter.STATE_OFF:
                            showMessage("蓝牙已关闭");
                            finish();
                            break;
                    }
            }
        }
    };

    /**
     * Turns connection-state broadcasts into list updates: it finds the entry whose "mac_address"
     * equals the broadcast "id", changes its "status" text and shows a message.
     */
    private BroadcastReceiver connStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // A missing "state" extra yields -1, which matches no case, so nothing
                    // changes.
                    int state = intent.getIntExtra("state", -1);
                    String id = intent.getStringExtra("id");
                    Log.e(TAG, "收到广播id:" + id);
                    switch (state) {
                        // 已断开
                        case 144:
                            // Stops at the first match, since contains keeps MACs unique in
                            // `lists`. An id that matches no entry changes nothing.
                            for (Map<String, Object> map : lists) {
                                if (map.get("mac_address").equals(id)) {
                                    showMessage(getString(R.string.str_conn_state_disconnect));
                                    // The button text goes back to "connect", so the next tap in
                                    // the device list opens the port again.
                                    map.put("status", getString(R.string.connect));
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        // 已连接
                        case 1152:
                            for (Map<String, Object> map : lists) {
                                if (map.get("mac_address").equals(id)) {
                                    showMessage(getString(R.string.str_conn_state_connected));
                                    // The text becomes "disconnect"; onConnClick checks
                                    // getConnState itself rather than this text.
                                    map.put("status", getString(R.string.str_disconn));
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        // 连接中
                        case 288:
                            for (Map<String, Object> map : lists) {
                                if (map.get("mac_address").equals(id)) {
                                    showMessage(getString(R.string.connecting));
                                    map.put("status", getString(R.string.str_connecting));
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        // 连接失败
                        case 576:
                            for (Map<String, Object> map : lists) {
                                if (map.get("mac_address").equals(id)) {
                                    showMessage(getString(R.string.str_conn_fail));
                                    map.put("status", getString(R.string.connect));
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                    }
            }
        }
    };

    /**
     * Taken once when the activity is created. The click handlers look managers up in it by MAC,
     * the same id that setPairingDevice and discovery build them with.
     */
    private Map<String, DeviceConnFactoryManager> deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
    private ThreadPool threadPool = null;

    /**
     * Only logs bind and unbind events; nothing is read from the binder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("zyd", "服务与活动成功绑定");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("zyd", "服务与活动成功断开");
        }
    };

    private void bindService() {
        Intent intent = new Intent(mContext, PrinterService.class);
        // BIND_AUTO_CREATE creates PrinterService if it is not running, and keeps it alive while
        // this binding lasts.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, PrinterService.class);
        // A started service keeps running apart from any binding until closeJWebSClientService
        // stops it.
        startService(intent);
    }

    private void closeJWebSClientService() {
        Intent intent = new Intent(mContext, PrinterService.class);
        stopService(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData and onResume call, so this has to run before them.
        DaggerPrinterSetComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Dark status-bar text over a white bar; this runs before the layout id is returned.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)        //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        return R.layout.activity_printer_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The config request goes out before the views and clicks are wired up; its answer arrives
        // in cbDataPrinterConfig, which uses the button arrays that initView fills.
        mPresenter.getPrinterConfig();
        initView();
        setOnClick();
    }

    @Override
    public void showLoading() {
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here rather than reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cloud list on every resume, including the return from PrinterAddActivity.
        mPresenter.getPrintetList();
    }

    //打印机设置
    public void initView() {
        // The order of each array must match the indexes that changeCurrBtn and
        // changeCurrBtnBluetooth are called with: 0 for start and 1 for close.
        arr_tv = new TextView[]{tv_Start_up, tv_Close_up};
        arr_tv_Bluetooth = new TextView[]{tv_Start_Bluetooth, tv_Close_Bluetooth};
        //检查程序权限
        checkPermission();
        //GPS未开启时提示并返回
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showMessage("请您先开启gps，否则蓝牙不可用");
                return;
            }
        }

        threadPool = ThreadPool.getInstantiation();
        threadFactoryBuilder = new ThreadFactoryBuilder("ConnMoreDevicesActivity");

        RecyclerView rvBluetoothList = (RecyclerView) findViewById(R.id.rv_BluetoothList);
        rvBluetoothList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds `lists` itself, so changes to entries show up after
        // notifyDataSetChanged.
        adapter = new DeviceAdapter(lists);
        adapter.setOnConnClickListener(new BluetoothDeviceAdapter.OnConnClickListener() {
            @Override
            public void onConnClick(final int position) {

                // Tapping toggles the connection. If the manager reports it is connected, the port
                // is closed; otherwise its MAC is stored in Variable.BluetoothID and the port is
                // opened.
                DeviceConnFactoryManager deviceConnFactoryManager = deviceConnFactoryManagers.get(lists.get(position)
                        .get("mac_address"));
                if (deviceConnFactoryManager.getConnState()) {
                    deviceConnFactoryManagers.get(lists.get(position)
                            .get("mac_address")).closePort();
                } else {
                    Variable.BluetoothID = lists.get(position)
                            .get("mac_address").toString();
                    // The open runs as a serial task off the main thread; the on-screen status
                    // then changes through connStatusReceiver.
                    ThreadPool.getInstantiation().addSerialTask(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceConnFactoryManagers.get(lists.get(position)
                                    .get("mac_address")).openPort();
                        }
                    }));
                }
            }
        });

        adapter.setOnPrintClickListener(new BluetoothDeviceAdapter.onPrintClickListener() {
            @Override
            public void onPrintClick(final int position) {
                // Test printing needs an open connection; without one it only shows a message.
                if (!deviceConnFactoryManagers.get(lists.get(position)
                        .get("mac_address")).getConnState()) {
                    showMessage(getString(R.string.str_cann_printer));
                    return;
                }
                threadPool = ThreadPool.getInstantiation();
                // The print job waits in the serial queue behind any connect task, so it does not
                // run alongside an opening port.
                threadPool.addSerialTask(new Runnable() {
                    @Override
                    public void run() {
                        // 根据打印机当前指令类型发送对应的测试内容
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(lists.get(position)
                                .get("mac_address")).getCurrentPrinterCommand() == PrinterCommand.CPCL) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(lists.get(position)
                                    .get("mac_address")).sendDataImmediately(PrintContent.getCPCL());
                        } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(lists.get(position)
                                .get("mac_address")).getCurrentPrinterCommand() == PrinterCommand.TSC) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(lists.get(position)
                                    .get("mac_address")).sendDataImmediately(PrintContent.getLabel());
                        } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(lists.get(position)
                                .get("mac_address")).getCurrentPrinterCommand() == PrinterCommand.ESC) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(lists.get(position)
                                    .get("mac_address")).sendDataImmediately(PrintContent.getReceipt());
                        }
                    }
                });
            }
        });

        rvBluetoothList.setAdapter(adapter);
        // Both receivers are registered before initBluetoothAdapter runs, so broadcasts it sets
        // off are not missed.
        registerConnStatusReceiver();
        registerDiscoveryReceiver();

        initBluetoothAdapter();

        findViewById(R.id.ll_Refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh asks to enable Bluetooth if it is off. Otherwise it reloads bonded
                // devices and rescans after one second, without the scan-mode check that
                // initBluetoothAdapter makes.
                if (!bluetoothAdapter.isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_ENABLE_BLE);
                } else {
                    setPairingDevice();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanDevice();
                        }
                    }, 1000);
                }
            }
        });


    }

    private void changeCurrBtn(int index) {
        // Every button is reset to gray before the chosen one turns red, so only one is ever
        // highlighted. For example, index 1 leaves "start" gray and "close" red.
        for (int i = 0; i < arr_tv.length; i++) {
            arr_tv[i].setTextColor(getResources().getColor(R.color.c929295));
            arr_tv[i].setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corners10));
        }
        arr_tv[index].setTextColor(getResources().getColor(R.color.white));
        arr_tv[index].setBackground(getResources().getDrawable(R.drawable.shape_bg_red_corners10));
    }

    private void changeCurrBtnBluetooth(int index) {
        // Works like changeCurrBtn, on the Bluetooth pair.
        for (int i = 0; i < arr_tv_Bluetooth.length; i++) {
            arr_tv_Bluetooth[i].setTextColor(getResources().getColor(R.color.c929295));
            arr_tv_Bluetooth[i].setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corners10));
        }
        arr_tv_Bluetooth[index].setTextColor(getResources().getColor(R.color.white));
        arr_tv_Bluetooth[index].setBackground(getResources().getDrawable(R.drawable.shape_bg_red_corners10));
    }

    public void setOnClick() {
        RxView.clicks(tv_Start_up)
                .subscribe(o -> {
                            if (isBluetoothOpenOrClose) {
                                Variable.isBluetooth = "0";
                                changeCurrBtnBluetooth(1);
                                ll_printer_listorBluetooth.setVisibility(View.GONE);
                            }
                            changeCurrBtn(0);
                            // With no config or switch value yet, auto-switch is sent as "1".
                            if (autoSwitch == null) {
                                mPresenter.openOrclose("1", "1");
                            } else {
                                mPresenter.openOrclose("1", autoSwitch);
                            }
                            iscloudOpenOrClose = true;
                            ll_printer_listorAdd.setVisibility(View.VISIBLE);
                            mPresenter.getPrintetList();
                        }

                );
        RxView.clicks(tv_Close_up)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                            changeCurrBtn(1);
                            if (autoSwitch == null) {
                                // Sends cloud flag "0" and keeps the auto-switch value, so a later
                                // start sends the same value again.
                                mPresenter.openOrclose("0", "1");
                            } else {
                                mPresenter.openOrclose("0", autoSwitch);
                            }
                            iscloudOpenOrClose = false;
                            ll_printer_listorAdd.setVisibility(View.GONE);

                        }

                );

        RxView.clicks(ll_PrinterAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, PrinterAddActivity.class)));

        //蓝牙
        RxView.clicks(tv_Start_Bluetooth)
                .subscribe(o -> {
                            // Starting Bluetooth mode turns cloud printing off on the server with
                            // auto-switch "1", and hides the cloud list.
                            if (iscloudOpenOrClose) {
                                changeCurrBtn(1);
                                mPresenter.openOrclose("0", "1");
                                ll_printer_listorAdd.setVisibility(View.GONE);
                            }
                            changeCurrBtnBluetooth(0);
                            // This global flag is what cbDataPrinterConfig checks to decide that
                            // Bluetooth mode is active.
                            Variable.isBluetooth = "1";
                            isBluetoothOpenOrClose = true;
                            ll_printer_listorBluetooth.setVisibility(View.VISIBLE);
                        }

                );
        RxView.clicks(tv_Close_Bluetooth)
                .subscribe(o -> {
                            changeCurrBtnBluetooth(1);
                            Variable.isBluetooth = "0";
                            isBluetoothOpenOrClose = true;
                            ll_printer_listorBluetooth.setVisibility(View.GONE);
                        }
                );

        mSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isOpened is read after the toggle, so it gives the new state. The request always
                // sends cloud flag "1" together with the new auto-switch value.
                if (mSwitchView.isOpened()) {
                    autoSwitch = "1";
                    mPresenter.openOrclose("1", "1");
                } else {
                    autoSwitch = "0";
                    mPresenter.openOrclose("1", "0");
                }

            }
        });


    }


    @Override
    public void cbDataPrinterListList(List<PrinterListBean> data) {
        // Stored so the item click handler can read the clicked printer by its position.
        this.clouddata = data;
        rv_CloudList.setLayoutManager(new LinearLayoutManager(mContext));
        xDataAdapter = new CommonAdapter<PrinterListBean>(mContext, R.layout.activity_printer_cloudlist_item,
                data) {
            @Override
            protected void convert(ViewHolder holder, PrinterListBean resultsBean, int position) {
                holder.setText(R.id.tvPrinterName, resultsBean.getPrinterName());
                ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
                ImageView ivSelectedstatus = (ImageView) holder.getView(R.id.iv_Selectedstatus);
                // "1" shows the selected icon and "0" the unselected one; any other value leaves
                // the background unchanged.
                if (resultsBean.getDefaultPrinter().equals("1")) {
                    ivSelectedstatus.setBackgroundResource(R.mipmap.xuanzhong);
                } else if (resultsBean.getDefaultPrinter().equals("0")) {
                    ivSelectedstatus.setBackgroundResource(R.mipmap.weixuanzhong);
                }
                ivDelete.setOnClickListener(view -> {
                    // Deleting needs confirmation; only the confirm button calls deletePrinter,
                    // with this row's printer code.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "确定要删除打印机？", "取消", "确定", () -> {
                                mPresenter.deletePrinter(resultsBean.getPrinterCode());
                            }, null, false)
                            .show();

                });
                // This runs on each bind and replaces the previous listener; the handler works
                // only from the position it is given.
                xDataAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // 取被点击的那一项，而非最后绑定的一项
                        PrinterListBean clickedBean = clouddata.get(position);
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .asConfirm("", "是否设置为默认打印机？", "取消", "确定", () -> {
                                    // "1" asks the server to make this printer the default;
                                    // cbupdatDataRes reports the outcome and reloads the list.
                                    mPresenter.updateUserPrinter(clickedBean.getPrinterCode(), clickedBean.getPrinterName(), "1");

                                }, null, false)
                                .show();

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });


            }
        };
        rv_CloudList.setAdapter(xDataAdapter);
    }

    @Override
    public void cbDataPrinterConfig(PrinterConfigBean data) {
        // When the global Bluetooth flag is "1", Bluetooth mode is restored and the config's cloud
        // values are neither stored nor shown.
        if (Variable.isBluetooth.equals("1")) {
            changeCurrBtnBluetooth(0);
            Variable.isBluetooth = "1";
            isBluetoothOpenOrClose = true;
            ll_printer_listorBluetooth.setVisibility(View.VISIBLE);
        } else {
            // With no config from the server, cloud mode is shown as off and autoSwitch stays
            // null.
            if (data == null) {
                changeCurrBtn(1);
                iscloudOpenOrClose = false;
                ll_printer_listorAdd.setVisibility(View.GONE);
            } else {
                autoSwitch = data.getAutoSwitch();
                cloudSwitch = data.getCloudSwitch();
                // Example: cloudSwitch "1" with autoSwitch "0" highlights start, shows and reloads
                // the cloud list, and sets the switch off. Any autoSwitch other than "0" sets the
                // switch on.
                if (data.getCloudSwitch().equals("0")) {
                    changeCurrBtn(1);
                    iscloudOpenOrClose = false;
                    ll_printer_listorAdd.setVisibility(View.GONE);
                } else {
                    iscloudOpenOrClose = true;
                    changeCurrBtn(0);
                    ll_printer_listorAdd.setVisibility(View.VISIBLE);
                    mPresenter.getPrintetList();
                    if (data.getAutoSwitch().equals("0")) {
                        mSwitchView.setOpened(false);
                    } else {
                        mSwitchView.setOpened(true);
                    }
                }
            }
        }
    }

    @Override
    public void cbDataRes(boolean res) {
        // A successful result reloads the cloud list; a failed one changes nothing on screen.
        if (res)
            mPresenter.getPrintetList();
    }

    @Override
    public void cbopenOrcloseRes(boolean res) {
        // After cloud mode is turned on or off, the list is reloaded only on success.
        if (res)
            mPresenter.getPrintetList();


    }

    @Override
    public void cbupdatDataRes(boolean res) {
        if (res) {
            // Reloading after success updates the selected icon on the new default printer.
            showMessage("默认打印机设置成功");
            mPresenter.getPrintetList();
        } else {
            showMessage("默认打印机设置失败");

        }
    }

    /**
     * The auto-switch result is not acted on.
     */
    @Override
    public void cbAutoDataRes(boolean res) {

    }
}
