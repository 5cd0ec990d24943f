/*
 * Shows one recommended item full screen and resolves its link to a final web or Play Store
 * address. launch() puts a serializable DaxWorker.RecommendItem into the Intent under
 * "extra_data", and onCreate reads it back under the same key. onCreate picks a layout by screen
 * aspect ratio, fills the text, icon and rating, and shows cached media or requests it over the
 * network. It then logs a show event and requests every impression URL. resolveTarget follows 302
 * redirects and location jumps in page bodies by calling itself from OkHttp's asynchronous
 * callbacks, and stores a store link in item.targetUrl before calling onResolved.
 */
package com.galdevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galdevel.view.MediaView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.d3d.launcher.R;

import tools.EventTracker;
import tools.HttpHelper;

public class DaxRecommendActivity extends AppCompatActivity {

	public static final int EMPTY_FLAG;
	static {
		EMPTY_FLAG = 0;
	}

	/**
	 * 得到实际要打开的目标网址
	 * 可能是普通网址，可能是google商店网址
	 */
	public static void resolveTarget(final DaxWorker.RecommendItem item, String url, final UrlResolveCallback callback) {
		boolean isStore = false;
		if (!url.startsWith("market://")) {
			try {
				URL uri = new URL(url);
				String h = uri.getHost();
				isStore = h.contains("play.google.com");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else {
			isStore = true;
		}
		if (isStore) {
			item.targetUrl = url;
			if (callback != null) callback.onResolved();
			return;
		}
		// A link that is neither a store link nor starts with "http" cannot be fetched, so it
		// fails.
		if (!url.startsWith("http")) {
			if (callback != null) callback.onFailed();
			return;
		}

		try {
			Request request = new Request.Builder()
					.header("accept", "*/*")
					.header("connection", "Keep-Alive")
					.url(url)
					.method("GET", null)
					.build();

			OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
			// Redirects are turned off so each 302 reaches onResponse, and every hop's Location is
			// checked against the store rules.
			builder.followRedirects(false);
			builder.connectTimeout(10, TimeUnit.SECONDS);
			builder.readTimeout(10, TimeUnit.SECONDS);
			builder.writeTimeout(10, TimeUnit.SECONDS);

			OkHttpClient cloudClient = builder.build();
			Call call = cloudClient.newCall(request);
			// enqueue returns immediately, and the callback methods run on OkHttp worker threads,
			// not on the caller's thread.
			call.enqueue(new Callback()
			{
				@Override
				public void onFailure(Call failedCall, IOException e) 
				{
					if (callback != null) callback.onFailed();
				}

				@Override
				public void onResponse(Call finishedCall, Response response) throws IOException
				{
					try {
						final int code = response.code();
						// Only status 302 is followed. Other redirect codes fall through to
						// onFailed.
						if (code == 302) {
							resolveTarget(item, response.headers().get("Location"), callback);
							return;
						} else if (code == 200 && response.body() != null) {
							InputStream in = response.body().byteStream();
							ByteArrayOutputStream out = new ByteArrayOutputStream();
							DaxWorker.copyStream(in, out);
							String content = new String(out.toByteArray());
							//从页面内容里的 location 跳转中取出下一个网址
							Matcher m = Pattern.compile("location.+[^'\"]?(http[^'\"\\s]+)", Pattern.CASE_INSENSITIVE).matcher(content);
							if (m.find()) {
								resolveTarget(item, m.group(1), callback);
								return;
							}
						}
						// Reached for any other status, a missing body, or a page with no location
						// match.
						if (callback != null) callback.onFailed();
					} finally {
						// Closing here is fine even after recursing, because the recursive call
						// only enqueues a new request.
						response.close();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// Covers exceptions thrown while building the request or the client, for example an
			// unparsable URL.
			if (callback != null) callback.onFailed();
		}
	}

	interface UrlResolveCallback {
		void onResolved();

		void onFailed();
	}

	MediaView mediaView;
	View rootOverlay;

	private TextView titleView, subtitleView;
	private TextView actionButton;
	private ImageView iconView;

	private TextView ratingView;
	private ImageView ratingIcon;

	DaxWorker.RecommendItem item;

	/**
	 * If startActivity throws, the exception is printed and swallowed, so the caller gets no
	 * signal that nothing was shown.
	 */
	public static void launch(Context context, DaxWorker.RecommendItem item) {
		Intent intent = new Intent(context, DaxRecommendActivity.class);
		intent.putExtra("extra_data", item);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Width over height. A 1080x1920 screen gives 0.5625 and takes the first layout. A
		// 1080x2340 screen gives about 0.46 and takes the second.
		float ratio = metrics.widthPixels * 1.0f / metrics.heightPixels;
		if (ratio > 0.5f) {
			setContentView(2131558534);
		} else {
			setContentView(2131558533);
		}
		mediaView = findViewById(R.id.media);
		rootOverlay = findViewById(R.id.root_overlay);
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subtitle);

		actionButton = (TextView) findViewById(R.id.action);
		iconView = (ImageView) findViewById(R.id.icon);

		ratingView = (TextView) findViewById(R.id.rating_score);
		ratingIcon = (ImageView) findViewById(R.id.rating_icon);

		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		item = (DaxWorker.RecommendItem) getIntent().getSerializableExtra("extra_data");
		// Without an item nothing can be filled in, so the screen closes before any view is used.
		if (item == null) {
			finish();
			return;
		}

		titleView.setText(item.title);
		subtitleView.setText(item.subtitle);
		File icon = null;
		// getExternalCacheDir can return null when external storage is unavailable. In that case
		// the cached logo at daxmob_cache/<id>/logo.png is skipped.
		File cacheDir = getExternalCacheDir();
		if (cacheDir != null) icon = new File(cacheDir + File.separator + "daxmob_cache" + File.separator + item.id + File.separator + "logo.png");
		if (icon != null && icon.exists() && icon.getPath().endsWith(".png")) {
			Glide.with(this).load(icon).into(iconView);
		} else if (!TextUtils.isEmpty(item.iconUrl)) {
			Glide.with(this).load(item.iconUrl).into(iconView);
		}

		EventTracker.track(this, "ad_ourapp_show_p", item.id);

		if (!TextUtils.isEmpty(item.buttonText)) {
			actionButton.setText(item.buttonText);
		}

		ratingView.setText(item.rating + "");
		// The first icon resource is used only when the rating is strictly above 4, so a rating of
		// exactly 4 gets the second.
		ratingIcon.setImageResource(item.rating > 4 ? 2131230984
		: 2131230983);
		actionButton.setOnClickListener(new RecommendClickListener(this));

		File file = DaxWorker.getMediaFile(this, item.id);
		if (file != null && file.exists()) {
			String p = file.getName();
			// The extension decides how the media is shown, and any file that is not png, jpg,
			// jpeg or gif is played as video.
			if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) {
				mediaView.setImage(file);
			} else if (p.endsWith(".gif")) {
				mediaView.setGif(file);
			} else {
				mediaView.setVideo(file);
			}
		} else {
			Context applicationContext = getApplicationContext();
			// When no media file is cached, it is loaded through HttpHelper, and the two callbacks
			// receive both this activity and the application context.
			HttpHelper.loadMedia(new LoadSuccessCallback(this, applicationContext), new LoadFailureCallback(this, applicationContext));
		}

		// Each impression URL is requested again every time onCreate runs, including when the
		// activity is recreated.
		for (String url : item.impressionUrls) {
			HttpHelper.get(url, null);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
