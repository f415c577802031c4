/*
 * Serves as the base of the request classes by holding the Context and building the shared list of
 * name-value parameters that subclasses extend and post. The list covers OS version, screen size,
 * locale, network type, device identifiers, app version, signing-certificate serial and channel.
 * It also turns a status/msg response into an ErrorInfo. SdkGlobals.appId is shared static state
 * and is resolved once from LocalPageHelper, while channelId is cached per instance after its
 * first lookup. Several lookups catch their own exceptions, so one missing value does not stop the
 * list from being built.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public abstract class BaseRequest {
  public static String              cachedUuid     = null;
  /**
   * getDeviceUuid returns this value when any identifier lookup throws.
   */
  public static String              fallbackUuid   = "00000000-0000-0000-ffff-000000000000";
  /**
   * buildParams fills this from LocalPageHelper when it is null or empty, and later calls on the
   * same instance keep that value.
   */
  public String              channelId      = null;
  protected Context                 context;

  public BaseRequest(Context context) {
    this.context = context;
  }

  /**
   * Builds an ErrorInfo with its code from "status" and its message from "msg" when those keys
   * exist. Absent keys leave the ErrorInfo defaults. A null response or a parse error returns
   * null.
   */
  protected static ErrorInfo parseResponse(JSONObject response) {
    ErrorInfo err = null;
    try {
      err = new ErrorInfo();
      if (response.has("status"))
        err.code = response.getInt("status");
      if (response.has("msg"))
        err.message = response.getString("msg");
    }
    catch (Exception ex) {
      Logger.logException(ex);
      err = null;
    }
    return err;
  }

  /**
   * Combines three identifiers into a UUID. The Android ID's hash gives the high 64 bits. The low
   * 64 bits are the device-id hash shifted up 32 bits, OR'd with the SIM serial hash. The "" +
   * prefix turns a null value into the text "null", so hashCode still works.
   */
  private String getDeviceUuid() {
    String uuid = fallbackUuid;
    try {
      final TelephonyManager tm = (TelephonyManager) context
          .getSystemService(Context.TELEPHONY_SERVICE);

      final String a = "" + tm.getDeviceId();
      final String b = "" + tm.getSimSerialNumber();
      final String d = ""
          + Settings.Secure.getString(context.getContentResolver(),
              Settings.Secure.ANDROID_ID);
      UUID u = new UUID(d.hashCode(), ((long) a.hashCode() << 32) | b.hashCode());
      uuid = u.toString();
    }
    catch (Exception e) {
      // keep the fallback uuid
    }
    return uuid;
  }

  /**
   * Returns the decimal serial number of the app's first signing certificate. Returns "" if the
   * package lookup or the parsing fails.
   */
  public static String getSignature(Context mContext) {
    PackageInfo packageInfo = null;
    String a = "";
    try {
      PackageManager pm = mContext.getPackageManager();
      String packageName = mContext.getPackageName();
      int flags = PackageManager.GET_SIGNATURES;
      packageInfo = pm.getPackageInfo(packageName, flags);

      Signature[] signatures = packageInfo.signatures;
      // Only the first signature is read, so any further signers are ignored.
      byte[] cert = signatures[0].toByteArray();
      a = parseSignNumber(cert);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return a;
  }

  /**
   * Parses the bytes as an X.509 certificate and returns its serial number in base 10. A
   * CertificateException leaves the result as "".
   */
  private static String parseSignNumber(byte[] sign) {
    String SignNumber = "";
    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(sign));
      BigInteger bi = cert.getSerialNumber();
      SignNumber = bi.toString();
      System.out.println("signNumber:" + SignNumber);
    }
    catch (CertificateException e) {
      e.printStackTrace();
    }
    return SignNumber;
  }

  /**
   * Gives the same list as buildParams with a null log tag, so each debug line starts with "null".
   */
  protected final ArrayList getBaseParams() {
    return buildParams(null);
  }

  /**
   * Builds a fresh list on each call, and log only prefixes the debug lines. The telephony and
   * connectivity lookups outside try blocks need those system services to be available.
   */
  protected final ArrayList buildParams(String log) {
    final TelephonyManager tm = (TelephonyManager) context
        .getSystemService(Context.TELEPHONY_SERVICE);
    final ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
    params.add(new BasicNameValuePair("android_version", String.valueOf(Build.VERSION.RELEASE)));
    // If the display lookup fails, the screen_width and screen_height keys are left out and the
    // rest of the list is still built.
    try {
      Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
          .getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      params.add(new BasicNameValuePair("screen_width", String.valueOf(metrics.widthPixels)));
      params.add(new BasicNameValuePair("screen_height", String.valueOf(metrics.heightPixels)));

    }
    catch (Exception ex) {
      Logger.logException(ex);
    }
    // Records whether the Play Store package is installed, as 1 or 0.
    boolean hasGoogleMarket = ApkInstaller.isAppInstalled(context, "com.android.vending");
    if (hasGoogleMarket) {
      params.add(new BasicNameValuePair("has_google_market", String.valueOf(1)));
    }
    else {
      params.add(new BasicNameValuePair("has_google_market", String.valueOf(0)));
    }
    params.add(new BasicNameValuePair("operator", tm.getSimOperator()));
    params.add(new BasicNameValuePair("language", Locale.getDefault().getLanguage()));
    params.add(new BasicNameValuePair("country", Locale.getDefault().getCountry()));

    params.add(new BasicNameValuePair("imsi", "1"));

    String imei = null;
    // Only a SecurityException is caught here, so without the needed permission the imei value is
    // sent as null.
    try {
      imei = tm.getDeviceId();
    }
    catch (SecurityException ex) {
      Logger.logException(ex);
    }
    params.add(new BasicNameValuePair("imei", imei));
    params.add(new BasicNameValuePair("sdkVer", "1"));
    params.add(new BasicNameValuePair("regTime", String.valueOf(SdkGlobals.timeoutMillis)));
    params.add(new BasicNameValuePair("package_name", context.getPackageName()));
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    // net_type is -1 when no network is available, 1 on Wi-Fi and 2 on any other connection type.
    int net_type = -1;
    if (netInfo != null && netInfo.isAvailable()) {
      // 判断WIFI
      boolean isWifi = netInfo.getType() == ConnectivityManager.TYPE_WIFI;
      
      net_type =  isWifi ? 1 : 2;
    }
    params.add(new BasicNameValuePair("net_type", String.valueOf(net_type)));

    // resolve the app id once
    if (SdkGlobals.appId < 0)
      SdkGlobals.appId = Integer.valueOf(LocalPageHelper.getAppId(context));

    // The app id is resolved from LocalPageHelper only while it is negative, so later requests
    // reuse the first value. Integer.valueOf throws if the stored id is not numeric.
    params.add(new BasicNameValuePair("app_id", String.valueOf(SdkGlobals.appId)));
    params.add(new BasicNameValuePair("uuid", getDeviceUuid()));
    params.add(new BasicNameValuePair("version", LocalPageHelper.getVersionName(context)));
    params.add(new BasicNameValuePair("mobile", Build.MODEL));
    params.add(new BasicNameValuePair("versionCode", String.valueOf(LocalPageHelper
        .getVersionCode(context))));// 1版本代码
    params.add(new BasicNameValuePair("singing", getSignature(context)));// 2签名
    // A null or empty channelId is refilled from LocalPageHelper. If that lookup returns null,
    // channelId keeps its old value, so channel_id may be sent as null.
    if (channelId == null || "".equals(channelId)) {
      String chanel = LocalPageHelper.getChannelId(context);
      if (chanel != null) {
        channelId = chanel;
      }
    }
    params.add(new BasicNameValuePair("gameid", String.valueOf(SdkGlobals.sessionState)));
    params.add(new BasicNameValuePair("opName", "CM"));
    params.add(new BasicNameValuePair("channel_id", channelId));
    // Every parameter is logged at debug level, including the device identifiers.
    for (BasicNameValuePair nameValuePair : params) {
      Logger.logDebug("BaseNet", log + " ___ " + nameValuePair.getName() + "_:_"
          + nameValuePair.getValue());
    }
    return params;
  }
}
