/*
 * Gets a phone number and token from the mobile carrier over the cellular network, on top of an
 * inherited manager base. The entry points d, e and f each fill a new MonitorStruct with timeout,
 * session and request ids, start time, action and network type, then call the private a overload.
 * That overload requests a cellular network and, once one is available, runs a carrier request
 * over it on ExecutorManager. It then either returns the result through callback.onSuccess or
 * passes the codes to the inherited seven-argument a overload.
 */
package com.mobile.auth.t;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.d;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.network.RequestUtil;
import com.mobile.auth.gatewayauth.utils.AESUtils;
import com.mobile.auth.gatewayauth.utils.c;
import com.nirvana.tools.core.ExecutorManager;

import org.json.JSONException;
import org.json.JSONObject;

public class a extends com.mobile.auth.gatewayauth.manager.a {

  /**
   * Set through a(String) and read later on the executor task when the result is built, hence
   * volatile.
   */
  private volatile String i;

  public a(Context context, d
      commonConfig) {
    // cm_ntyd is also recorded as the vendor sub-key by d, e and f.
    super(context, commonConfig, "cm_ntyd", null);
  }


  /**
   * synchronized covers only the check and the network registration; onAvailable and the carrier
   * request run later, outside the lock. accessCode is forwarded unchanged to every result report.
   */
  private synchronized void a(
      final RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
      final MonitorStruct monitorStruct,
      String accessCode) {
    try {
      // When c.e(d_3) is false, no network is requested and the else branch reports at once.
      if (c.e(d_3)) {
        ConnectivityManager cManager =
            (ConnectivityManager) d_3.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Cellular transport with internet capability lets the request below run over mobile data
        // even while Wi-Fi is the default network.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();
        ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
              @Override
              public void onAvailable(final Network network) {
                try {
                  // Unregistering first releases the request, so a later network change cannot
                  // fire onAvailable again and start a second carrier request.
                  cManager.unregisterNetworkCallback(this);
                  Runnable cmTask = new Runnable() {
                    @Override
                    public void run() {
                      try {
                        // The Network from onAvailable is passed along, so the carrier call is
                        // given the cellular network rather than the default one.
                        String carrierResult = RequestUtil.getCmOpeatorMsg(d_3,a_5,network);
                        try {
                          JSONObject resultObject = new JSONObject(carrierResult);
                          String retCode = resultObject.optString("");
                          String retMsg = resultObject.optString("");
                          // If the token or mobile field is missing, retCode is reported as both
                          // code and message, together with the raw JSON.
                          if (!resultObject.has("token") || !resultObject
                              .has("mobile")) {
                            a(callback,
                                retCode,
                                retCode,
                                resultObject.toString(),
                                "",
                                monitorStruct,
                                accessCode);
                            return;
                          }
                          String token = resultObject.optString("token");
                          String mobile = resultObject.optString("mobile");
                          // Success needs retCode "0000" plus a non-empty token and mobile.
                          // Anything else is reported with retCode, retMsg and the raw JSON.
                          if (!"0000".equals(retCode) || TextUtils.isEmpty(token) || TextUtils
                              .isEmpty(mobile)) {
                            a(callback,
                                retCode,
                                retMsg,
                                resultObject.toString(),
                                "",
                                monitorStruct,
                                accessCode);
                          } else {
                            // The mobile field is decrypted through AESUtils before it goes into
                            // the result and into monitorStruct.
                            String phone = AESUtils
                                .decryptByOpeator("", mobile);
                            // The long argument is now plus 270000 ms, that is 270 seconds or 4.5
                            // minutes after parsing. i supplies the value stored through
                            // a(String).
                            a_2 authPageOut = a_2.a()
                                .a(phone)
                                .c("中国移动认证服务条款")
                                .d(
                                    "https://wap.cmpassport.com/resources/html/contract.html")
                                .b(token)
                                .a(true)
                                .e(i)
                                .f("")
                                .a(System.currentTimeMillis() + 270000)
                                .a();
                            callback.onSuccess(authPageOut);
                            monitorStruct.setAccessCode(token);
                            monitorStruct
                                .setPhoneNumber(phone);
                            a(retCode,
                                "",
                                "",
                                true,
                                "", monitorStruct);
                            // The monitor is marked successful only after callback.onSuccess and
                            // the six-argument a report have run.
                            monitorStruct.setSuccess(true);
                          }
                        } catch (JSONException e) {
                          // An unparsable response and any other exception are treated alike:
                          // success is set to false and the code is -10008.
                          e.printStackTrace();
                          monitorStruct.setSuccess(false);
                          monitorStruct.setCarrierFailedResultData("");
                          a(callback,
                              "-10008",
                              "",
                              "",
                              "",
                              monitorStruct,
                              accessCode);
                        } catch (Exception e) {
                          monitorStruct.setSuccess(false);
                          monitorStruct.setCarrierFailedResultData("");
                          a(callback,
                              "-10008",
                              "",
                              "",
                              "",
                              monitorStruct,
                              accessCode);
                        }
                      } catch (Throwable throwable) {
                        try {
                          ExceptionProcessor.processException(throwable);
                        } catch (Throwable processingError) {
                          ExceptionProcessor.processException(processingError);
                        }
                      }
                    }
                  };
                  // The carrier request runs as an ExecutorManager task rather than inside the
                  // network callback itself.
                  ExecutorManager.getInstance().scheduleFuture(cmTask);
                } catch (Throwable throwable) {
                  try {
                    ExceptionProcessor.processException(throwable);
                  } catch (Throwable processingError) {
                    ExceptionProcessor.processException(processingError);
                  }
                }
              }

              @Override
              public void onUnavailable() {
                // The system calls this when no matching network appears within the requestNetwork
                // timeout, and it is reported without success.
                monitorStruct.setSuccess(false);
                a(callback, "", "", "", "", monitorStruct, accessCode);
              }
            };
        // c_3 is cast to int and used as the requestNetwork timeout in milliseconds. d, e and f
        // record the same value as the timeout api parameter.
        cManager.requestNetwork(request, networkCallback, (int) c_3);
      } else {
        // The check failed, so failure is reported immediately without requesting a network.
        monitorStruct.setSuccess(false);
        monitorStruct
            .setCarrierFailedResultData(
                "");
        a(callback, "", "", "", "", monitorStruct,
            accessCode);
      }
    } catch (Throwable throwable) {
      // A throwable goes to ExceptionProcessor, and one raised by that handling is passed to it
      // once more. Each method with a body follows this pattern.
      try {
        ExceptionProcessor.processException(throwable);
      } catch (Throwable processingError) {
        ExceptionProcessor.processException(processingError);
      }
    }
  }


  /**
   * Stores the value that the result chain later receives as e(i).
   */
  public void a(String value) {
    try {
      this.i = value;
    } catch (Throwable throwable) {
      try {
        ExceptionProcessor.processException(throwable);
      } catch (Throwable processingError) {
        ExceptionProcessor.processException(processingError);
      }
    }
  }

  /**
   * Same as the inherited a(String, String), except that throwables go to ExceptionProcessor
   * instead of the caller.
   */
  @Override
  public void a(String appId, String appKey) {
    try {
      super.a(appId, appKey);
    } catch (Throwable throwable) {
      try {
        ExceptionProcessor.processException(throwable);
      } catch (Throwable processingError) {
        ExceptionProcessor.processException(processingError);
      }
    }
  }

  @Override
  public void a(boolean account) {

  }

  /**
   * Maps the first code. Null or empty is returned as is, 10002 becomes an empty string, 1003
   * becomes -10006, and any other value returns the second code. For example, b("1003", "x") gives
   * "-10006" and b("500", "x") gives "x". Null comes back only after a caught throwable.
   */
  @Override
  protected String b(String firstInitResultCode,
      String secondInitResultCode) {
    try {
      if (TextUtils.isEmpty(firstInitResultCode)) {
        return firstInitResultCode;
      }
      switch (firstInitResultCode) {
        case "10002":
          return "";
        case "1003":
          return "-10006";
        default:
          return secondInitResultCode;
      }
    } catch (Throwable throwable) {
      try {
        ExceptionProcessor.processException(throwable);
      } catch (Throwable processingError) {
        ExceptionProcessor.processException(processingError);
      }
    }
    return null;
  }

  @Override
  public void c() {
  }


  /**
   * d, e and f differ only in the action recorded. Each starts one cellular request with an empty
   * access code.
   */
  @Override
  public synchronized void d(
      RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
      b serviceConfig) {
    try {
      // A new MonitorStruct per call keeps concurrent requests from sharing monitor state.
      MonitorStruct monitorStruct = new MonitorStruct();
      monitorStruct
          .putApiParam("timeout", String.valueOf(c_3));
      monitorStruct
          .setSessionId(serviceConfig.c());
      monitorStruct.setRequestId(serviceConfig.b());
      monitorStruct
          .setStartTime(System.currentTimeMillis());
      monitorStruct
          .setAction("cmcc.get.logincode");
      monitorStruct.setVendorKey(
          "");
      monitorStruct.setVendorSubKey("cm_ntyd");
      // Network type is captured when the request starts, before the cellular network is
      // requested.
      monitorStruct
          .setNetworkType(c.a(d_3, true));
      a(callback, monitorStruct, "");
    } catch (Throwable throwable) {
      try {
        ExceptionProcessor.processException(throwable);
      } catch (Throwable processingError) {
        ExceptionProcessor.processException(processingError);
      }
    }
  }


  /**
   * Same as d, with action cmcc.get.logintoken.
   */
  @Override
  public synchronized void e(
      RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
      b serviceConfig) {
    try {
      MonitorStruct monitorStruct = new MonitorStruct();
      monitorStruct
          .putApiParam("timeout", String.valueOf(c_3));
      monitorStruct
          .setSessionId(serviceConfig.c());
      monitorStruct.setRequestId(serviceConfig.b());
      monitorStruct
          .setStartTime(System.currentTimeMillis());
      monitorStruct
          .setAction("cmcc.get.logintoken");
      monitorStruct.setVendorKey(
          "");
      monitorStruct.setVendorSubKey("cm_ntyd");
      monitorStruct
          .setNetworkType(c.a(d_3, true));
      a(callback, monitorStruct, "");
    } catch (Throwable throwable) {
      try {
        ExceptionProcessor.processException(throwable);
      } catch (Throwable processingError) {
        ExceptionProcessor.processException(processingError);
      }
    }
  }


  /**
   * Same as d, with action cmcc.getoken.
   */
  @Override
  public synchronized void f(
      RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
      b serviceConfig) {
    try {
      MonitorStruct monitorStruct = new MonitorStruct();
      monitorStruct
          .putApiParam("timeout", String.valueOf(c_3));
      monitorStruct
          .setSessionId(serviceConfig.c());
      monitorStruct.setRequestId(serviceConfig.b());
      monitorStruct
          .setStartTime(System.currentTimeMillis());
      monitorStruct
          .setAction("cmcc.getoken");
      monitorStruct.setVendorKey(
          "");
      monitorStruct.setVendorSubKey("cm_ntyd");
      monitorStruct
          .setNetworkType(c.a(d_3, true));
      a(callback, monitorStruct, "");
    } catch (Throwable throwable) {
      try {
        ExceptionProcessor.processException(throwable);
      } catch (Throwable processingError) {
        ExceptionProcessor.processException(processingError);
      }
    }
  }
}
