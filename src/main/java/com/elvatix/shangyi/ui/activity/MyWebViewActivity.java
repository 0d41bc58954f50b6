/*
 * Simple in-app browser that reads a URL, a title or raw HTML from the launching intent, shows a
 * progress bar while a page loads, and closes from the back icon. It extends Activity directly
 * rather than the shared base class, so it sets its content view, binds its views and registers
 * with AppManager itself.
 */
package com.elvatix.shangyi.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.AppManager;
import com.elvatix.shangyi.tool.StringUtils;

public class MyWebViewActivity extends Activity {
	
	@BindView(R.id.webview)
	WebView mWebview;
	@BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView mTitleTv;

    @OnClick({R.id.leftIcon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                finish();
                break;
        }
    }

	/**
	 * Shows the progress bar when a page starts loading and hides it when loading finishes.
	 * Returning the default from shouldOverrideUrlLoading keeps link navigation inside this
	 * WebView.
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
            mProgressbar.setVisibility(View.GONE);
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressbar.setVisibility(View.VISIBLE);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	};

	/**
	 * Makes the view visible and puts the drawable at its right edge. The bounds must be set
	 * first, because setCompoundDrawables uses them as given rather than using the drawable's
	 * intrinsic size.
	 */
	public void setCompoundDrawable(TextView view, int resId) {
		view.setVisibility(View.VISIBLE);
		Drawable drawable = getResources().getDrawable(resId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(null, null, drawable, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_webview);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        setCompoundDrawable(leftIcon,R.mipmap.ic_back);
        // Default title, replaced below when the intent carries a non-empty title.
        mTitleTv.setText("网页");

		mWebview.setWebViewClient(webViewClient);
		WebSettings webSettings = mWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);// 设置使用够执行JS脚本
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存

		webSettings.setSupportZoom(true);//支持缩放
		webSettings.setBuiltInZoomControls(true);//加入缩放方法

		// Order of the extras: a non-empty url is loaded and the method returns at once, so
		// content is read only when url is missing or empty. With neither, the page stays blank.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String url = extras.getString("url");
			String title = extras.getString("title");
			if(!StringUtils.isEmpty(title)){
                mTitleTv.setText(title);
			}
			if (!StringUtils.isEmpty(url)) {
				mWebview.loadUrl(url);
				return;
			}
			String html = extras.getString("content");
			if(!StringUtils.isEmpty(html)){
				// Loads the HTML string as UTF-8 text, with no base URL and no history URL.
				mWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after super.onDestroy, and the field is nulled so this activity
		// holds no reference to it.
		mWebview.destroy();
		mWebview = null;
	}

}
