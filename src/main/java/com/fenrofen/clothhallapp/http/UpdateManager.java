/*
 * Runs an in-app update: it asks about a new version, downloads the APK over HTTP on a worker
 * thread while a progress dialog is shown, and then passes the file to the system package
 * installer. Control goes from checkUpdate to showNoticeDialog, which forced updates skip, then to
 * showDownloadDialog and downloadApkThread. The thread posts DOWNLOAD, DOWNLOAD_FINISH or
 * DOWNLOAD_FAILED to mHandler, and FINISH leads to installApk. The thread writes mSavePath and
 * progress and reads cancelUpdate, all of which the UI-thread dialogs and handler also use.
 */
package com.fenrofen.clothhallapp.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.AppVersion;
import com.fenrofen.clothhallapp.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;

public class UpdateManager {
	/**
	 * Message codes the download thread posts to mHandler; their values only need to be distinct.
	 */
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DOWNLOAD_FAILED = 3;
	/**
	 * Name the download is saved under and the name installApk looks for.
	 */
	private static final String apkName = "Curtain.apk";
	HashMap<String, String> mHashMap;
	/**
	 * Set by the download thread to the external storage root when it is mounted, otherwise to the
	 * app cache dir; installApk builds the file path from it.
	 */
	private String mSavePath;
	/**
	 * Percentage computed by the download thread from bytes read over the reported content length,
	 * and read by mHandler.
	 */
	private int progress;
	/**
	 * Set by the Cancel button; the download loop checks it after each write and stops there,
	 * leaving a partial file.
	 */
	private boolean cancelUpdate = false;
	private String strUrl = "";
	private Context mContext;
	/**
	 * Progress bar from the current download dialog's layout, updated only through mHandler.
	 */
	private ProgressBar mProgress;
	/**
	 * The download dialog currently shown; the download thread dismisses it when its run ends.
	 */
	private AlertDialog mDownloadDialog;

	public UpdateManager(Context context) {
		this.mContext = context;

	}

	/**
	 * isUpdate returns true as written, so this overload goes to the notice dialog; the empty
	 * prompt and content it passes hide both optional text views.
	 */
	public void checkUpdate(boolean isForce, String url, int appVersionCode, String appVersionName, LaterOnUpdateListener laterOnUpdateListener) {
		if (isUpdate()) {

			showNoticeDialog(isForce, url, appVersionCode, appVersionName, "",
					"", laterOnUpdateListener);
		} else {
			Toast.makeText(mContext, R.string.soft_update_no, Toast.LENGTH_LONG)
					.show();
		}
	}

	public void checkUpdate(boolean haveUpdate, AppVersion appVersion, LaterOnUpdateListener laterOnUpdateListener) {
		if (haveUpdate) {

			// Appends "?t=" plus the current millis, e.g. "app.apk?t=123456", so repeated checks
			// request a distinct URL.
			showNoticeDialog(appVersion.isForceUpdate(), appVersion.getApkAddress() + "?t=" + Calendar.getInstance().getTimeInMillis(), appVersion.getVersion(),
					appVersion.getName(), appVersion.getDescription(), appVersion.getContent(), laterOnUpdateListener);
		} else {
			Toast.makeText(mContext, R.string.soft_update_no, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 获取当前客户端版本信息
	 */
	private int getVersionCode(Context context) {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 显示软件更新对话框
	 */

	private void showNoticeDialog(final boolean isForce, final String strUrl, int appVersionCode, final String versionName, final String prompt, final String updateContent, final LaterOnUpdateListener laterOnUpdateListener) {
//强制更新
		if (isForce) {
			// Forced updates skip the question and start the download at once; the download dialog
			// then gets no Cancel button.
			showDownloadDialog(isForce, strUrl, versionName, prompt, updateContent, laterOnUpdateListener);
		} else {

			// 构造对话框
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle(R.string.soft_update_title);

			View view = LayoutInflater.from(mContext).inflate(R.layout.layout_update_app, null);
			TextView tvUpdateAppPrompt = (TextView) view.findViewById(R.id.tvUpdateAppPrompt);
			// A null or empty prompt hides the view instead of leaving a blank line.
			if (!TextUtils.isEmpty(prompt)) {
				tvUpdateAppPrompt.setVisibility(View.VISIBLE);
				tvUpdateAppPrompt.setText(prompt);
			} else {
				tvUpdateAppPrompt.setVisibility(View.GONE);
			}
			TextView tvUpdateAppMessage = (TextView) view.findViewById(R.id.tvUpdateAppMessage);
			if (!TextUtils.isEmpty(updateContent)) {
				tvUpdateAppMessage.setVisibility(View.VISIBLE);
				tvUpdateAppMessage.setText(updateContent);
			} else {
				tvUpdateAppMessage.setVisibility(View.GONE);
			}

			builder.setView(view);
			// 更新
			builder.setMessage(String.format(mContext.getString(R.string.soft_update_info), versionName));
			// Accepting chains straight into the download dialog with the same arguments.
			builder.setPositiveButton(R.string.soft_update_updatebtn,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// 显示下载对话框
							showDownloadDialog(isForce, strUrl, versionName, prompt, updateContent, laterOnUpdateListener);
						}
					});
			// Postponing only notifies the listener, which may be null.
			builder.setNegativeButton(R.string.soft_update_later,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (laterOnUpdateListener != null) {
								laterOnUpdateListener.laterUpdate();
							}
						}
					});
			AlertDialog noticeDialog = builder.create();
			noticeDialog.setCanceledOnTouchOutside(false);
			// With both cancel paths off, back and outside taps do nothing, so the user must press
			// one of the buttons.
			noticeDialog.setCancelable(false);
			noticeDialog.show();
			// Buttons are looked up after show(), since an AlertDialog creates its button views
			// only when it is shown.
			noticeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
			noticeDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, R.color.font_light_gray_color));
		}
	}

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog(boolean isForce, String url, String versionName, String prompt, String updateContent, final LaterOnUpdateListener laterOnUpdateListener) {
		// 进度条对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_updating);
		// 给下载对话框增加进度条
		final LayoutInflater inflater = LayoutInflater.from(mContext);
		View downloadProgressLayout = inflater.inflate(
				R.layout.softupdate_progress, null);

		TextView tvVersionMessage = (TextView) downloadProgressLayout.findViewById(R.id.tvVersionMessage);
		tvVersionMessage.setText(mContext.getString(R.string.apk_updateing) + versionName);

		TextView tvUpdateAppPrompt = (TextView) downloadProgressLayout.findViewById(R.id.tvUpdateAppPrompt);
		if (!TextUtils.isEmpty(prompt)) {
			tvUpdateAppPrompt.setVisibility(View.VISIBLE);
			tvUpdateAppPrompt.setText(prompt);
		} else {
			tvUpdateAppPrompt.setVisibility(View.GONE);
		}
		TextView tvUpdateAppMessage = (TextView) downloadProgressLayout.findViewById(R.id.tvUpdateAppMessage);
		if (!TextUtils.isEmpty(updateContent)) {
			tvUpdateAppMessage.setVisibility(View.VISIBLE);
			tvUpdateAppMessage.setText(updateContent);
		} else {
			tvUpdateAppMessage.setVisibility(View.GONE);
		}

		mProgress = (ProgressBar) downloadProgressLayout
				.findViewById(R.id.update_progress);
		mProgress.setMinimumHeight(30);
		builder.setView(downloadProgressLayout);
		// Cancel exists only for optional updates; it sets cancelUpdate so the worker stops after
		// its current chunk, then calls the listener.
		if (!isForce) {
			// 取消更新
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 设置取消状态
					dialog.dismiss();
					cancelUpdate = true;
					if (laterOnUpdateListener != null) {
						laterOnUpdateListener.laterUpdate();
					}
				}
			});
		}
		mDownloadDialog = builder.create();
		mDownloadDialog.setCanceledOnTouchOutside(false);
		mDownloadDialog.setCancelable(false);
		mDownloadDialog.show();
		mDownloadDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, R.color.font_light_gray_color));
		// 下载文件
		downloadApk(url);
	}

	/**
	 * 下载apk文件
	 */
	private void downloadApk(String url) {
		// 启动新线程下载软件
		new downloadApkThread(url).start();
	}

	/**
	 * Public entry to installation; mHandler also calls it when a download finishes.
	 */
	public void installProcess() {
		//安装应用
		installApk();
	}

	/**
	 * 8.0开启安装未知来源权限
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startInstallPermissionSettingActivity() {
		// Opens the system screen for allowing installs from unknown sources; the result comes
		// back through startActivityForResult, so mContext must be an Activity here.
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		((Activity) mContext).startActivityForResult(intent, 10086);
	}

	/**
	 * 安装APK文件
	 */
	private void installApk() {
		File apkfile = new File(mSavePath, apkName);
		// Returns without any message when no downloaded file is present.
		if (!apkfile.exists()) {
			return;
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
			mContext.startActivity(intent);
		} else {
			// The authority must match a FileProvider declared in the manifest, or getUriForFile
			// throws.
			Uri uri = FileProvider.getUriForFile(mContext, "com.example.clothhallapp.fileprovider", apkfile);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
					Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			mContext.startActivity(intent);
		}

		// Ends this app's process right after the installer is launched.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * A Handler built with no Looper binds to the constructing thread, so UpdateManager must be
	 * created on the UI thread for these view updates to be allowed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 正在下载
				case DOWNLOAD:
					// 设置进度条位置
					mProgress.setProgress(progress);
					break;
				case DOWNLOAD_FINISH:
					// 安装文件
					installProcess();
					break;
				case DOWNLOAD_FAILED:
					// 下载失败提示
					Toast.makeText(mContext, "下载失败，请检查网络或存储后重试", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 判断是否有新版本的方法
	 */
	private boolean isUpdate() {
		if (true) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 下载文件的线程
	 */
	private class downloadApkThread extends Thread {
		/**
		 * The thread's own URL copy, which hides the outer strUrl field inside this class.
		 */
		String strUrl = "";

		public downloadApkThread(String url) {
			strUrl = url;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			FileOutputStream fos = null;
			InputStream is = null;
			try {

				// 判断SD卡是否存在
				String sdcardState = Environment.getExternalStorageState();
				// 获得文件保存路径
				mSavePath = (sdcardState.equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() : mContext.getCacheDir()).getAbsolutePath();

				// 创建URL
				URL url = new URL(strUrl);
				// 创建连接
				conn = (HttpURLConnection) url.openConnection();
				// 只有一种编码方式identity
				conn.setRequestProperty("Accept-Encoding", "identity");
				// 设置请求方式GET
				conn.setRequestMethod("GET");
				// 连接网络
				conn.connect();
				// 获得文件大小
				int contentLength = conn.getContentLength();
				// 获得输入流，用于下载
				is = conn.getInputStream();
				// 创建文件
				File file = new File(mSavePath);
				// 判断文件目录保存路径是否存在
				if (!file.exists()) {
					// 不存在直接创建文件目录
					file.mkdir();
				}
				// 创建保存的路径下名称为“apkName”的文件
				File apkFile = new File(mSavePath, apkName);
				// Removes a file left by an earlier run before writing; a failed delete is only
				// logged.
				try {
					if (apkFile.exists()) {
						apkFile.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				fos = new FileOutputStream(apkFile);
				// 定义读入缓存
				byte[] buf = new byte[1024];
				// 定义读到字节数
				int bytesRead = 0;
				// Running count of bytes received, used for the percentage.
				int totalLength = 0;
				// 开始读文件，读到末尾时通知安装
				do {
					bytesRead = is.read(buf);
					totalLength += bytesRead;
					// Float division keeps the fraction before truncation: 1536 of 2048 bytes
					// gives 0.75, so progress 75.
					progress = (int) (((float) totalLength / contentLength) * 100);
					// 设置进度条条目
					mHandler.sendEmptyMessage(DOWNLOAD);
					// read returns -1 at end of stream; that, or a zero read, ends the loop and
					// posts FINISH, which starts installation.
					if (bytesRead <= 0) {
						// 下载完成
						mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
						break;
					}
					// Writes only bytesRead bytes, since the last chunk is usually shorter than
					// the buffer.
					fos.write(buf, 0, bytesRead);
				} while (!cancelUpdate);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				// A malformed URL is only logged; no failure toast is posted, though the dialog is
				// still dismissed below.
				L.e(e.toString());
			} catch (IOException e) {
				e.printStackTrace();
				L.e(e.toString());
				// Network or storage errors post DOWNLOAD_FAILED so the toast is shown on the UI
				// thread.
				mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
			} finally {
				// Each resource is closed in its own try, so one failing close does not skip the
				// others.
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
			// 取消下载对话框显示
			mDownloadDialog.dismiss();


		}
	}

	/**
	 * Callback for when the user postpones the update or cancels a running download.
	 */
	public interface LaterOnUpdateListener {
		public void laterUpdate();
	}

}
