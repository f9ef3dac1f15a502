/*
 * Static helpers for an Android app. checkAppSignature compares the SHA-1 of the installed
 * package's signing certificate against a list of accepted values. On a mismatch it shows a
 * two-button dialog, and either button opens the store page and finishes the activity. Eight
 * builder methods assemble request strings by joining a base URL with decoded separator strings
 * and values read from shared state: the current uid, config keys, client info, a stored
 * preference, the Android ID, and purchase and price flags. Several builders Base64-encode
 * free-text fields first, and buildSubmitUrl and buildReportUrl also call postThreeFields before
 * building. The only shared field is hexDigits, which toHexString refills on each call.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.dialogs.TwoChoiceDialog;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;

public class SignatureUtil {

	/**
	 * Returns false when the activity is null or finishing. Returns true when the accepted list is
	 * empty or the current SHA-1 matches an entry. On a mismatch it shows the dialog and returns
	 * false at once while the dialog stays up, so a caller's false result never waits for the
	 * user's answer.
	 */
	public static boolean checkAppSignature(final Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return false;
		}
		// The returned list holds the accepted SHA-1 strings; if it is empty the whole check is
		// skipped and the method returns true.
		List<String> signatureList = com.hdl.m3u8.f.b.c(activity, StringConstants.encodedText113);
		if (signatureList.size() > 0) {
			// getSignatureSha1 yields null on failure, and TextUtils.equals treats null as equal
			// only to null, so a null hash matches no non-null entry.
			String sha1 = SignatureUtil.getSignatureSha1(activity);
			boolean allowedSignature = false;
			// The loop only sets the flag and never resets it, so duplicate entries or a match
			// anywhere in the list give the same result.
			for (String signature : signatureList) {
				if (TextUtils.equals(signature, sha1)) {
					allowedSignature = true;
				}
			}
			if (!allowedSignature) {
				String message = StringDecoder.decode(new byte[]{}, new byte[]{});
				// Both listener callbacks do the same thing, so dismissing the dialog either way
				// leaves this activity and sends the user to the store page.
				TwoChoiceDialog dlg = new TwoChoiceDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), message, "", new TwoChoiceDialog.TwoChoiceListener() {

					@Override
					public void onConfirm() {

						// The store intent is started before finish, while the activity is still a
						// live context for startActivity.
						openStorePage(activity);
						activity.finish();
					}

					@Override
					public void onCancel() {
						openStorePage(activity);
						activity.finish();
					}
				});
				dlg.show();
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns "1" only when saved price data exists and its k1 equals "0". Null data, null k1 or
	 * any other k1 value gives "0"; for example k1 "0" gives "1" and k1 "5" gives "0".
	 */
	public static String getPriceFlag() {

		PriceResponse.PriceData2 pd2 = SessionManager2.getInstance().getSavedPrice();
		return (pd2 != null && pd2.k1 != null && TextUtils.equals(pd2.k1, "0")) ? "1" : "0";
	}

	/**
	 * Returns the empty string if the settings lookup throws; otherwise it returns whatever
	 * Settings.Secure.getString yields for ANDROID_ID.
	 */
	public static String getAndroidId(Context context) {
		String androidId = "";
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}

	/**
	 * Returns the empty string when no telephony service object is available; otherwise it returns
	 * the network operator name reported by TelephonyManager.
	 */
	public static String getOperator(Context context) {
		android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm == null ? "" : tm.getNetworkOperatorName();
	}

	/**
	 * Hashes the DER encoding of the first signing certificate with SHA-1 and renders the digest
	 * as uppercase hex without separators, so the 20 digest bytes become 40 characters. Any
	 * failure is printed and null is returned.
	 */
	public static String getSignatureSha1(Context context) {

		String signature = null;
		try {
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			// Only index 0 is read, so when a package has several signatures only the first one
			// counts.
			Signature sign = info.signatures[0];
			CertificateFactory cf = CertificateFactory.getInstance("");
			ByteArrayInputStream bais = new ByteArrayInputStream(sign.toByteArray());
			// The raw signature bytes are parsed into an X.509 certificate so that getEncoded can
			// supply the bytes hashed below.
			Certificate cert = cf.generateCertificate(bais);
			X509Certificate x509Cert = (X509Certificate) cert;
			MessageDigest md = MessageDigest.getInstance("SHA1");
			signature = toHexString(md.digest(x509Cert.getEncoded()));

		} catch (CertificateException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return signature;
	}

	/**
	 * Joins url with the given values, each preceded by a decoded separator, plus the config key,
	 * the Android ID, a purchase flag ("1" when any purchase exists) and the uid (empty when
	 * logged out). topCityId is trimmed, so a null topCityId throws NullPointerException, while
	 * other null arguments are appended as the text "null".
	 */
	public static String buildRequestParams(String url, String city, String heightcate, String productidType, String topCityId, String vesrionName, String productid) {

		String param = url
				+ StringDecoder.decode(new byte[]{}, new byte[]{})
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + com.zenverex.max.network.ConfigKeys.cfgR
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + city
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + heightcate
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + productidType
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + topCityId.trim()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + vesrionName
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + productid
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + SignatureUtil.getAndroidId(App.getInstance())
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + (SessionManager2.getInstance().hasAnyPurchase() ? "1" : "0")
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + (AccountSyncManager.isLoggedIn() ? AccountSyncManager.getCurrentUid() : "")
				+ StringDecoder.decode(new byte[]{}, new byte[]{});

		return param;
	}

	/**
	 * Returns the default locale's language code, for example "en"; appending "" only forces a
	 * String result.
	 */
	public static String getLanguage2() {

		return Locale.getDefault().getLanguage() + "";
	}

	/**
	 * Joins url, a separator, the uid, account and a literal type parameter without any null or
	 * empty checks. For example, productidStr "3" makes the result end in "&type=3".
	 */
	public static String buildPlainUrl(String url, String city, String account, String productidStr) {

		StringBuilder builder = new StringBuilder();
		builder.append(url)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(AccountSyncManager.getCurrentUid())
				.append("")
				.append(account)
				.append("&type=")
				.append(productidStr);
		return builder.toString();
	}

	/**
	 * Returns null when url or city is empty, or when anything inside the try throws. Otherwise it
	 * returns url followed by separator-led fields in a fixed order, ending with productPrice.
	 * Callers must keep this order, because the separators and values are positional.
	 */
	public static String buildSubmitUrl(String url, String city, String account, String areaName, String productidStr, int productType, int productPrice) {

		String topCityInfo;
		try {
			if (TextUtils.isEmpty(url) || TextUtils.isEmpty(city)) {
				return null;
			}
			// postThreeFields runs before the string is built and gets empty callbacks, so its
			// outcome is ignored and the call is made even if building later fails.
			ApiRequests.postThreeFields(productidStr, "1", SpUtil.getString(App.getAppContext(), StringConstants.encodedText116, ""), new StatusListener() {
				@Override
				public void onEvent(int code, String msg) {
				}

				@Override
				public void onNotice(int type, String msg) {

				}
			});
			if (!TextUtils.isEmpty(areaName)) {
				// Base64.DEFAULT wraps lines and ends its output with a newline, so for example
				// "Hi" becomes "SGk=\n" and that newline is carried into the built string.
				topCityInfo = Base64.encodeToString(areaName.getBytes(), Base64.DEFAULT);
			} else {
				topCityInfo = "";
			}
			StringBuilder builder = new StringBuilder();
			builder.append(url)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(AccountSyncManager.getCurrentUid())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.cfgR)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getString(R.string.app_name))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getClientInfo())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(account)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(productType)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.buildDefault())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(SpUtil.getString(App.getAppContext(), StringConstants.encodedText116, ""))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(productidStr)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(topCityInfo)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getPriceFlag())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getAndroidId(App.getAppContext()))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(productPrice);

			return builder.toString();
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Uses the same field order as buildSubmitUrl, except that the caller's version replaces the
	 * stored preference value, productPrice is omitted and a trailing separator closes the string.
	 * This method makes no postThreeFields call.
	 */
	public static String buildSignedUrl3(String url, String city, String account, String areaName, String productidStr, String version, int productType) {

		String topCityInfo;
		try {
			if (TextUtils.isEmpty(url) || TextUtils.isEmpty(city)) {
				return null;
			}
			if (!TextUtils.isEmpty(areaName)) {
				topCityInfo = Base64.encodeToString(areaName.getBytes(), Base64.DEFAULT);
			} else {
				topCityInfo = "";
			}
			StringBuilder builder = new StringBuilder();
			builder.append(url)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(AccountSyncManager.getCurrentUid())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.cfgR)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getString(R.string.app_name))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getClientInfo())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(account)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(productType)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.buildDefault())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(version)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(productidStr)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(topCityInfo)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getPriceFlag())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getAndroidId(App.getAppContext()))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			return builder.toString();
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Differs from buildSubmitUrl in several ways: productType is absent, info follows the Android
	 * ID, the price flag comes after info, and token closes the string. It makes no
	 * postThreeFields call and returns null on empty url or city, or on any exception.
	 */
	public static String buildEncodedUrl(String url, String city, String account, String areaName, String productidStr, String info,
                                         String token) {

		String topCityInfo;
		try {
			if (TextUtils.isEmpty(url) || TextUtils.isEmpty(city)) {
				return null;
			}
			if (!TextUtils.isEmpty(areaName)) {
				topCityInfo = Base64.encodeToString(areaName.getBytes(), Base64.DEFAULT);
			} else {
				topCityInfo = "";
			}
			StringBuilder builder = new StringBuilder();
			builder.append(url)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(AccountSyncManager.getCurrentUid())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.cfgR)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getString(R.string.app_name))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getClientInfo())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(account)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.buildDefault())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(SpUtil.getString(App.getAppContext(), StringConstants.encodedText116, ""))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(productidStr)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(topCityInfo)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getAndroidId(App.getAppContext()))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(info)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getPriceFlag())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(token);
			return builder.toString();
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Looks up this app's own package info and returns it, or prints the error and returns null if
	 * the lookup throws.
	 */
	private static PackageInfo getPackageInfo2(Context context) {

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null when requestUrl or phoneNum is empty, or when anything inside the try throws.
	 * phoneNum acts only as this precondition and is not appended.
	 */
	public static String buildReportUrl(String requestUrl, String phoneNum, String string3, String city, String citylevel, String string4, String payUrl,
                                        String desp, String smsName) {
		try {
			if (TextUtils.isEmpty(requestUrl) || TextUtils.isEmpty(phoneNum))
				return null;
			// As in buildSubmitUrl, postThreeFields is called first, here with an empty first
			// field and "2", and its result is ignored.
			ApiRequests.postThreeFields("", "2", SpUtil.getString(App.getAppContext(), StringConstants.encodedText116, ""), new StatusListener() {
				@Override
				public void onEvent(int code, String msg) {

				}

				@Override
				public void onNotice(int type, String msg) {

				}
			});
			// stage is always "1" in this builder.
			String stage = "1";
			if (!TextUtils.isEmpty(city)) {
				// city, citylevel and smsName are each replaced by their Base64.DEFAULT form,
				// which includes a trailing newline, or by "" when empty or null, before any
				// appending starts.
				city = Base64.encodeToString(city.getBytes(), Base64.DEFAULT);
			} else {
				city = "";
			}
			if (!TextUtils.isEmpty(citylevel)) {
				citylevel = Base64.encodeToString(citylevel.getBytes(), Base64.DEFAULT);
			} else {
				citylevel = "";
			}
			if (!TextUtils.isEmpty(smsName)) {
				smsName = Base64.encodeToString(smsName.getBytes(), Base64.DEFAULT);
			} else {
				smsName = "";
			}
			StringBuilder builder = new StringBuilder();
			builder.append(requestUrl)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(AccountSyncManager.getCurrentUid())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.cfgR)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getString(R.string.app_name))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getClientInfo())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(string3)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(SessionManager2.getInstance().hasAnyPurchase() ? "1" : "0")
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(stage)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.buildDefault())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(citylevel)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(string4)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(payUrl)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(payUrl)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(desp)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(SpUtil.getString(App.getAppContext(), StringConstants.encodedText116, ""))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append("")
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(city)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(smsName)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getPriceFlag())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getAndroidId(App.getAppContext()));
			return builder.toString();
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Joins step with the config key, city, areaName, productidStr and token, each after a
	 * separator. Unlike the other builders it has no empty checks and no try, and null arguments
	 * appear as "null".
	 */
	public static String buildRawUrl(String step, String city, String areaName, String productidStr, String token) {

		StringBuilder builder = new StringBuilder();
		builder.append(step)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(com.zenverex.max.network.ConfigKeys.cfgR)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(city)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(areaName)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(productidStr)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(token);
		return builder.toString();
	}

	/**
	 * Returns the height before the width, joined by "*", for example "1920*1080" for a 1080-wide
	 * portrait screen. The values follow the current orientation of the display metrics.
	 */
	public static String getScreenSize(Context context) {

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		StringBuilder builder = new StringBuilder();
		builder.append(height).append("*").append(width);
		return builder.toString();
	}

	/**
	 * Only the topCityInfo parameter is Base64-encoded, and it is appended near the end. areaName
	 * goes in raw, right after the client info. Returns null on empty url or city, or on any
	 * exception.
	 */
	public static String buildAltUrl(String url, String city, String areaName, String topCityInfo, String account) {

		try {
			if (TextUtils.isEmpty(url) || TextUtils.isEmpty(city)) {
				return null;
			}
			if (!TextUtils.isEmpty(topCityInfo)) {
				topCityInfo = Base64.encodeToString(topCityInfo.getBytes(), Base64.DEFAULT);
			} else {
				topCityInfo = "";
			}
			StringBuilder builder = new StringBuilder();
			builder.append(url)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(AccountSyncManager.getCurrentUid())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.cfgR)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getString(R.string.app_name))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(ResourceUtils.getClientInfo())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(areaName)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(account)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(com.zenverex.max.network.ConfigKeys.buildDefault())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(SpUtil.getString(App.getAppContext(), StringConstants.encodedText116, ""))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(topCityInfo)
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getPriceFlag())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(getAndroidId(App.getAppContext()));
			return builder.toString();
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Reads versionCode from the package info returned by getPackageInfo2; versionName is read the
	 * same way below.
	 */
	public static int getVersionCode(Context context) {

		return getPackageInfo2(context).versionCode;
	}

	public static String getVersionName(Context context) {

		return getPackageInfo2(context).versionName;
	}

	/**
	 * First tries a VIEW intent built from a decoded prefix plus this package name and restricted
	 * to a decoded target package. If that resolves to nothing, it retries with another decoded
	 * prefix and no package restriction. If neither resolves, nothing happens.
	 */
	public static void openStorePage(Context context) {

		try {
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
			goToMarket.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Checking resolveActivity first means startActivity is only called when some activity
			// can handle the intent.
			if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(goToMarket);
			} else {
				goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
				if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
					context.startActivity(goToMarket);
				}
			}
		} catch (ActivityNotFoundException e) {
		}

	}

	/**
	 * Follows the same two-step resolve-and-start pattern as openStorePage but uses the caller's
	 * url. Any exception is swallowed, not only ActivityNotFoundException.
	 */
	public static void openUrlInBrowser(Context context, String url) {

		try {
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url));
			goToMarket.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(goToMarket);
			} else {
				goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url));
				if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
					context.startActivity(goToMarket);
				}
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Digit table for toHexString, mapping 0 to 9 to '0'..'9' and 10 to 15 to 'A'..'F'. It is
	 * filled inside toHexString on every call, not where it is declared.
	 */
	private static char[] hexDigits = new char[16];

	/**
	 * Each byte becomes two characters, high nibble first, so the output is twice the input length
	 * and empty input gives "". For example byte -1 masks to 255, and 255/16 = 15 and 255%16 = 15
	 * give "FF"; byte 10 gives "0A".
	 */
	private static String toHexString(byte[] b) {

		int i;

		for (i = 0; i < 10; i++) {
			hexDigits[i] = (char) ('0' + i);
		}
		for (i = 10; i < 16; i++) {
			hexDigits[i] = (char) ('A' + (i - 10));
		}

		char out[] = new char[b.length * 2];

		for (i = 0; i < b.length; i++) {
			int c = b[i] & 0xFF; // bytes are signed - we want unsigned
			out[i * 2] = hexDigits[c / 16]; // integer divide
			out[i * 2 + 1] = hexDigits[c % 16];
		}

		return new String(out);
	}


}
