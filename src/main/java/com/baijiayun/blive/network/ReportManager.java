/*
 * Sends client event reports as JSON to a server over Retrofit and tracks the device's network
 * type for them. A shared instance is set up by initReport, which stores room, user and role,
 * builds the OkHttp client and then the Retrofit service, reads a device id and registers a
 * connectivity receiver. Each reportRetrofit call wraps one event with those session fields and a
 * rising sequence number, may drop low-level audience events, and posts after a random delay of
 * under 100 ms. Connectivity broadcasts update networkType and send their own report, and destory
 * disposes the last timer, unregisters the receiver and clears the instance.
 */
package com.baijiayun.blive.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baijiayun.blive.bean.ResponModel;
import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.baijiayun.blive.bean.BLiveActions.BLIVE_LOG_LEVEL_INFO;
import static com.baijiayun.blive.bean.BLiveActions.ERROR_CODE;
import static com.baijiayun.blive.bean.BLiveActions.NETWORK_CHANGE;
import static com.baijiayun.blive.bean.BLiveActions.NET_2G;
import static com.baijiayun.blive.bean.BLiveActions.NET_3G;
import static com.baijiayun.blive.bean.BLiveActions.NET_4G;
import static com.baijiayun.blive.bean.BLiveActions.NET_UNKNOWN;
import static com.baijiayun.blive.bean.BLiveActions.SERVER_ACTION;
import static com.baijiayun.blive.bean.BLiveActions.SUCCESS;

public class ReportManager {

    private final String TAG = "ReportAction";
    /**
     * This many seconds is applied to the connect, read and write timeouts alike.
     */
    private final int TIME_OUT = 10;
    /**
     * Sent unchanged as the source field of each report.
     */
    private final int SOURCE = 11;
    private final String PLATFORM = "Android";
    /**
     * Read once per instance from BLive.getSDKVersion and sent as the version field.
     */
    private final String VERSION_12 = BLive.getSDKVersion();


    private ApiService reportBLiveService;
    private OkHttpClient okHttpClient;

    private Retrofit retrofit;

    private Context context;
    /**
     * Threshold stored by initReport and compared with each report's level in reportRetrofit.
     */
    private int logLevel;
    /**
     * Filled by getIMEI during initReport and sent as deviceId; stays empty before that.
     */
    private String deviceIMEI = "";
    private String room = "";
    /**
     * Stays empty until setCallId receives a non-empty value.
     */
    private String callId = "";
    private String userId = "";
    private String userNumber = "";
    private String eid = "";
    /**
     * Counts wrapData calls from 0, so reports later dropped by the level filter also consume a
     * number.
     */
    private int seq = 0;

    private String reportUrl = "";
    /**
     * Holds only the latest delay timer, because each reportRetrofit call replaces it.
     */
    private Disposable disposable;
    /**
     * Compared with the audience role type in the level filter and updated by switchRole.
     */
    private int roleType;
    /**
     * Public field that starts as the unknown label until the receiver or setNetworkType assigns a
     * value.
     */
    public String networkType = NET_UNKNOWN;

    private static ReportManager instance;

    private NetChangeBroadcastReceiver netChangeBroadcastReceiver;

    private final Gson gson = new Gson();

    private final Random random = new Random();

    public ReportManager() {
    }

    /**
     * Creates the instance lazily. After destory, the next call builds a fresh one with empty
     * session fields and no service, so initReport must run again before reports are sent.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            createReportManager();
        }
        return instance;
    }

    /**
     * Re-checks for null while holding the class lock before constructing.
     */
    private static synchronized void createReportManager() {
        if (instance == null) {
            instance = new ReportManager();
        }
    }


    /**
     * 初始化
     */

    public void initReport(String roomPrefix, String roomId, String userId, String userNumber, int roleType, String reportUrl, int logLevel, Context context) {
        //根据需求格式化日期
        Date curDate = new Date(System.currentTimeMillis());
        // The yyyyMMdd date is the fallback room prefix, and the finer yyyyMMddHHmmss stamp below
        // is the fallback user id.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String currentDate = formatter.format(curDate);

        formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String user = formatter.format(curDate);
        // roomPrefix and userId must be non-null because isEmpty is called on them; only empty
        // values are replaced.
        roomPrefix = roomPrefix.isEmpty() ? currentDate : roomPrefix;
        userId = userId.isEmpty() ? user : userId;

        // For example, prefix "live" and roomId "42" give room "live@42", while an empty prefix
        // puts the eight-digit date before the @.
        room = roomPrefix + "@" + roomId;
        this.userId = userId;
        this.roleType = roleType;
        this.reportUrl = reportUrl;
        this.logLevel = logLevel;
        this.userNumber = userNumber;

        Log.d(TAG, "startReport: " + " url: " + reportUrl + " level: " + logLevel + " userId: " + userId + " userNumber: " + userNumber);
        // The context must be stored before registerNetChangeReceiver, which registers on it, and
        // is needed again to unregister.
        this.context = context;
        // initOkHttp must run before initRetrofit, which hands okHttpClient to the builder.
        // Retrofit throws if reportUrl is not a valid HTTP URL or its path does not end in '/'.
        initOkHttp();
        initRetrofit();
        getIMEI(context);
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering normally delivers the current
        // state at once and produces a first network-change report.
        registerNetChangeReceiver();
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The null check makes repeated calls harmless, and calling before initReport does nothing
     * because no receiver exists yet.
     */
    public void unregisterNetChangeReceiver() {
        if (netChangeBroadcastReceiver != null) {
            context.unregisterReceiver(netChangeBroadcastReceiver);
            netChangeBroadcastReceiver = null;
        }

    }

    //销毁
    public static void destory() {
        // Only the timer stored last is disposed; earlier timers whose handles were overwritten
        // and HTTP calls already started by sendReport are not cancelled here.
        if (instance != null) {
            if (instance.disposable != null) {
                instance.disposable.dispose();
            }
            instance.unregisterNetChangeReceiver();
            instance = null;
        }
    }


    //初始化OKHttp
    private void initOkHttp() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the user fields and device
        // id of each report.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    //初始化Retrofit
    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(reportUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        reportBLiveService = retrofit.create(ApiService.class);
    }


    //Retrofit-rx 上报
    public void reportRetrofit(String type, String action, long ts, int success, long sendTs, long receiveTs, String comment, int errorCode, JsonObject options, int actionLevel) {
        // Before initReport the service is null, so the report is dropped with an error log.
        if (reportBLiveService == null) {
            Log.e(TAG, "reportRetrofit: not initial");
            return;
        }

        // The body is built before the filter below runs, so even dropped reports advance seq and
        // get an eid.
        JsonObject data = wrapData(type, action, ts, success, sendTs, receiveTs, comment, errorCode, options);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(data));

        // Drops only when all three conditions hold. With logLevel INFO (2), a DEBUG (1) event
        // from an audience member is dropped, while the same event from another role, or an INFO
        // event from an audience member, is sent.
        if (actionLevel < BLIVE_LOG_LEVEL_INFO && logLevel >= BLIVE_LOG_LEVEL_INFO && roleType == BLiveDef.BLiveRoleType.BLiveRoleAudience.getType()) {
            // 当前日志等级不低于info 且日志的level小于info 且是观众 则不上报
            return;
        }

        // nextInt(100) yields 0 to 99 ms, so reports raised together are not posted at the same
        // instant.
        int delayMs = random.nextInt(100);
        Log.i("bLiveAction", "random delayMs: " + delayMs);
        // The timer's value is delivered on the main thread, where sendReport then starts the HTTP
        // call on the io scheduler.
        disposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    sendReport(requestBody, aLong);
                });
    }

    private void sendReport(RequestBody requestBody, Long delayMs) throws Exception {
        // A new Retrofit observable is created per report; the request runs on io and its result
        // or error is delivered on the main thread to handleResponse or handleError.
        Observable<ResponModel> observable = reportBLiveService.getBLiveReportRes(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResponse, this::handleError);
    }

    private void handleError(Throwable throwable) throws Exception {
        Log.e(TAG, "report throw error: " + throwable.getMessage());
    }

    private void handleResponse(ResponModel resData) throws Exception {
        // The outcome is only logged, and neither branch retries or changes state.
        if (resData.isSuccess()) {
            Log.d(TAG, "report response success code: " + resData.getCode());
        } else {
            Log.d(TAG, "report response error code: " + resData.getCode() + " data: " + resData.getData() + " msg: " + resData.getData());
        }
    }

    //监听网络类型的广播接收器
    public class NetChangeBroadcastReceiver extends BroadcastReceiver {
        /**
         * Runs on each connectivity broadcast. With no active network it leaves networkType
         * unchanged and sends no report. As an inner class it updates the enclosing instance
         * through setNetworkType.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取设备的连接管理器（连接状态和连接配置）
            @SuppressLint("WrongConstant") ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取网络信息
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            //设置网络类型
            if (activeInfo != null) {
                switch (activeInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE: {//移动设备
                        // Mobile subtypes map to generation labels: LTE gives "4G", HSPA gives
                        // "3G", and an unlisted subtype such as NR gives the unknown label.
                        switch (activeInfo.getSubtype()) {//获取详细信息
                            case TelephonyManager.NETWORK_TYPE_GPRS: //2G
                            case TelephonyManager.NETWORK_TYPE_CDMA: //2G
                            case TelephonyManager.NETWORK_TYPE_EDGE: //2G
                            case TelephonyManager.NETWORK_TYPE_1xRTT://2G
                            case TelephonyManager.NETWORK_TYPE_IDEN://2G
                                setNetworkType(NET_2G);
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS: //3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_0: //3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_A://3G
                            case TelephonyManager.NETWORK_TYPE_HSDPA://3G
                            case TelephonyManager.NETWORK_TYPE_HSPAP://3G(API level 13)
                            case TelephonyManager.NETWORK_TYPE_HSUPA://3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_B://3G
                            case TelephonyManager.NETWORK_TYPE_EHRPD://3G
                            case TelephonyManager.NETWORK_TYPE_HSPA://3G
                                setNetworkType(NET_3G);
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE: //4G
                                setNetworkType(NET_4G);
                                break;
                            default:
                                setNetworkType(NET_UNKNOWN);//未知
                                break;
                        }
                        break;
                    }

                    case ConnectivityManager.TYPE_WIFI://Wi-Fi
                    case ConnectivityManager.TYPE_WIMAX:
                    case ConnectivityManager.TYPE_ETHERNET:
                        // Wi-Fi, WiMAX and Ethernet use the platform's type name, such as "WIFI",
                        // instead of a NET_ constant.
                        setNetworkType(activeInfo.getTypeName());
                        break;
                    default:
                        setNetworkType(NET_UNKNOWN);//未知
                }
                Log.i(TAG, "NetChangeBroadcastReceiver onReceive: " + networkType);
            }
        }
    }


    private void setNetworkType(String type) {
        // Reported at INFO level, so the audience filter in reportRetrofit does not drop it; one
        // timestamp fills ts, sendTs and receiveTs alike.
        long ts = System.currentTimeMillis();
        // An empty type means re-query the active network and use its type name. If there is no
        // active network, the previous networkType is kept but a report is still sent.
        if (type.isEmpty()) {
            //获取设备的连接管理器（连接状态和连接配置）
            @SuppressLint("WrongConstant") ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取网络信息
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();

            if (activeInfo != null) {
                this.networkType = activeInfo.getTypeName();
            }
        } else {
            this.networkType = type;
        }

        //网络状态变更为实时上报
        reportRetrofit(SERVER_ACTION, NETWORK_CHANGE, ts, SUCCESS, ts, ts, "", ERROR_CODE, new JsonObject(), BLIVE_LOG_LEVEL_INFO);
        Log.i(TAG, "setNetworkType: " + networkType);
    }

    private void getIMEI(Context context) {
        // Below Lollipop the public getDeviceId is used; otherwise getImei is called by
        // reflection. Any exception there, such as a missing method or a permission refusal
        // wrapped by invoke, falls back to the Settings.Secure ANDROID_ID.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            String deviceId = tm.getDeviceId();
            deviceIMEI = deviceId;
            Log.i(TAG, "telephonyManager getIMEI: " + deviceIMEI);
        } else {

            try {

                Class clazz = tm.getClass();

                Method getImeiMethod = clazz.getMethod("getImei");

                String deviceId = (String) getImeiMethod.invoke(tm);

                deviceIMEI = deviceId;
                Log.i(TAG, "telephonyManager reflect getIMEI: " + deviceIMEI);

            } catch (Exception e) {
                Log.e(TAG, "telephonyManager throw: " + e.getMessage());
                deviceIMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.i(TAG, "ANDROID_ID getIMEI: " + deviceIMEI);
            }


        }
    }

    /**
     * Builds {"reports":[report]}, a one-element array holding this event plus the session fields
     * set by initReport, setCallId and the network receiver.
     */
    private JsonObject wrapData(String type, String action, long ts, int success, long sendTs, long receiveTs, String comment, int errorCode, JsonObject options) {
        JsonObject data = new JsonObject();
        JsonObject report;
        JsonArray reports;
        try {
            report = new JsonObject();
            reports = new JsonArray();
            report.addProperty("type", type);
            report.addProperty("source", SOURCE);
            report.addProperty("room", room);
            report.addProperty("callId", callId);
            report.addProperty("userId", userId);
            report.addProperty("ts", ts);
            report.addProperty("action", action);
            report.addProperty("sendTs", sendTs);
            report.addProperty("receiveTs", receiveTs);
            report.addProperty("success", success);
            // Each report gets a fresh random UUID as its event id; the field keeps only the last
            // one.
            eid = UUID.randomUUID().toString();
            report.addProperty("eid", eid);
            report.addProperty("userNum", userNumber);
            // The value is read before incrementing, so the first wrapped report carries 0 and the
            // next 1.
            report.addProperty("seq", seq);
            seq++;
            report.addProperty("platform", PLATFORM);
            report.addProperty("deviceId", deviceIMEI);
            report.addProperty("version", VERSION_12);
            report.addProperty("network", networkType);
            report.addProperty("comment", "");
            report.addProperty("errorCode", errorCode);
            // The caller's options object is embedded under the options key.
            report.add("options", options);

            reports.add(report);
            data.add("reports", reports);
        } catch (JsonIOException e) {
            e.printStackTrace();
            Log.d(TAG, "error: " + e.getMessage());
        }
        Log.d(TAG, "wrap: " + data);
        return data;
    }


    public void setCallId(String callId) {
        // Empty ids are ignored so an existing callId survives, and a null argument would throw on
        // isEmpty.
        if (!callId.isEmpty())
            this.callId = callId;
    }

    public void switchRole(int type) {
        // This affects only the audience check in reportRetrofit, because the role is not part of
        // the report body.
        this.roleType = type;
    }

    public void registerNetChangeReceiver() {
        // The null check keeps a second call from registering a second receiver. It needs the
        // context stored by initReport.
        if (netChangeBroadcastReceiver == null) {
            netChangeBroadcastReceiver = new NetChangeBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(netChangeBroadcastReceiver, intentFilter);
        }
    }


}
